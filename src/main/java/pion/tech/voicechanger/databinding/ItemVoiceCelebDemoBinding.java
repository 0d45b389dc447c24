/*
 * Binds a celebrity-voice demo row. After item_voice_celeb_demo is inflated, bind finds the avatar
 * frame, thumbnail, pause and play icons and name text by id and keeps them in final fields. The
 * root is stored twice, as rootView for getRoot and as mView, so both return the same
 * ConstraintLayout. If any looked-up child is missing, construction stops with a
 * NullPointerException that names that view's id.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.voicechanger.R;

public final class ItemVoiceCelebDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final RoundedImageView imvThumbnail;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout mView;

  @NonNull
  public final TextView tvName;

  private ItemVoiceCelebDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull RoundedImageView imvThumbnail,
      @NonNull ImageView ivPause, @NonNull ImageView ivPlay, @NonNull ConstraintLayout mView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.imvThumbnail = imvThumbnail;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.mView = mView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceCelebDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceCelebDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated row, not the parent, reaches bind. The row is
    // then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_celeb_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceCelebDemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order: fl_avatar, imvThumbnail, iv_pause, iv_play, then tv_name. The
    // first null result breaks out with id set to that view. For example, with both icons missing
    // the error names iv_pause.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.imvThumbnail;
      RoundedImageView imvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // This is not a lookup, since the root itself serves as mView and so cannot be missing. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mView = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVoiceCelebDemoBinding((ConstraintLayout) rootView, flAvatar, imvThumbnail,
          ivPause, ivPlay, mView, tvName);
    }
    // getResourceName turns the failing numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
