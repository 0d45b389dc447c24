/*
 * Binds one nullable Integer, currentMode, to the text colour of two labels. The constructor maps
 * the inflated tree into five slots and keeps the three views it recolours. setCurrentMode, which
 * setVariable also calls, stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the flags under the
 * object lock, then resolves both colours from resources and applies them when either bit is set.
 * The flags are the only state shared between setters and the rebind pass, so every read and write
 * of them is inside a synchronized block.
 */
package pion.tech.voicechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

/**
 * Colours the two tab labels from currentMode: mboundView1 (Audio) lights up for page 0,
 * mboundView2 (Video) for page 1.
 */
public class FragmentSavedBindingImpl extends FragmentSavedBinding {

    /**
     * Null because the layout includes no other layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids only get slots 3 and 4. Slots 0 to 2 are the root and the two labels
        // coloured from currentMode.
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentSavedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, covering indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 given to super is the number of observable fields this binding tracks, which agrees
     * with onFieldChange never having anything to handle.
     */
    private FragmentSavedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views held in slots 0 to 2 have their tags cleared once they are taken from the
        // bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first bind. The flags go from all ones to 0x2, so the pending rebind applies
        // both colours even before currentMode is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything and 0x1 is currentMode, so every block's mask is 0x3.
                mDirtyFlags = 0x2L;
        }
        // The rebind is requested only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll or setCurrentMode, means executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.currentMode returns false.
        if (BR.currentMode == variableId) {
            // The cast throws ClassCastException if the value is not an Integer. A null passes
            // through and later unboxes as 0.
            setCurrentMode((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentMode(@Nullable Integer CurrentMode) {
        // The field is written before the flag is set, so the rebind pass that sees the flag also
        // sees the new value.
        this.mCurrentMode = CurrentMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that currentMode changed; the recolouring itself waits for
        // executeBindings.
        notifyPropertyChanged(BR.currentMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setCurrentMode call during
            // this pass sets a fresh bit and gets another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both comparisons below see the same value.
        java.lang.Integer currentMode = mCurrentMode;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals0ViewPurpleViewGray3 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals1ViewPurpleViewGray3 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals1 = false;

        // Either bit 0x1 (currentMode set) or bit 0x2 (invalidateAll) triggers the full recolour;
        // with neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(currentMode) == 0
            androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals0 = androidx.databinding.ViewDataBinding.safeUnbox(currentMode) == 0;
            // read androidx.databinding.ViewDataBinding.safeUnbox(currentMode) == 1
            androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals1 = androidx.databinding.ViewDataBinding.safeUnbox(currentMode) == 1;

            // read androidx.databinding.ViewDataBinding.safeUnbox(currentMode) == 0 ? @color/purple : @color/gray_3
            androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals0ViewPurpleViewGray3 = ((androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals0) ? (getColorFromResource(mboundView1, R.color.purple)) : (getColorFromResource(mboundView1, R.color.gray_3)));
            // read androidx.databinding.ViewDataBinding.safeUnbox(currentMode) == 1 ? @color/purple : @color/gray_3
            androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals1ViewPurpleViewGray3 = ((androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals1) ? (getColorFromResource(mboundView2, R.color.purple)) : (getColorFromResource(mboundView2, R.color.gray_3)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals0ViewPurpleViewGray3);
            this.mboundView2.setTextColor(androidxDatabindingViewDataBindingSafeUnboxCurrentModeEquals1ViewPurpleViewGray3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
