/*
 * Holds typed references to the views of the fragment_language layout: a ConstraintLayout root, an
 * ImageView button, a RecyclerView, a ConstraintLayout bar and four FrameLayouts. The inflate
 * methods and bind all end in bind, which looks up all seven children by id before calling the
 * private constructor, so an instance always has every field set. getRoot returns the root.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final FrameLayout layoutAdsTop;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final ConstraintLayout toolsBar;

  @NonNull
  public final FrameLayout viewGroupAds;

  @NonNull
  public final FrameLayout viewGroupAdsTop;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOk,
      @NonNull FrameLayout layoutAds, @NonNull FrameLayout layoutAdsTop,
      @NonNull RecyclerView rcvLanguage, @NonNull ConstraintLayout toolsBar,
      @NonNull FrameLayout viewGroupAds, @NonNull FrameLayout viewGroupAdsTop) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutAds = layoutAds;
    this.layoutAdsTop = layoutAdsTop;
    this.rcvLanguage = rcvLanguage;
    this.toolsBar = toolsBar;
    this.viewGroupAds = viewGroupAds;
    this.viewGroupAdsTop = viewGroupAdsTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and its root layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: parent only shapes the layout parameters, and the
    // view is added to it by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error below can name the view that was not found.
    int id;
    // Lookups run in field order and the first one that returns null breaks out. For example, with
    // rcvLanguage and viewGroupAds both absent, the error names rcvLanguage.
    missingId: {
      id = R.id.btnOk;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutAdsTop;
      FrameLayout layoutAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsTop == null) {
        break missingId;
      }

      id = R.id.rcvLanguage;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      ConstraintLayout toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      id = R.id.viewGroupAdsTop;
      FrameLayout viewGroupAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAdsTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, btnOk, layoutAds, layoutAdsTop,
          rcvLanguage, toolsBar, viewGroupAds, viewGroupAdsTop);
    }
    // Runs only after a break; the id becomes its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
