/*
 * Wraps one processing-progress row: a LinearLayout holding an image, a ProgressBar and two
 * TextViews, one for the audio name and one for progress. Both inflate overloads inflate
 * R.layout.item_process_voice_effect unattached, optionally add it to parent, then call bind. bind
 * resolves the four children in a fixed order and stops at the first one missing. It then throws
 * with that view's resource name, so a returned binding has all four fields non-null.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

public final class ItemProcessVoiceEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView txvNameAudio;

  @NonNull
  public final TextView txvProgress;

  private ItemProcessVoiceEffectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ProgressBar pbProgress,
      @NonNull TextView txvNameAudio, @NonNull TextView txvProgress) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pbProgress = pbProgress;
    this.txvNameAudio = txvNameAudio;
    this.txvProgress = txvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessVoiceEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessVoiceEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees bind gets the row root. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_process_voice_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessVoiceEffectBinding bind(@NonNull View rootView) {
    // id holds the view to report when a lookup fails
    int id;
    // Each break leaves id on the view that failed. For example, if imageView and pbProgress
    // resolve but txvNameAudio does not, the message names txvNameAudio, and txvProgress is never
    // looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.txvNameAudio;
      TextView txvNameAudio = ViewBindings.findChildViewById(rootView, id);
      if (txvNameAudio == null) {
        break missingId;
      }

      id = R.id.txvProgress;
      TextView txvProgress = ViewBindings.findChildViewById(rootView, id);
      if (txvProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemProcessVoiceEffectBinding((LinearLayout) rootView, imageView, pbProgress,
          txvNameAudio, txvProgress);
    }
    // getResourceName gives the id's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
