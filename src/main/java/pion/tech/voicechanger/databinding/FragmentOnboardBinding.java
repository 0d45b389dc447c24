/*
 * Binds fragment_onboard to three views: the onboarding ViewPager2 and the two nested FrameLayouts
 * of the ad area. inflate creates the tree detached, attaches it when asked and delegates to bind.
 * bind resolves layoutAds, viewGroupAds and vpMain in that order. It either returns a complete
 * instance or throws a NullPointerException naming the first id not found, so callers never see a
 * null field.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pion.tech.voicechanger.R;

/**
 * Holds the onboarding pager and the banner area under it (layoutAds wraps viewGroupAds, the
 * container the banner is inflated into); bind throws instead of leaving any field null.
 */
public final class FragmentOnboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ConstraintLayout it was cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutAds;

  /**
   * Searched by its own id across rootView's descendants, not by walking from layoutAds.
   */
  @NonNull
  public final FrameLayout viewGroupAds;

  @NonNull
  public final ViewPager2 vpMain;

  private FragmentOnboardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutAds,
      @NonNull FrameLayout viewGroupAds, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.layoutAds = layoutAds;
    this.viewGroupAds = viewGroupAds;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is inflated detached so it can
   * take layout params from parent, then added by addView.
   */
  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view, whose
    // resource name goes into the exception.
    missingId: {
      id = R.id.layoutAds;
      // findChildViewById checks only rootView's descendants, never rootView itself.
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      id = R.id.vpMain;
      // If the view with this id is of another class, the assignment throws ClassCastException.
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new FragmentOnboardBinding((ConstraintLayout) rootView, layoutAds, viewGroupAds,
          vpMain);
    }
    // For example, if layoutAds is found but viewGroupAds is not, id still equals
    // R.id.viewGroupAds and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
