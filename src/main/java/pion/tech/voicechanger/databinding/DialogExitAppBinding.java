/*
 * Turns an inflated dialog_exit_app view tree into a binding. inflate produces the tree and adds
 * it to a parent if asked. bind then finds the four views with ids in declaration order and
 * constructs the binding only when every one is there. The constructor is private, so bind is the
 * single route to an instance, and getRoot returns the ConstraintLayout it was given.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

/**
 * Typed references to the exit dialog of dialog_exit_app: its two answers and the native ad
 * slot (layoutAds, a card holding the viewGroupAds frame). All four are required.
 */
public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView; bind throws ClassCastException if the view with this id has another type.
   */
  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final TextView tvExitApp;

  @NonNull
  public final TextView tvNo;

  /**
   * Looked up by its own id from the root rather than through layoutAds, so it is found wherever
   * it sits under the root.
   */
  @NonNull
  public final FrameLayout viewGroupAds;

  private DialogExitAppBinding(@NonNull ConstraintLayout rootView, @NonNull CardView layoutAds,
      @NonNull TextView tvExitApp, @NonNull TextView tvNo, @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.layoutAds = layoutAds;
    this.tvExitApp = tvExitApp;
    this.tvNo = tvNo;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    // An attaching inflate would return parent rather than the layout root, which is why the root
    // is added here by hand before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view, whose
    // resource name goes into the exception.
    missingId: {
      // layoutAds is searched first, so a layout lacking both ad views reports layoutAds.
      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.tvExitApp;
      TextView tvExitApp = ViewBindings.findChildViewById(rootView, id);
      if (tvExitApp == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new DialogExitAppBinding((ConstraintLayout) rootView, layoutAds, tvExitApp, tvNo,
          viewGroupAds);
    }
    // Reached only through a break, with id still holding the id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
