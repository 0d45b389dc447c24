/*
 * Declares the views and the three values of one saved-video row: the thumbnail and root layout as
 * final fields, plus a name, a file detail text and a playing flag. The setters are abstract, so
 * the subclass stores each value and refreshes the views. The getters only return the last value
 * set, which is null until a setter runs. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the item_saved_video layout, and uses
 * DataBindingUtil's default component when none is passed.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.voicechanger.R;

public abstract class ItemSavedVideoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imvThumbnail;

  @NonNull
  public final ConstraintLayout mView;

  @Bindable
  protected String mFileDetail;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected String mNameVideo;

  protected ItemSavedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imvThumbnail, ConstraintLayout mView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvThumbnail = imvThumbnail;
    this.mView = mView;
  }

  public abstract void setFileDetail(@Nullable String FileDetail);

  @Nullable
  public String getFileDetail() {
    return mFileDetail;
  }

  public abstract void setIsPlaying(@Nullable Boolean IsPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setNameVideo(@Nullable String NameVideo);

  @Nullable
  public String getNameVideo() {
    return mNameVideo;
  }

  @NonNull
  public static ItemSavedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the row is added to root. With false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSavedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSavedVideoBinding>inflateInternal(inflater, R.layout.item_saved_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSavedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSavedVideoBinding>inflateInternal(inflater, R.layout.item_saved_video, null, false, component);
  }

  public static ItemSavedVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class by the layout id, and the cast assumes the view was inflated
    // from item_saved_video.
    return (ItemSavedVideoBinding)bind(component, view, R.layout.item_saved_video);
  }
}
