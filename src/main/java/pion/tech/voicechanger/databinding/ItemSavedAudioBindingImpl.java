/*
 * Fills the saved-audio row from three variables. nameOfAudio and fileDetail become text, and
 * isPlaying chooses both the button icon and the row background. Each setter stores its value, ORs
 * its own bit into mDirtyFlags under the instance lock, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose mask matches.
 * The four views come from one mapBindings call: slot 0 is the root, slot 1 the button, and slots
 * 2 and 3 the name and detail texts.
 */
package pion.tech.voicechanger.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

public class ItemSavedAudioBindingImpl extends ItemSavedAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is supplied, so mapBindings fills the four slots from the layout without any
        // id-to-slot entries.
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemSavedAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSavedAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tags removes the binding markers mapBindings used, leaving each view's tag
        // free.
        this.btnPlayPause.setTag(null);
        this.mView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x8, which falls inside every mask below, so the first
        // pass writes all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 forces a full refresh. For example, 0x8 & 0xa, 0x8 & 0x9 and 0x8 & 0xc
                // are all nonzero, so every view is rewritten.
                mDirtyFlags = 0x8L;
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
     * An object of the wrong type for a matching id throws ClassCastException at the cast. Unknown
     * ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match what each setter passes to notifyPropertyChanged.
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

    public void setNameOfAudio(@Nullable String NameOfAudio) {
        this.mNameOfAudio = NameOfAudio;
        synchronized(this) {
            // Bit 0x1 belongs to the name. Only the 0x9 mask includes it, so a name change
            // rewrites just mboundView2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nameOfAudio);
        super.requestRebind();
    }
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // Bit 0x2 belongs to isPlaying. The 0xa mask includes it, so a change refreshes the
            // button icon and the row background together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    public void setFileDetail(@Nullable String FileDetail) {
        this.mFileDetail = FileDetail;
        synchronized(this) {
            // Bit 0x4 belongs to fileDetail. Only the 0xc mask includes it, so a change rewrites
            // just mboundView3.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fileDetail);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every change callback returns false.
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
        // Taking and zeroing the flags inside the lock lets setters called during this pass queue
        // their bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so all views in this pass use one consistent
        // snapshot.
        java.lang.String nameOfAudio = mNameOfAudio;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.String fileDetail = mFileDetail;
        Drawable isPlayingBackground = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPlaying = false;
        int isPlayingIcon = 0;

        // The 0xa mask combines the isPlaying bit and the full-rebind bit. Icon and background are
        // recomputed only when one of these is set.
        if ((dirtyFlags & 0xaL) != 0) {


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isPlaying)
                    androidxDatabindingViewDataBindingSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
                if((dirtyFlags & 0xaL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsPlaying) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isPlaying) ? @drawable/ic_choose_audio_pause : @drawable/ic_choose_audio_play
                    isPlayingIcon = ((androidxDatabindingViewDataBindingSafeUnboxIsPlaying) ? (R.drawable.ic_choose_audio_pause) : (R.drawable.ic_choose_audio_play));
                if((dirtyFlags & 0xaL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsPlaying) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isPlaying) ? @drawable/bg_radius_16_yellow_stroke : @drawable/bg_radius_16_no_yellow_stroke
                isPlayingBackground = AppCompatResources.getDrawable(mView.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxIsPlaying) ? (R.drawable.bg_radius_16_yellow_stroke) : (R.drawable.bg_radius_16_no_yellow_stroke)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // isPlayingIcon is a drawable resource id. When the mask matches it is always one of
            // the two icons, so the lookup gets a real id.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlayPause, AppCompatResources.getDrawable(this.btnPlayPause.getContext(), isPlayingIcon));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mView, isPlayingBackground);
        }
        // Example: after setNameOfAudio alone the flags are 0x1. Only this check passes, so the
        // icon, background and detail text keep their current values.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nameOfAudio);
        }
        // 0xc combines the fileDetail bit 0x4 with the full-rebind bit 0x8. A null fileDetail
        // clears the text.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fileDetail);
        }
    }
    /**
     * Starts as all ones so hasPendingBindings is true before the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameOfAudio
        flag 1 (0x2L): isPlaying
        flag 2 (0x4L): fileDetail
        flag 3 (0x8L): null
        flag 4 (0x10L): isPlaying false
        flag 5 (0x20L): isPlaying true
        flag 6 (0x40L): isPlaying false
        flag 7 (0x80L): isPlaying true
    flag mapping end*/
}
