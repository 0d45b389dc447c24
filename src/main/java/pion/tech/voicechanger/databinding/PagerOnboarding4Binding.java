/*
 * Binds the pager_onboarding_4 layout to four typed views: back and next labels plus an outer and
 * an inner frame. Both inflate overloads finish in bind. bind looks up ivBack, ivNext, layoutAds
 * and viewGroupAds in that order and stops at the first that is missing. A successful call returns
 * a fresh binding whose fields never change. A failed one throws with the missing id's resource
 * name, and the remaining views are never looked up.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

/**
 * Onboarding page 4: back and next buttons and a native ad area (layoutAds wraps
 * viewGroupAds); bind throws instead of leaving any field null.
 */
public final class PagerOnboarding4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivNext;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Only bind calls this, once each view has been found.
   */
  private PagerOnboarding4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView ivBack,
      @NonNull TextView ivNext, @NonNull FrameLayout layoutAds, @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.layoutAds = layoutAds;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnboarding4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is inflated detached so it can
   * take layout params from parent, then added by addView.
   */
  @NonNull
  public static PagerOnboarding4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_onboarding_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerOnboarding4Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view, whose
    // resource name goes into the exception.
    missingId: {
      // Back is looked up first, so if both labels are missing the exception reports iv_back.
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      TextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new PagerOnboarding4Binding((ConstraintLayout) rootView, ivBack, ivNext, layoutAds,
          viewGroupAds);
    }
    // Reached only through a break, with id set to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, so a layout edit that removes a view
    // fails at its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
