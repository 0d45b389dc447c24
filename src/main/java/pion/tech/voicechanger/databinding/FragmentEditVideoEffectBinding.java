/*
 * Holds the views of the edit-video-effect layout and four bindable values: current time, playing
 * flag, mode and duration. The setters are abstract, so a concrete subclass decides how each value
 * reaches the views, while the getters here only read the stored fields. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_edit_video_effect. The bind
 * overloads wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() through to the fuller ones.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pion.tech.voicechanger.R;
import pion.tech.voicechanger.customview.ProgressVideoPlayer;

@SuppressWarnings("unchecked")
public abstract class FragmentEditVideoEffectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout btnCustom;

  @NonNull
  public final ConstraintLayout btnList;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ProgressVideoPlayer sbVideoPosition;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txvCurrentTime;

  @NonNull
  public final TextView txvDurationTime;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final View view;

  @NonNull
  public final FrameLayout viewGroupAds;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Last value given to setCurrentTime. It stays null until a setter runs, and getCurrentTime
   * returns it unchanged.
   */
  @Bindable
  protected String mCurrentTime;

  /**
   * Boxed flag that may be null. The subclass unboxes null as false, which shows the play icon
   * rather than the pause icon.
   */
  @Bindable
  protected Boolean mIsPlaying;

  /**
   * Mode value read by the subclass. There, 0 shows one indicator view, 1 shows the other, and any
   * other value hides both.
   */
  @Bindable
  protected Integer mCurrentMode;

  @Bindable
  protected String mDurationTime;

  /**
   * Forwards _localFieldCount to ViewDataBinding and stores each view in a final field, so the
   * same view objects stay bound for the life of the binding.
   */
  protected FragmentEditVideoEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ConstraintLayout btnCustom, ConstraintLayout btnList, ImageView btnOk,
      ImageView btnPlay, FrameLayout layoutAds, ProgressVideoPlayer sbVideoPosition,
      TextView textView5, TextView textView6, TextureView textureView, ConstraintLayout toolbar,
      TextView txvCurrentTime, TextView txvDurationTime, CardView videoContainer, View view,
      FrameLayout viewGroupAds, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCustom = btnCustom;
    this.btnList = btnList;
    this.btnOk = btnOk;
    this.btnPlay = btnPlay;
    this.layoutAds = layoutAds;
    this.sbVideoPosition = sbVideoPosition;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textureView = textureView;
    this.toolbar = toolbar;
    this.txvCurrentTime = txvCurrentTime;
    this.txvDurationTime = txvDurationTime;
    this.videoContainer = videoContainer;
    this.view = view;
    this.viewGroupAds = viewGroupAds;
    this.viewPager = viewPager;
  }

  /**
   * The subclass implementation stores the value in mCurrentTime before it schedules a rebind, so
   * getCurrentTime and the rebinding pass read the same value.
   */
  public abstract void setCurrentTime(@Nullable String currentTime);

  @Nullable
  public String getCurrentTime() {
    return mCurrentTime;
  }

  /**
   * Implemented to store into mIsPlaying, set its dirty bit and request a rebind that swaps the
   * play/pause drawable.
   */
  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  /**
   * Implemented to store into mCurrentMode and request a rebind that updates the visibility of the
   * two mode indicator views.
   */
  public abstract void setCurrentMode(@Nullable Integer currentMode);

  @Nullable
  public Integer getCurrentMode() {
    return mCurrentMode;
  }

  /**
   * Implemented to store into mDurationTime and request a rebind that writes the text of
   * txvDurationTime.
   */
  public abstract void setDurationTime(@Nullable String durationTime);

  @Nullable
  public String getDurationTime() {
    return mDurationTime;
  }

  @NonNull
  public static FragmentEditVideoEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; root supplies layout
   * parameters in either case.
   */
  @NonNull
  public static FragmentEditVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that does the inflation. It takes an explicit binding component, which
    // may be null.
    return ViewDataBinding.<FragmentEditVideoEffectBinding>inflateInternal(inflater, R.layout.fragment_edit_video_effect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentEditVideoEffectBinding>inflateInternal(inflater, R.layout.fragment_edit_video_effect, null, false, component);
  }

  /**
   * Binds to an existing view using the default component. The view must be the root of
   * fragment_edit_video_effect.
   */
  public static FragmentEditVideoEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditVideoEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for this layout id is cast to this type, so a view from another layout
    // cannot pass through here.
    return (FragmentEditVideoEffectBinding)bind(component, view, R.layout.fragment_edit_video_effect);
  }
}
