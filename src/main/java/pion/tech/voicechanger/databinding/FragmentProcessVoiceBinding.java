/*
 * Binds fragment_process_voice to its back and confirm icons, the RecyclerView rcvProcess, the
 * toolbar and the nested ad containers. inflate produces an unattached root, adds it to parent
 * when asked and passes it to bind. bind resolves six ids one by one. Only when all succeed does
 * it call the private constructor; otherwise it throws, naming the first id not found.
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

/**
 * Holds typed references to the six views with ids of the fragment_process_voice layout; bind
 * throws instead of leaving any field null.
 */
public final class FragmentProcessVoiceBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final RecyclerView rcvProcess;

  /**
   * A ConstraintLayout child, distinct from the ConstraintLayout root.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Only bind calls this, with every view already checked.
   */
  private FragmentProcessVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      btnBack, @NonNull ImageView btnOk, @NonNull FrameLayout layoutAds, @NonNull RecyclerView
      rcvProcess, @NonNull ConstraintLayout toolbar, @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.layoutAds = layoutAds;
    this.rcvProcess = rcvProcess;
    this.toolbar = toolbar;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching here would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_process_voice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the code after the block always knows which view
    // was missing.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.rcvProcess;
      // If the view under this id is not a RecyclerView, the assignment throws ClassCastException.
      RecyclerView rcvProcess = ViewBindings.findChildViewById(rootView, id);
      if (rcvProcess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, and the cast throws if it is another type.
      return new FragmentProcessVoiceBinding((ConstraintLayout) rootView, btnBack, btnOk, layoutAds, rcvProcess, toolbar, viewGroupAds);
    }
    // For example, with toolbar absent, the four earlier lookups pass and id holds R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
