/*
 * Colors two icon-and-label pairs from the single bindable Integer currentScreen. Value 0 turns
 * mboundView1 and mboundView2 purple, value 1 turns mboundView3 and mboundView4 purple, and any
 * other value leaves all four gray. setCurrentScreen stores the value, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll uses bit 0x2. executeBindings copies and clears the mask
 * under the lock and recolors all four views whenever either bit is set. Icons are tinted with
 * BindingAdapterKt.setTintToImage and labels take setTextColor.
 */
package pion.tech.voicechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because the home layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 15 are found by id. Slots 0 to 4 are the tagged root, the two icons and the
        // two labels that the binding expressions recolor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.btnPremium, 8);
        sViewsWithIds.put(R.id.btnSetting, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.btnHome, 12);
        sViewsWithIds.put(R.id.btnTool, 13);
        sViewsWithIds.put(R.id.btnSaved, 14);
        sViewsWithIds.put(R.id.viewExit, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots hold indices 0 to 15, the highest being viewExit at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, with each index taken
        // from sViewsWithIds. For example, btnPremium is at 8 and viewPager is at 10.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.view.View) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // The root and the four colored views have no id fields, so they are kept privately here
        // and their lookup tags are cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root view so that a later bind on it returns this instance.
        setRootTag(root);
        // Forces the first pass to color all four views, even though currentScreen is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit just above the single variable bit 0x1, and the mask test 0x3 in
                // executeBindings accepts either one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit means a recolor is still pending. The lock matches the one used by
            // the setter and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A non-Integer value for BR.currentScreen throws ClassCastException at the cast.
        boolean variableSet = true;
        // Any id other than BR.currentScreen returns false.
        if (BR.currentScreen == variableId) {
            setCurrentScreen((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentScreen(@Nullable Integer CurrentScreen) {
        // The value is stored before the bit is set, so the pass triggered by requestRebind sees
        // the new screen index.
        this.mCurrentScreen = CurrentScreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentScreen);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; only the plain setter value
        // drives binding.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter call during the pass sets its
        // bit on the cleared mask and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer currentScreen = mCurrentScreen;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals0ViewPurpleViewGray3 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals0ViewPurpleViewGray2 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals1ViewPurpleViewGray3 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals1ViewPurpleViewGray2 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals1 = false;

        // 0x3 combines the currentScreen bit 0x1 with the invalidate bit 0x2. Each color is
        // resolved through the context of the view it is applied to.
        if ((dirtyFlags & 0x3L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(currentScreen) == 0
            androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals0 = androidx.databinding.ViewDataBinding.safeUnbox(currentScreen) == 0;
            // read androidx.databinding.ViewDataBinding.safeUnbox(currentScreen) == 1
            androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals1 = androidx.databinding.ViewDataBinding.safeUnbox(currentScreen) == 1;

            // safeUnbox treats a null currentScreen as 0, so a null value highlights the first
            // pair.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(currentScreen) == 0 ? @color/purple : @color/gray_3
            androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals0ViewPurpleViewGray3 = ((androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals0) ? (getColorFromResource(mboundView2, R.color.purple)) : (getColorFromResource(mboundView2, R.color.gray_3)));
            // read androidx.databinding.ViewDataBinding.safeUnbox(currentScreen) == 0 ? @color/purple : @color/gray_2
            androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals0ViewPurpleViewGray2 = ((androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals0) ? (getColorFromResource(mboundView1, R.color.purple)) : (getColorFromResource(mboundView1, R.color.gray_2)));
            // read androidx.databinding.ViewDataBinding.safeUnbox(currentScreen) == 1 ? @color/purple : @color/gray_3
            androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals1ViewPurpleViewGray3 = ((androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals1) ? (getColorFromResource(mboundView4, R.color.purple)) : (getColorFromResource(mboundView4, R.color.gray_3)));
            // read androidx.databinding.ViewDataBinding.safeUnbox(currentScreen) == 1 ? @color/purple : @color/gray_2
            androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals1ViewPurpleViewGray2 = ((androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals1) ? (getColorFromResource(mboundView3, R.color.purple)) : (getColorFromResource(mboundView3, R.color.gray_2)));
        }
        // Worked example: currentScreen 1 gives mboundView1 gray_2, mboundView2 gray_3,
        // mboundView3 purple and mboundView4 purple. Icons fall back to gray_2 and labels to
        // gray_3 when not selected.
        if ((dirtyFlags & 0x3L) != 0) {
            pion.tech.voicechanger.util.BindingAdapterKt.setTintToImage(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals0ViewPurpleViewGray2);
            this.mboundView2.setTextColor(androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals0ViewPurpleViewGray3);
            pion.tech.voicechanger.util.BindingAdapterKt.setTintToImage(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals1ViewPurpleViewGray2);
            this.mboundView4.setTextColor(androidxDatabindingViewDataBindingSafeUnboxCurrentScreenEquals1ViewPurpleViewGray3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
