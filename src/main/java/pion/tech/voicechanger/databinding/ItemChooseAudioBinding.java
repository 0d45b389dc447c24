/*
 * Abstract data-binding base for a selectable audio row: it exposes a play/pause ImageView, a
 * second ImageView and the row ConstraintLayout, plus four bindable values: the name, the file
 * detail, a playing flag and a selection flag. Every inflate and bind overload goes through
 * ViewDataBinding with the item_choose_audio layout, using the default binding component unless
 * one is passed. The getters return the last stored value, and the subclass implements the
 * setters.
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

public abstract class ItemChooseAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout mView;

  @Bindable
  protected String mFileDetail;

  @Bindable
  protected Boolean mIsPlaying;

  /**
   * Boxed like mIsPlaying; the concrete binding reads null as unselected, which shows the unselect
   * drawable on the second icon.
   */
  @Bindable
  protected Boolean mIsSelect;

  @Bindable
  protected String mNameOfAudio;

  protected ItemChooseAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlayPause, ImageView imageView2, ConstraintLayout mView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayPause = btnPlayPause;
    this.imageView2 = imageView2;
    this.mView = mView;
  }

  @NonNull
  public static ItemChooseAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Because this type is abstract, the object returned is always a concrete subclass that
    // implements the setters.
    return ViewDataBinding.<ItemChooseAudioBinding>inflateInternal(inflater, R.layout.item_choose_audio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChooseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseAudioBinding>inflateInternal(inflater, R.layout.item_choose_audio, null, false, component);
  }

  public static ItemChooseAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_choose_audio layout, because the lookup is keyed on
    // that layout id and its result is cast to this type.
    return (ItemChooseAudioBinding)bind(component, view, R.layout.item_choose_audio);
  }

  public abstract void setFileDetail(@Nullable String fileDetail);

  @Nullable
  public String getFileDetail() {
    return mFileDetail;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  /**
   * The implementation marks only the selection bit, so a change here redraws just the second
   * icon's drawable, not the play/pause state.
   */
  public abstract void setIsSelect(@Nullable Boolean isSelect);

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setNameOfAudio(@Nullable String nameOfAudio);

  @Nullable
  public String getNameOfAudio() {
    return mNameOfAudio;
  }
}
