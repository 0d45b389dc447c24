/*
 * Abstract data-binding base for an audio list row: it exposes a play/pause ImageView, a second
 * ImageView and the row ConstraintLayout, plus three bindable values: the audio name, a
 * file-detail string and a playing flag. Every inflate and bind overload goes through
 * ViewDataBinding with the item_audio_edit_multiple layout, using the default binding component
 * unless one is passed. The subclass implements the setters, which store a value and schedule a
 * rebind; the getters here return the last stored value.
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

public abstract class ItemAudioEditMultipleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout mView;

  /**
   * Last value passed to setFileDetail; it stays null until a value is set.
   */
  @Bindable
  protected String mFileDetail;

  /**
   * Boxed Boolean, so it can be null before the state is known; the concrete binding unboxes null
   * to false, which shows the row as not playing.
   */
  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected String mNameOfAudio;

  protected ItemAudioEditMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlayPause, ImageView imageView2, ConstraintLayout mView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayPause = btnPlayPause;
    this.imageView2 = imageView2;
    this.mView = mView;
  }

  @NonNull
  public static ItemAudioEditMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAudioEditMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioEditMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Because this type is abstract, the object returned here is always a concrete subclass that
    // implements the setters.
    return ViewDataBinding.<ItemAudioEditMultipleBinding>inflateInternal(inflater, R.layout.item_audio_edit_multiple, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAudioEditMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioEditMultipleBinding>inflateInternal(inflater, R.layout.item_audio_edit_multiple, null, false, component);
  }

  public static ItemAudioEditMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioEditMultipleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_audio_edit_multiple layout, since the lookup is keyed
    // on that layout id and the result is cast to this type.
    return (ItemAudioEditMultipleBinding)bind(component, view, R.layout.item_audio_edit_multiple);
  }

  /**
   * Declared abstract; the implementation stores the value, marks it dirty and requests a rebind,
   * so the text view changes only on the next binding pass.
   */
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

  public abstract void setNameOfAudio(@Nullable String nameOfAudio);

  @Nullable
  public String getNameOfAudio() {
    return mNameOfAudio;
  }
}
