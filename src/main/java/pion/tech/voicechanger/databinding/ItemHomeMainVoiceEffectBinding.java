/*
 * Wraps an inflated home voice-effect item, whose root is a ConstraintLayout, and exposes its
 * RoundedImageView thumbnail as a field. inflate inflates R.layout.item_home_main_voice_effect
 * unattached, optionally adds it to parent, then hands the root to bind. bind finds the thumbnail
 * or throws with its resource name, so a returned binding never holds a null thumbnail.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.voicechanger.R;

public final class ItemHomeMainVoiceEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imvThumbnail;

  private ItemHomeMainVoiceEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imvThumbnail) {
    this.rootView = rootView;
    this.imvThumbnail = imvThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainVoiceEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainVoiceEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item root itself. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_home_main_voice_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainVoiceEffectBinding bind(@NonNull View rootView) {
    // id holds the view to report when a lookup fails
    int id;
    // A null lookup breaks here, leaving id on imvThumbnail so the message below names it.
    missingId: {
      id = R.id.imvThumbnail;
      RoundedImageView imvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imvThumbnail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemHomeMainVoiceEffectBinding((ConstraintLayout) rootView, imvThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
