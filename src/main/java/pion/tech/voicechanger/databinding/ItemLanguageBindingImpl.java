/*
 * Fills the language item from its LanguageSettingModel: the only bound value is nameCountry,
 * written to an untagged-by-id TextView. Setters and invalidateAll OR bits into mDirtyFlags under
 * the instance lock and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views that depend on them. The views come from one mapBindings call that fills
 * a four-slot array. Slot 0 is the root, slot 1 is the text view, and slots 2 and 3 come from the
 * id table.
 */
package pion.tech.voicechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

public class ItemLanguageBindingImpl extends ItemLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for mapBindings: cl_main goes to slot 2 and imvThumbnail to
        // slot 3. Slot 0 is used as mView and slot 1 as mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 2);
        sViewsWithIds.put(R.id.imvThumbnail, 3);
    }
    @NonNull
    private final TextView mboundView1;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array and must cover the highest slot used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tags removes the binding markers that mapBindings relied on, leaving the
        // tags free for other use.
        this.mView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with just the full-rebind bit, so the first pass
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". Because executeBindings tests the mask 0x3,
                // it refreshes the text even though the language bit is unset.
                mDirtyFlags = 0x2L;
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

    /**
     * Dispatches the generic variable id to its typed setter. Passing an object of the wrong type
     * for BR.language throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.language returns false.
        if (BR.language == variableId) {
            setLanguage((pion.tech.voicechanger.framework.presentation.language.adapter.LanguageSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguage(@Nullable pion.tech.voicechanger.framework.presentation.language.adapter.LanguageSettingModel Language) {
        this.mLanguage = Language;
        synchronized(this) {
            // Sets the language bit. Example: starting from 0, setLanguage leaves flags 0x1, and
            // 0x1 & 0x3 is nonzero, so the next pass rewrites the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (count 0), so every callback reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock means a setter called during this pass sets fresh
        // bits for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageNameCountry = null;
        pion.tech.voicechanger.framework.presentation.language.adapter.LanguageSettingModel language = mLanguage;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves languageNameCountry null, so setText clears the view's text.
                if (language != null) {
                    // read language.nameCountry
                    languageNameCountry = language.getNameCountry();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, languageNameCountry);
        }
    }
    /**
     * Starts as all ones so the object counts as having pending bindings before the constructor
     * sets it. Only the two low bits are tested in this class.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): null
    flag mapping end*/
}
