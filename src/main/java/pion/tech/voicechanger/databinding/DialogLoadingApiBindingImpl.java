/*
 * Concrete binding for dialog_loading_api, whose root is a FrameLayout and which has no variables
 * or observed fields. The public constructor maps the inflated tree into a one-slot array. The
 * private constructor keeps slot 0 as mboundView0, tags the root and calls invalidateAll. All
 * binding state is one dirty-flag word guarded by synchronized(this): invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package pion.tech.voicechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogLoadingApiBindingImpl extends DialogLoadingApiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; the root (slot 0) is the only view mapped, so mapBindings gets a
     * count of 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogLoadingApiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing here is observed.
     */
    private DialogLoadingApiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root carries the layout tag; it is cleared once the root is held.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag marks the root with this binding so the runtime can find the instance from
        // the view.
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 (all) is the only dirty bit.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduling does not hold this object's
        // monitor.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a value, so a binding pass just clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
