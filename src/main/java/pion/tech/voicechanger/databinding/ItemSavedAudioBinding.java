/*
 * Declares the data-bound saved-audio row: typed references to the play/pause ImageView and the
 * root ConstraintLayout, plus three bindable variables: the audio name, a playing flag and a
 * file-detail string. The abstract setters are implemented by the subclass, which records the
 * value, marks it dirty and schedules a rebind. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_saved_audio, and the bind overloads end in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.R;

public abstract class ItemSavedAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ConstraintLayout mView;

  /**
   * Each bindable field is null until its setter runs, and each getter returns the stored value
   * unchanged.
   */
  @Bindable
  protected String mNameOfAudio;

  /**
   * A boxed Boolean, so it can be null. The subclass treats null as false when choosing the icon
   * and background.
   */
  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected String mFileDetail;

  /**
   * _localFieldCount counts observable fields tracked by the binding. The subclass passes 0.
   */
  protected ItemSavedAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlayPause, ConstraintLayout mView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayPause = btnPlayPause;
    this.mView = mView;
  }

  public abstract void setNameOfAudio(@Nullable String NameOfAudio);

  @Nullable
  public String getNameOfAudio() {
    return mNameOfAudio;
  }

  public abstract void setIsPlaying(@Nullable Boolean IsPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setFileDetail(@Nullable String FileDetail);

  @Nullable
  public String getFileDetail() {
    return mFileDetail;
  }

  @NonNull
  public static ItemSavedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSavedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflateInternal adds the inflated row to root before building its
    // binding.
    return ViewDataBinding.<ItemSavedAudioBinding>inflateInternal(inflater, R.layout.item_saved_audio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSavedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSavedAudioBinding>inflateInternal(inflater, R.layout.item_saved_audio, null, false, component);
  }

  public static ItemSavedAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from R.layout.item_saved_audio, which maps to this binding type.
    return (ItemSavedAudioBinding)bind(component, view, R.layout.item_saved_audio);
  }
}
