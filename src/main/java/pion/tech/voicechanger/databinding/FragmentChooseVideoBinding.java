/*
 * Binds fragment_choose_video to fields for its back icon, the app's LoadingView and the video
 * RecyclerView. inflate creates the tree unattached, adds it to parent when asked and calls bind.
 * bind resolves btnBack, loadingView and rcvVideo in that order and throws on the first one that
 * is absent, so a returned instance never has a null field.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.customview.LoadingView;
import pion.tech.voicechanger.R;

/**
 * Holds typed references to the views with ids of the fragment_choose_video layout; bind throws
 * instead of leaving any field null.
 */
public final class FragmentChooseVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * An app custom view, found like the platform widgets: by id among rootView's descendants.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rcvVideo;

  private FragmentChooseVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull LoadingView loadingView, @NonNull RecyclerView rcvVideo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingView = loadingView;
    this.rcvVideo = rcvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_video, parent, false);
    // Added after inflation so the method still returns the layout root, not parent; parent must
    // be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // If the view with this id is not a LoadingView, the implicit cast of the generic result
      // throws ClassCastException.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rcvVideo;
      RecyclerView rcvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideo == null) {
        break missingId;
      }

      // The root cast needs rootView to be a ConstraintLayout.
      return new FragmentChooseVideoBinding((ConstraintLayout) rootView, btnBack, loadingView, rcvVideo);
    }
    // id holds the failed lookup. For example, it is R.id.loadingView when only btnBack was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
