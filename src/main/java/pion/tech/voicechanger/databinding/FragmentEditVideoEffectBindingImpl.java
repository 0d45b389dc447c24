/*
 * Applies the four bindable values of FragmentEditVideoEffectBinding to the views through a
 * dirty-flag bitmask. Each setter stores its value, ORs in its own bit (currentTime 0x1, isPlaying
 * 0x2, currentMode 0x4, durationTime 0x8), notifies property observers and requests a rebind.
 * executeBindings later copies and clears the mask under the lock, then updates only the views
 * whose bits, or the invalidate bit 0x10, are set. Null values go through safeUnbox, which turns
 * them into false or 0 before they are compared.
 */
package pion.tech.voicechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

public class FragmentEditVideoEffectBindingImpl extends FragmentEditVideoEffectBinding {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array filled by mapBindings. Slots 0 to 5 do not
        // appear here because those views are located through their tags, which the constructor
        // clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.btnOk, 8);
        sViewsWithIds.put(R.id.videoContainer, 9);
        sViewsWithIds.put(R.id.textureView, 10);
        sViewsWithIds.put(R.id.sbVideoPosition, 11);
        sViewsWithIds.put(R.id.btnList, 12);
        sViewsWithIds.put(R.id.textView5, 13);
        sViewsWithIds.put(R.id.btnCustom, 14);
        sViewsWithIds.put(R.id.textView6, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
        sViewsWithIds.put(R.id.layoutAds, 17);
        sViewsWithIds.put(R.id.viewGroupAds, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot-5 view that has no id field. It is made visible only when currentMode is 1.
     */
    @NonNull
    private final android.view.View mboundView5;

    public FragmentEditVideoEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array and must exceed the highest slot index used, which
        // is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentEditVideoEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given in sViewsWithIds or the tag order. For
        // example, bindings[7] is btnBack because R.id.btnBack was mapped to 7. A wrong index
        // would raise ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (pion.tech.voicechanger.customview.ProgressVideoPlayer) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.TextureView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            );
        // Clears the tag that mapBindings used to find this view, so the view's tag is free for
        // other use.
        this.btnPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.txvCurrentTime.setTag(null);
        this.txvDurationTime.setTag(null);
        this.view.setTag(null);
        // Marks the root view so that bind can later return this binding for the same root.
        setRootTag(root);
        // Ensures the first binding pass applies every value, including the initial nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit 0x10, which lies above the four variable bits.
                // Every mask test in executeBindings includes it (0x12, 0x14, 0x11, 0x18), so all
                // views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the mask means a rebind is still owed. The read is done under the
            // same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false. A known id with a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.currentTime == variableId) {
            setCurrentTime((java.lang.String) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (BR.currentMode == variableId) {
            setCurrentMode((java.lang.Integer) variable);
        }
        else if (BR.durationTime == variableId) {
            setDurationTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentTime(@Nullable String CurrentTime) {
        // The value is stored before the bit is set so that the pass triggered by requestRebind
        // reads the new string.
        this.mCurrentTime = CurrentTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentTime);
        super.requestRebind();
    }
    /**
     * Same pattern as setCurrentTime, with bit 0x2, which drives only the btnPlay drawable.
     */
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the visibility of both mode indicator views.
     */
    public void setCurrentMode(@Nullable Integer CurrentMode) {
        this.mCurrentMode = CurrentMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currentMode);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only the text of txvDurationTime.
     */
    public void setDurationTime(@Nullable String DurationTime) {
        this.mDurationTime = DurationTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.durationTime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; only plain setter values take
        // part in binding.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the mask under the lock, so a setter that runs during this pass sets
        // its bit on the cleared mask and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentTime = mCurrentTime;
        java.lang.Boolean isPlaying = mIsPlaying;
        boolean isPlayingGetValue = false;
        java.lang.String durationTime = mDurationTime;
        int currentModeEqualsZeroViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable isPlayingIcEditAudioPauseIcEditAudioPlay = null;
        java.lang.Integer currentMode = mCurrentMode;
        boolean currentModeEqualsZero = false;
        int currentModeEqualsOneViewVISIBLEViewINVISIBLE = 0;
        boolean currentModeEqualsOne = false;

        // 0x12 is isPlaying 0x2 combined with invalidate 0x10. For example, a pass caused only by
        // setCurrentTime has mask 0x1, so this branch is skipped and the icon is left as it is.
        if ((dirtyFlags & 0x12L) != 0) {

            // read isPlaying ? @drawable/ic_edit_audio_pause : @drawable/ic_edit_audio_play
            isPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);

            if((dirtyFlags & 0x12L) != 0) {
                if(isPlayingGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // True loads the pause drawable and false or null loads the play drawable, using
                // btnPlay's context so the drawable resolves against its theme.
                if (isPlayingGetValue) {
                    isPlayingIcEditAudioPauseIcEditAudioPlay = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlay.getContext(), R.drawable.ic_edit_audio_pause);
                }
                else {
                    isPlayingIcEditAudioPauseIcEditAudioPlay = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlay.getContext(), R.drawable.ic_edit_audio_play);
                }
        }
        // 0x14 combines currentMode 0x4 with invalidate 0x10, so both indicator views are
        // recomputed together.
        if ((dirtyFlags & 0x14L) != 0) {

            // read currentMode == 0
            currentModeEqualsZero = androidx.databinding.ViewDataBinding.safeUnbox(currentMode) == 0;
            // read currentMode == 1
            currentModeEqualsOne = androidx.databinding.ViewDataBinding.safeUnbox(currentMode) == 1;

            if ((dirtyFlags & 0x14L) != 0) {
                // A null currentMode unboxes to 0 and counts as mode 0.
                if(currentModeEqualsZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(currentModeEqualsOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read currentMode == 0 ? View.VISIBLE : View.INVISIBLE
                currentModeEqualsZeroViewVISIBLEViewINVISIBLE = ((currentModeEqualsZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read currentMode == 1 ? View.VISIBLE : View.INVISIBLE
                currentModeEqualsOneViewVISIBLEViewINVISIBLE = ((currentModeEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The drawable computed above is applied only under the same mask, so a pass without
            // the isPlaying bit never writes null over the icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlay, isPlayingIcEditAudioPauseIcEditAudioPlay);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView5.setVisibility(currentModeEqualsOneViewVISIBLEViewINVISIBLE);
            this.view.setVisibility(currentModeEqualsZeroViewVISIBLEViewINVISIBLE);
        }
        // 0x11 is currentTime combined with invalidate. A null string goes straight to the adapter
        // without unboxing.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvCurrentTime, currentTime);
        }
        // 0x18 is durationTime combined with invalidate, which keeps the duration text independent
        // of the other three values.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvDurationTime, durationTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
