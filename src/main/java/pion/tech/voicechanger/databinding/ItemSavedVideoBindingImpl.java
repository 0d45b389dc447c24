/*
 * Applies a saved-video row's three values to its views and redraws only what changed. Each setter
 * stores its value and sets one bit in mDirtyFlags: 0x1 for the name, 0x2 for playing and 0x4 for
 * the detail, while 0x8 means everything. It then requests a rebind. executeBindings takes and
 * clears the bits under the object lock and tests masks to pick its writes. The playing flag
 * chooses the root's background, the name fills the first TextView and the detail fills the
 * second. setVariable routes BR ids to the same setters.
 */
package pion.tech.voicechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

public class ItemSavedVideoBindingImpl extends ItemSavedVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // imvThumbnail has no bound value, so mapBindings finds it by id into slot 3. Slots 0 to 2
        // are the root and the two TextViews whose tags the constructor then clears.
        sViewsWithIds.put(R.id.imvThumbnail, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSavedVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSavedVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks every view stale, so the first executeBindings writes all three values, nulls
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags. 0x8 alone matches every mask in
                // executeBindings (0xa, 0x9, 0xc).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true while any bit is set, from a setter or invalidateAll until the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than nameVideo, isPlaying and fileDetail returns false. A value of the wrong
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.nameVideo == variableId) {
            setNameVideo((String) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (BR.fileDetail == variableId) {
            setFileDetail((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All three setters follow the same order: store, set the bit under the lock, notify
     * observers, then schedule a rebind. Bits accumulate, so several setter calls made before the
     * pass are applied together.
     */
    public void setNameVideo(@Nullable String NameVideo) {
        this.mNameVideo = NameVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nameVideo);
        super.requestRebind();
    }
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    public void setFileDetail(@Nullable String FileDetail) {
        this.mFileDetail = FileDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fileDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is tracked and nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps a setter that runs during this pass
            // from being lost, because it sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameVideo = mNameVideo;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.String fileDetail = mFileDetail;
        android.graphics.drawable.Drawable isPlayingBackground = null;

        // 0xa is 0x2 | 0x8. safeUnbox turns a null isPlaying into false, which selects the
        // no-yellow-stroke drawable. For example, setNameVideo alone leaves 0x1, so this block and
        // the background write are skipped and only the first TextView changes.
        if ((dirtyFlags & 0xaL) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isPlaying)
                boolean androidxDatabindingViewDataBindingSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPlaying) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isPlaying) ? @androidx.annotation.DrawableRes(pion.tech.voicechanger.R.drawable.bg_radius_16_yellow_stroke) : @androidx.annotation.DrawableRes(pion.tech.voicechanger.R.drawable.bg_radius_16_no_yellow_stroke)
                isPlayingBackground = ((androidxDatabindingViewDataBindingSafeUnboxIsPlaying) ? (AppCompatResources.getDrawable(mView.getContext(), R.drawable.bg_radius_16_yellow_stroke)) : (AppCompatResources.getDrawable(mView.getContext(), R.drawable.bg_radius_16_no_yellow_stroke)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mView, isPlayingBackground);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nameVideo);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is 0x4 | 0x8, so the detail text is written only after setFileDetail or a full
            // refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fileDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
