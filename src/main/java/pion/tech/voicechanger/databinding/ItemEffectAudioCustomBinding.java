/*
 * Wraps one inflated effect row, a LinearLayout root holding a CheckBox and a TableLayout, as
 * typed fields so callers skip repeated view lookups. Both inflate overloads inflate
 * R.layout.item_effect_audio_custom without attaching and then pass the root to bind, which looks
 * up the children. bind is also usable on a view that is already inflated. It fails with an
 * exception naming the first missing child, so a returned binding always has every field set.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

public final class ItemEffectAudioCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbIsActive;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TableLayout tableLayout;

  private ItemEffectAudioCustomBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbIsActive, @NonNull LinearLayout linearLayout,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.cbIsActive = cbIsActive;
    this.linearLayout = linearLayout;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectAudioCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectAudioCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so bind always receives the
    // row's own root, not the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_effect_audio_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectAudioCustomBinding bind(@NonNull View rootView) {
    // id holds the view to report when a lookup fails
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing view's id. The
    // code after the block uses it for the message. The only way to reach that code is a missing
    // child.
    missingId: {
      id = R.id.cbIsActive;
      CheckBox cbIsActive = ViewBindings.findChildViewById(rootView, id);
      if (cbIsActive == null) {
        break missingId;
      }

      // The row root serves directly as linearLayout with no lookup. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      return new ItemEffectAudioCustomBinding((LinearLayout) rootView, cbIsActive, linearLayout,
          tableLayout);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, which makes the
    // exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
