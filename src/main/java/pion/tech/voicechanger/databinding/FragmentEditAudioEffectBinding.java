/*
 * Wraps the audio-effect editing screen's layout in a data-binding object. It exposes its 20 views
 * as final fields and holds four bindable values: the selected mode, the current and total time
 * strings, and the playing flag. The setters are abstract, so a concrete subclass decides how a
 * new value reaches the views. The static inflate and bind methods build an instance either by
 * inflating the fragment_edit_audio_effect layout or by wrapping a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil's default component down to a
 * component-taking overload.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pion.tech.voicechanger.R;

/**
 * Every view field is final and assigned once in the constructor, so the references stay fixed for
 * the life of the binding; only the four bindable values change.
 */
public abstract class FragmentEditAudioEffectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnAiVoice;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout btnCustom;

  @NonNull
  public final ImageView btnCutAudio;

  @NonNull
  public final ConstraintLayout btnList;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout mediaControlContainer;

  @NonNull
  public final SeekBar sbPlayer;

  @NonNull
  public final HorizontalScrollView scrollLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAiVoice;

  @NonNull
  public final TextView txvCurrentPosition;

  @NonNull
  public final TextView txvDuration;

  @NonNull
  public final TextView txvNameScreen;

  @NonNull
  public final FrameLayout viewGroupAds;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass reads 0 as the AI-voice tab, 1 as the list tab and 2 as the custom tab; a null
   * value is treated as 0.
   */
  @Bindable
  protected Integer mCurrentMode;

  @Bindable
  protected String mCurrentTime;

  @Bindable
  protected String mDurationTime;

  /**
   * Null is treated like false, so the play icon is shown until this is set to true.
   */
  @Bindable
  protected Boolean mIsPlaying;

  /**
   * _localFieldCount is the number of observable fields the binding watches and is passed straight
   * to ViewDataBinding; the subclass passes 0 because none of its variables is observable.
   */
  protected FragmentEditAudioEffectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnAiVoice, ImageView btnBack,
      ConstraintLayout btnCustom, ImageView btnCutAudio, ConstraintLayout btnList,
      ImageView btnOk, ImageView btnPlay, FrameLayout layoutAds, LinearLayout mediaControlContainer,
      SeekBar sbPlayer, HorizontalScrollView scrollLayout, TextView textView5, TextView textView6,
      ConstraintLayout toolbar, TextView tvAiVoice, TextView txvCurrentPosition,
      TextView txvDuration, TextView txvNameScreen, FrameLayout viewGroupAds,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAiVoice = btnAiVoice;
    this.btnBack = btnBack;
    this.btnCustom = btnCustom;
    this.btnCutAudio = btnCutAudio;
    this.btnList = btnList;
    this.btnOk = btnOk;
    this.btnPlay = btnPlay;
    this.layoutAds = layoutAds;
    this.mediaControlContainer = mediaControlContainer;
    this.sbPlayer = sbPlayer;
    this.scrollLayout = scrollLayout;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.tvAiVoice = tvAiVoice;
    this.txvCurrentPosition = txvCurrentPosition;
    this.txvDuration = txvDuration;
    this.txvNameScreen = txvNameScreen;
    this.viewGroupAds = viewGroupAds;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setCurrentMode(@Nullable Integer CurrentMode);

  /**
   * Returns the last value given to the setter, or null if it was never set; reading it does not
   * trigger a rebind.
   */
  @Nullable
  public Integer getCurrentMode() {
    return mCurrentMode;
  }

  public abstract void setCurrentTime(@Nullable String CurrentTime);

  @Nullable
  public String getCurrentTime() {
    return mCurrentTime;
  }

  public abstract void setDurationTime(@Nullable String DurationTime);

  @Nullable
  public String getDurationTime() {
    return mDurationTime;
  }

  public abstract void setIsPlaying(@Nullable Boolean IsPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  /**
   * Inflates without a parent, so the root view's layout parameters from the XML are ignored until
   * it is added somewhere.
   */
  @NonNull
  public static FragmentEditAudioEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root and root must not be null.
   */
  @NonNull
  public static FragmentEditAudioEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument component version, which both go
   * through inflateInternal with the same layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentEditAudioEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditAudioEffectBinding>inflateInternal(inflater, R.layout.fragment_edit_audio_effect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditAudioEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which matches what the one-argument inflate needs.
    return ViewDataBinding.<FragmentEditAudioEffectBinding>inflateInternal(inflater, R.layout.fragment_edit_audio_effect, null, false, component);
  }

  /**
   * Use this when the layout is already inflated, for example by a fragment; the view must be the
   * root of fragment_edit_audio_effect.
   */
  public static FragmentEditAudioEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAudioEffectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building a binding that matches the given layout id.
    return (FragmentEditAudioEffectBinding)bind(component, view, R.layout.fragment_edit_audio_effect);
  }
}
