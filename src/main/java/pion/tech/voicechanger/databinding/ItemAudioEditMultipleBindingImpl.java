/*
 * Concrete binding for the audio row. Each setter stores its value, sets one dirty bit and
 * requests a rebind; executeBindings later writes only the changed values into the views. The
 * playing flag drives three visuals at once: the play/pause icon, the tint of the second icon and
 * the row background. The name and file detail go into two TextViews that only this class holds.
 * mDirtyFlags is the state shared by the setters and executeBindings, and every access to it
 * synchronizes on this instance.
 */
package pion.tech.voicechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

public class ItemAudioEditMultipleBindingImpl extends ItemAudioEditMultipleBinding {

    /**
     * Both are null, so mapBindings receives no included layouts and no extra id-indexed views to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAudioEditMultipleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: index 0 is the root ConstraintLayout, 1 the
        // play/pause ImageView, 2 and 3 the two TextViews and 4 the second ImageView, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAudioEditMultipleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears each mapped view's tag. setRootTag then links this binding to the root, and
        // invalidateAll replaces the all-ones initial mDirtyFlags with 0x8 and schedules the first
        // full bind.
        this.btnPlayPause.setTag(null);
        this.imageView2.setTag(null);
        this.mView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three variable bits (0x1 name, 0x2 isPlaying, 0x4
                // fileDetail); every mask in executeBindings includes it, so one pass rewrites
                // every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a variable bit or invalidate-all, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare; a value of the wrong type fails
        // the cast with a ClassCastException.
        if (BR.nameOfAudio == variableId) {
            setNameOfAudio((java.lang.String) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (BR.fileDetail == variableId) {
            setFileDetail((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNameOfAudio(@Nullable java.lang.String NameOfAudio) {
        // Only the dirty-bit update is synchronized; the field is written before it, and the view
        // changes only when the scheduled executeBindings runs.
        this.mNameOfAudio = NameOfAudio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nameOfAudio);
        super.requestRebind();
    }
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    public void setFileDetail(@Nullable java.lang.String FileDetail) {
        this.mFileDetail = FileDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fileDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observable objects are tracked and
        // only the setters trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit in mDirtyFlags again and is handled by the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameOfAudio = mNameOfAudio;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.String fileDetail = mFileDetail;
        int imageView2TintColor = 0;
        android.graphics.drawable.Drawable mViewAndroidxAppCompatContentResResourcesGetDrawableMViewContextBgRadius16NoYellowStrokeMViewContextBgRadius16YellowStroke = null;
        android.graphics.drawable.Drawable btnPlayPauseAndroidxAppCompatContentResResourcesGetDrawableBtnPlayPauseContextIcChooseAudioPauseBtnPlayPauseContextIcChooseAudioPlay = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPlaying = false;

        // 0xa is isPlaying (0x2) or invalidate-all (0x8). safeUnbox turns a null isPlaying into
        // false, so an unset flag shows the play icon. For example, after setNameOfAudio alone
        // dirtyFlags is 0x1, and 0x1 & 0xa is 0, so no drawable is loaded or applied.
        if ((dirtyFlags & 0xaL) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            if ((dirtyFlags & 0xaL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsPlaying) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // playing items get the yellow look, idle ones the purple one
            mViewAndroidxAppCompatContentResResourcesGetDrawableMViewContextBgRadius16NoYellowStrokeMViewContextBgRadius16YellowStroke = androidx.appcompat.content.res.AppCompatResources.getDrawable(mView.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsPlaying ? R.drawable.bg_radius_16_yellow_stroke : R.drawable.bg_radius_16_no_yellow_stroke);
            btnPlayPauseAndroidxAppCompatContentResResourcesGetDrawableBtnPlayPauseContextIcChooseAudioPauseBtnPlayPauseContextIcChooseAudioPlay = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlayPause.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsPlaying ? R.drawable.ic_choose_audio_pause : R.drawable.ic_choose_audio_play);
            // getColorFromResource resolves the color resource against imageView2 into an int,
            // which is passed to setTintToImage below.
            imageView2TintColor = getColorFromResource(this.imageView2, androidxDatabindingViewDataBindingSafeUnboxIsPlaying ? R.color.yellow : R.color.purple);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlayPause, btnPlayPauseAndroidxAppCompatContentResResourcesGetDrawableBtnPlayPauseContextIcChooseAudioPauseBtnPlayPauseContextIcChooseAudioPlay);
            pion.tech.voicechanger.util.BindingAdapterKt.setTintToImage(this.imageView2, imageView2TintColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mView, mViewAndroidxAppCompatContentResResourcesGetDrawableMViewContextBgRadius16NoYellowStrokeMViewContextBgRadius16YellowStroke);
        }
        // 0x9 is nameOfAudio (0x1) or invalidate-all, and 0xc is fileDetail (0x4) or
        // invalidate-all. For example, setIsPlaying(true) leaves dirtyFlags at 0x2, which matches
        // only the 0xa mask, so both TextViews are left untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nameOfAudio);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fileDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameOfAudio
        flag 1 (0x2L): isPlaying
        flag 2 (0x4L): fileDetail
    flag mapping end*/
}
