/*
 * Concrete binding for the selectable audio row. It follows the same store, mark dirty and rebind
 * cycle as the edit-list row, with a fourth variable, isSelect. On imageView2, isSelect chooses
 * the drawable while isPlaying still chooses the tint, so two independent flags shape that one
 * view. The setters and executeBindings share mDirtyFlags, and every access to it synchronizes on
 * this instance. Bits 0x1 to 0x8 are isSelect, nameOfAudio, isPlaying and fileDetail, and 0x10
 * means rebind everything.
 */
package pion.tech.voicechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

public class ItemChooseAudioBindingImpl extends ItemChooseAudioBinding {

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

    public ItemChooseAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root ConstraintLayout, 1 the play/pause
        // ImageView, 2 and 3 the TextViews and 4 imageView2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChooseAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears each mapped view's tag. setRootTag then links this binding to the root, and
        // invalidateAll replaces the all-ones initial mDirtyFlags with 0x10 and schedules the
        // first full bind.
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
                // 0x10 is the bit above the four variable bits; every mask in executeBindings
                // contains it, so one pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare; a wrong value type fails the cast
        // with a ClassCastException.
        if (BR.isSelect == variableId) {
            setIsSelect((java.lang.Boolean) variable);
        }
        else if (BR.nameOfAudio == variableId) {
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

    public void setIsSelect(@Nullable java.lang.Boolean IsSelect) {
        // Only the dirty-bit update is synchronized; the views change when the scheduled
        // executeBindings runs, not here.
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelect);
        super.requestRebind();
    }
    public void setNameOfAudio(@Nullable java.lang.String NameOfAudio) {
        this.mNameOfAudio = NameOfAudio;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nameOfAudio);
        super.requestRebind();
    }
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    public void setFileDetail(@Nullable java.lang.String FileDetail) {
        this.mFileDetail = FileDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fileDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observable objects are tracked and
        // only the setters cause rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs mid-pass sets
            // its bit in mDirtyFlags again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelect = mIsSelect;
        java.lang.String nameOfAudio = mNameOfAudio;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.String fileDetail = mFileDetail;
        int imageView2TintColor = 0;
        android.graphics.drawable.Drawable mViewAndroidxAppCompatContentResResourcesGetDrawableMViewContextBgRadius16NoYellowStrokeMViewContextBgRadius16YellowStroke = null;
        android.graphics.drawable.Drawable btnPlayPauseAndroidxAppCompatContentResResourcesGetDrawableBtnPlayPauseContextIcChooseAudioPauseBtnPlayPauseContextIcChooseAudioPlay = null;
        android.graphics.drawable.Drawable imageView2AndroidxAppCompatContentResResourcesGetDrawableImageView2ContextIcSelectMediaImageView2ContextIcUnselectMedia = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelect = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPlaying = false;

        // 0x11 is isSelect (0x1) or invalidate-all (0x10). A null isSelect skips unboxing and
        // keeps the default false, so, for example, binding a row with isSelect unset yields
        // ic_unselect_media.
        if ((dirtyFlags & 0x11L) != 0) {
            if (isSelect != null) {
                androidxDatabindingViewDataBindingSafeUnboxIsSelect = androidx.databinding.ViewDataBinding.safeUnbox(isSelect);
            }
        if((dirtyFlags & 0x11L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsSelect) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
            imageView2AndroidxAppCompatContentResResourcesGetDrawableImageView2ContextIcSelectMediaImageView2ContextIcUnselectMedia = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView2.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsSelect ? R.drawable.ic_select_media : R.drawable.ic_unselect_media);
        }
        // 0x14 is isPlaying (0x4) or invalidate-all; a null isPlaying stays false, which selects
        // the pause-free play icon, the no-yellow background and purple.
        if ((dirtyFlags & 0x14L) != 0) {
            if (isPlaying != null) {
                androidxDatabindingViewDataBindingSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            }
        if((dirtyFlags & 0x14L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsPlaying) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
        }
            // playing items get the yellow look, idle ones the purple one
            mViewAndroidxAppCompatContentResResourcesGetDrawableMViewContextBgRadius16NoYellowStrokeMViewContextBgRadius16YellowStroke = androidx.appcompat.content.res.AppCompatResources.getDrawable(mView.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsPlaying ? R.drawable.bg_radius_16_yellow_stroke : R.drawable.bg_radius_16_no_yellow_stroke);
            btnPlayPauseAndroidxAppCompatContentResResourcesGetDrawableBtnPlayPauseContextIcChooseAudioPauseBtnPlayPauseContextIcChooseAudioPlay = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlayPause.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsPlaying ? R.drawable.ic_choose_audio_pause : R.drawable.ic_choose_audio_play);
            // The resolved color int is passed to setTintToImage in the isPlaying block below.
            imageView2TintColor = getColorFromResource(this.imageView2, androidxDatabindingViewDataBindingSafeUnboxIsPlaying ? R.color.yellow : R.color.purple);
        }

        // The isPlaying block runs before the isSelect block, so after invalidateAll imageView2 is
        // tinted first and only then given its select or unselect drawable.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlayPause, btnPlayPauseAndroidxAppCompatContentResResourcesGetDrawableBtnPlayPauseContextIcChooseAudioPauseBtnPlayPauseContextIcChooseAudioPlay);
            pion.tech.voicechanger.util.BindingAdapterKt.setTintToImage(this.imageView2, imageView2TintColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mView, mViewAndroidxAppCompatContentResResourcesGetDrawableMViewContextBgRadius16NoYellowStrokeMViewContextBgRadius16YellowStroke);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView2, imageView2AndroidxAppCompatContentResResourcesGetDrawableImageView2ContextIcSelectMediaImageView2ContextIcUnselectMedia);
        }
        // 0x12 is nameOfAudio or invalidate-all, and 0x18 is fileDetail or invalidate-all. For
        // example, setIsSelect(true) leaves dirtyFlags at 0x1, which matches only 0x11, so only
        // imageView2's drawable is replaced and both texts are left untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nameOfAudio);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fileDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): nameOfAudio
        flag 2 (0x4L): isPlaying
        flag 3 (0x8L): fileDetail
    flag mapping end*/
}
