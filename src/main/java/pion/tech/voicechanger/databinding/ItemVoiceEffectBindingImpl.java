/*
 * Applies a voice-effect row's name and selection state to its views and refreshes only what
 * changed. Each setter stores its value and sets a bit in mDirtyFlags: 0x1 for the name, 0x2 for
 * the selection and 0x4 for a full refresh. It then requests a rebind. executeBindings takes and
 * clears the bits under the lock and tests masks. Selection drives two colors, the tint on flMain
 * and the name view's text color, while the name only sets that view's text.
 */
package pion.tech.voicechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

public class ItemVoiceEffectBindingImpl extends ItemVoiceEffectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imvThumbnail is found by id, into slot 3. Slots 0 to 2 are the root, flMain and the
        // name TextView, whose tags the constructor clears.
        sViewsWithIds.put(R.id.imvThumbnail, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemVoiceEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVoiceEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.flMain.setTag(null);
        this.mView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any earlier bits. 0x4 alone matches both masks in executeBindings,
                // 0x6 and 0x5, so the first pass writes the name, tint and text color.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than nameEffect and isSelect returns false, and a wrong value type throws
        // ClassCastException.
        if (BR.nameEffect == variableId) {
            setNameEffect((String) variable);
        }
        else if (BR.isSelect == variableId) {
            setIsSelect((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNameEffect(@Nullable String NameEffect) {
        this.mNameEffect = NameEffect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new value at once, while the views change later
        // in the scheduled executeBindings pass.
        notifyPropertyChanged(BR.nameEffect);
        super.requestRebind();
    }
    public void setIsSelect(@Nullable Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelect);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and none can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step keeps a setter that runs during
            // this pass from being lost, because it sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String nameEffect = mNameEffect;
        java.lang.Boolean isSelect = mIsSelect;
        int androidxDatabindingViewDataBindingSafeUnboxIsSelectMboundView2ColorPurpleMboundView2ColorBlack = 0;
        int flMainTint = 0;
        // This stays false when 0x6 is clear. safeUnbox also turns a null isSelect into false, so
        // an unset row is drawn unselected, with a white tint and black text.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelect = false;

        // 0x6 is 0x2 | 0x4. For example, setIsSelect(true) leaves 0x2, so the tint and the text
        // color both become purple. Since 0x2 & 0x5 is 0, the text itself is not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelect)
                androidxDatabindingViewDataBindingSafeUnboxIsSelect = androidx.databinding.ViewDataBinding.safeUnbox(isSelect);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelect) {
                        dirtyFlags |= 0x10L;

                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;

                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelect) ? @androidx.annotation.ColorRes(R.color.purple) : @androidx.annotation.ColorRes(R.color.white)
                flMainTint = ((androidxDatabindingViewDataBindingSafeUnboxIsSelect) ? (getColorFromResource(flMain, R.color.purple)) : (getColorFromResource(flMain, R.color.white)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelect) ? @androidx.annotation.ColorRes(R.color.purple) : @androidx.annotation.ColorRes(R.color.black)
                androidxDatabindingViewDataBindingSafeUnboxIsSelectMboundView2ColorPurpleMboundView2ColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxIsSelect) ? (getColorFromResource(mboundView2, R.color.purple)) : (getColorFromResource(mboundView2, R.color.black)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setBackgroundTintList exists from API 21. Below that the frame keeps its untinted
            // background while the text color still changes.
            if (getBuildSdkInt() >= 21) {
                this.flMain.setBackgroundTintList(Converters.convertColorToColorStateList(flMainTint));
            }
            this.mboundView2.setTextColor(androidxDatabindingViewDataBindingSafeUnboxIsSelectMboundView2ColorPurpleMboundView2ColorBlack);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 is 0x1 | 0x4, so the text changes only after setNameEffect or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nameEffect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
