/*
 * Implements the audio-effect screen binding by tracking which variables changed in a bit mask and
 * pushing only those changes into the views. The constructor collects the views into a 24-slot
 * array and passes them to the parent. It then marks everything dirty so that the first pass sets
 * every view. Each setter stores its value, sets its bit and asks for a rebind. executeBindings
 * later takes and clears the mask, then recomputes the play icon, the three tab backgrounds, text
 * colors, indicator-card visibility and the two time texts. Only the groups whose bits are set, or
 * the full-refresh bit, are recomputed.
 */
package pion.tech.voicechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

public class FragmentEditAudioEffectBindingImpl extends FragmentEditAudioEffectBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry an id to slots 13 to 23 of the bindings array;
     * slots 0 to 12 hold the views that mapBindings finds through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.btnBack, 14);
        sViewsWithIds.put(R.id.txvNameScreen, 15);
        sViewsWithIds.put(R.id.btnOk, 16);
        sViewsWithIds.put(R.id.mediaControlContainer, 17);
        sViewsWithIds.put(R.id.sbPlayer, 18);
        sViewsWithIds.put(R.id.btnCutAudio, 19);
        sViewsWithIds.put(R.id.scroll_layout, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
        sViewsWithIds.put(R.id.layoutAds, 22);
        sViewsWithIds.put(R.id.viewGroupAds, 23);
    }
    /**
     * Slot 0 holds the root ConstraintLayout, which is kept here as well as in the parent's root
     * reference.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 6, 9 and 12 are cards with no public field; their visibility marks the selected tab: 6
     * for AI voice, 9 for list and 12 for custom.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView12;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView6;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView9;

    /**
     * mapBindings walks the view tree under root and fills an array of 24 slots, using
     * sViewsWithIds for views with ids and tags for the rest.
     */
    public FragmentEditAudioEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the slot holds the view type the layout declares there; a mismatch would
     * fail here with a ClassCastException.
     */
    private FragmentEditAudioEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            );
        // These views were found by tag, so the tags are cleared once the references are held.
        this.btnAiVoice.setTag(null);
        this.btnCustom.setTag(null);
        this.btnList.setTag(null);
        this.btnPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.google.android.material.card.MaterialCardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.google.android.material.card.MaterialCardView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.tvAiVoice.setTag(null);
        this.txvCurrentPosition.setTag(null);
        this.txvDuration.setTag(null);
        // Ties this binding to the root view so that later lookups from the view return this same
        // instance.
        setRootTag(root);
        // Without this first invalidation nothing would be drawn until a setter ran, because every
        // view update is guarded by dirty bits.
        invalidateAll();
    }

    /**
     * 0x10 is the full-refresh bit, and every guard in executeBindings (0x14, 0x18, 0x11, 0x12)
     * includes it, so all four view groups are recomputed. It also replaces, rather than ORs into,
     * the all-ones starting mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is pending; the flags are read under the same lock the setters and
     * executeBindings use.
     */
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
     * Routes a generic variable id to its typed setter and returns false for an id this layout
     * does not declare. A value of the wrong type fails in the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.currentTime == variableId) {
            setCurrentTime((java.lang.String) variable);
        }
        else if (BR.durationTime == variableId) {
            setDurationTime((java.lang.String) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (BR.currentMode == variableId) {
            setCurrentMode((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit assignment: 0x1 current time, 0x2 duration, 0x4 isPlaying, 0x8 currentMode. The field is
     * written before the lock, and the bit is ORed so that earlier unprocessed changes are kept.
     */
    @Override
    public void setCurrentTime(@Nullable String CurrentTime) {
        this.mCurrentTime = CurrentTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentTime);
        super.requestRebind();
    }
    @Override
    public void setDurationTime(@Nullable String DurationTime) {
        this.mDurationTime = DurationTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.durationTime);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    @Override
    public void setCurrentMode(@Nullable Integer CurrentMode) {
        this.mCurrentMode = CurrentMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.currentMode);
        super.requestRebind();
    }

    /**
     * There are no observable local fields, so no change notification is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Called by the data-binding framework after requestRebind; it does not run inside the setters
     * themselves.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared atomically, so a setter that runs during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so every view in this pass sees the same snapshot even if a
        // setter changes a field meanwhile.
        java.lang.String currentTime = mCurrentTime;
        java.lang.String durationTime = mDurationTime;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.Integer currentMode = mCurrentMode;
        int currentModeUnboxed = 0;
        boolean isPlayingUnboxed = false;
        boolean currentModeCustom = false;
        boolean currentModeAiVoice = false;
        int mboundView6Visibility = 0;
        boolean currentModeList = false;
        android.graphics.drawable.Drawable btnPlayDrawableIsPlayingBtnPlayDrawableEditAudioPauseIsPlayingBtnPlayDrawableEditAudioPlay = null;
        android.graphics.drawable.Drawable btnListBackground = null;
        int mboundView9Visibility = 0;
        int tvAiVoiceTextColor = 0;
        android.graphics.drawable.Drawable btnAiVoiceBackground = null;
        android.graphics.drawable.Drawable btnCustomBackground = null;
        int textView6TextColor = 0;
        int textView5TextColor = 0;
        int mboundView12Visibility = 0;

        // 0x14 means isPlaying changed (0x4) or a full refresh (0x10) is pending.
        if ((dirtyFlags & 0x14L) != 0) {
            // a null isPlaying counts as false
            isPlayingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            if ((dirtyFlags & 0x14L) != 0) {
                if(isPlayingUnboxed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // True gives the pause icon and false or null gives the play icon; the drawable is
                // loaded from btnPlay's context so that its theme applies.
                btnPlayDrawableIsPlayingBtnPlayDrawableEditAudioPauseIsPlayingBtnPlayDrawableEditAudioPlay = ((isPlayingUnboxed) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlay.getContext(), R.drawable.ic_edit_audio_pause)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlay.getContext(), R.drawable.ic_edit_audio_play)));
        }

        // Runs when currentMode changed (0x8) or on a full refresh. Example: with currentMode = 1,
        // only currentModeList is true, so btnList gets the enabled background, textView5 gets
        // text_tab_layout and card 9 becomes VISIBLE, while the other two tabs are disabled, black
        // and INVISIBLE. Any value outside 0 to 2, such as 5, selects no tab at all.
        if ((dirtyFlags & 0x18L) != 0) {
                // a null currentMode counts as 0
                currentModeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(currentMode);
                currentModeCustom = (currentModeUnboxed) == (2);
                currentModeList = (currentModeUnboxed) == (1);
                currentModeAiVoice = (currentModeUnboxed) == (0);
            if ((dirtyFlags & 0x18L) != 0) {
                if(currentModeCustom) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if(currentModeList) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if(currentModeAiVoice) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
                // INVISIBLE rather than GONE keeps each card's space in the layout, so switching
                // tabs does not shift the surrounding views.
                mboundView6Visibility = ((currentModeAiVoice) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                mboundView9Visibility = ((currentModeList) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                mboundView12Visibility = ((currentModeCustom) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // Text color pairs: tvAiVoice follows mode 0, textView5 follows mode 1 and
                // textView6 follows mode 2; the selected tab uses text_tab_layout and the others
                // use black.
                tvAiVoiceTextColor = ((currentModeAiVoice) ? (getColorFromResource(tvAiVoice, R.color.text_tab_layout)) : (getColorFromResource(tvAiVoice, R.color.black)));
                btnListBackground = ((currentModeList) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnList.getContext(), R.drawable.bg_tab_layout_enable_edit_screen)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnList.getContext(), R.drawable.bg_tab_layout_disable_edit_screen)));
                textView6TextColor = ((currentModeCustom) ? (getColorFromResource(textView6, R.color.text_tab_layout)) : (getColorFromResource(textView6, R.color.black)));
                btnAiVoiceBackground = ((currentModeAiVoice) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnAiVoice.getContext(), R.drawable.bg_tab_layout_enable_edit_screen)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnAiVoice.getContext(), R.drawable.bg_tab_layout_disable_edit_screen)));
                textView5TextColor = ((currentModeList) ? (getColorFromResource(textView5, R.color.text_tab_layout)) : (getColorFromResource(textView5, R.color.black)));
                btnCustomBackground = ((currentModeCustom) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnCustom.getContext(), R.drawable.bg_tab_layout_enable_edit_screen)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnCustom.getContext(), R.drawable.bg_tab_layout_disable_edit_screen)));
        }
        // The views are written only under the same guards that computed the values; otherwise the
        // locals keep their null or 0 defaults and must not be applied.
        if ((dirtyFlags & 0x14L) != 0) {
                    androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlay, btnPlayDrawableIsPlayingBtnPlayDrawableEditAudioPauseIsPlayingBtnPlayDrawableEditAudioPlay);
        }
        // All nine tab-related views are updated together, so the backgrounds, colors and
        // indicator cards cannot disagree about the selected mode.
        if ((dirtyFlags & 0x18L) != 0) {
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnAiVoice, btnAiVoiceBackground);
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnCustom, btnCustomBackground);
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnList, btnListBackground);
                    this.mboundView12.setVisibility(mboundView12Visibility);
                    this.mboundView6.setVisibility(mboundView6Visibility);
                    this.mboundView9.setVisibility(mboundView9Visibility);
                    this.textView5.setTextColor(textView5TextColor);
                    this.textView6.setTextColor(textView6TextColor);
                    this.tvAiVoice.setTextColor(tvAiVoiceTextColor);
        }
        // 0x11 means the current time changed or a full refresh is pending; a null string is
        // passed on to the adapter unchanged.
        if ((dirtyFlags & 0x11L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvCurrentPosition, currentTime);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvDuration, durationTime);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites this with 0x10 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
