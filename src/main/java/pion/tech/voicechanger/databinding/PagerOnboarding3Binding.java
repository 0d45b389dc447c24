/*
 * Binds the pager_onboarding_3 layout to three typed views: two frame containers and the swipe
 * label. Both inflate overloads route to bind. bind checks adViewGroup, layoutAds and txvSwipe in
 * that order and throws for the first one that is absent. Unlike the other onboarding bindings,
 * the inner container field here is named adViewGroup rather than viewGroupAds.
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
 * Third onboarding page: a full-screen native ad area (layoutAds wraps adViewGroup) and the
 * swipe hint drawn over it. It has no buttons.
 */
public final class PagerOnboarding3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final TextView txvSwipe;

  /**
   * Private; bind builds it only once all three views are found.
   */
  private PagerOnboarding3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull FrameLayout layoutAds,
      @NonNull TextView txvSwipe) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.layoutAds = layoutAds;
    this.txvSwipe = txvSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnboarding3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is inflated detached so it can
   * take layout params from parent, then added by addView.
   */
  @NonNull
  public static PagerOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_onboarding_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerOnboarding3Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view, whose
    // resource name goes into the exception.
    missingId: {
      // The inner container is checked before its wrapper layoutAds, so if both are absent the
      // message names adViewGroup.
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.txvSwipe;
      TextView txvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (txvSwipe == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new PagerOnboarding3Binding((ConstraintLayout) rootView, adViewGroup, layoutAds,
          txvSwipe);
    }
    // Reached only by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, and the failure is thrown as
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
