/*
 * Exposes the seven id-bearing views of fragment_process_video: a back icon, a thumbnail, the
 * video name, a progress bar with its text label, and a two-level ad container. Both inflate
 * overloads end in bind, which looks the ids up in a fixed order and builds the instance only when
 * all are present. A failed lookup leaves the last assigned id in place, and bind throws a
 * NullPointerException carrying that id's resource name.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

/**
 * Holds typed references to the views with ids of the fragment_process_video layout; bind throws
 * instead of leaving any field null.
 */
public final class FragmentProcessVideoBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final FrameLayout layoutAds;

  /**
   * pbProgress and txvProgress are separate views; updating one does not change the other.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView txvProgress;

  @NonNull
  public final TextView txvVideoName;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private FragmentProcessVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView imvThumbnail, @NonNull FrameLayout layoutAds, @NonNull ProgressBar pbProgress, @NonNull TextView txvProgress, @NonNull TextView txvVideoName, @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imvThumbnail = imvThumbnail;
    this.layoutAds = layoutAds;
    this.pbProgress = pbProgress;
    this.txvProgress = txvProgress;
    this.txvVideoName = txvVideoName;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_process_video, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessVideoBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups share one exit: every break lands after the block, where id names the view
    // that failed.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imvThumbnail;
      ImageView imvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      // If the view with this id is not a ProgressBar, the implicit cast throws ClassCastException
      // instead of the null check firing.
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.txvProgress;
      TextView txvProgress = ViewBindings.findChildViewById(rootView, id);
      if (txvProgress == null) {
        break missingId;
      }

      id = R.id.txvVideoName;
      TextView txvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (txvVideoName == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast throws unless rootView is a
      // ConstraintLayout.
      return new FragmentProcessVideoBinding((ConstraintLayout) rootView, btnBack, imvThumbnail, layoutAds, pbProgress, txvProgress, txvVideoName, viewGroupAds);
    }
    // For example, a layout missing txvVideoName fails after txvProgress is found, so id holds
    // R.id.txvVideoName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
