/*
 * Wraps the inflated fragment_setting layout in typed references, one for each view the screen
 * uses. Both inflate overloads inflate the layout without attaching it, so the root still takes
 * layout params from parent. When asked, they add the root to parent themselves and then hand it
 * to bind. bind looks up each child by id in a fixed order. It either builds the binding with all
 * ten views or throws naming the first id it could not find. A built binding never changes, and
 * getRoot returns the same ConstraintLayout that was given to bind.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

/**
 * Holds typed references to the ten required views of the fragment_setting layout; bind throws
 * instead of leaving any field null.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDeveloper;

  @NonNull
  public final TextView btnGDPR;

  @NonNull
  public final TextView btnIapManager;

  @NonNull
  public final TextView btnLanguage;

  @NonNull
  public final TextView btnOpenInspector;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final TextView btnResetGDPR;

  @NonNull
  public final TextView btnResetIap;

  @NonNull
  public final TextView txvVersion;

  /**
   * Private, so bind is the only way to build one, and bind has already found every view.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnDeveloper, @NonNull TextView btnGDPR, @NonNull TextView btnIapManager,
      @NonNull TextView btnLanguage, @NonNull TextView btnOpenInspector,
      @NonNull TextView btnPolicy, @NonNull TextView btnResetGDPR, @NonNull TextView btnResetIap,
      @NonNull TextView txvVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeveloper = btnDeveloper;
    this.btnGDPR = btnGDPR;
    this.btnIapManager = btnIapManager;
    this.btnLanguage = btnLanguage;
    this.btnOpenInspector = btnOpenInspector;
    this.btnPolicy = btnPolicy;
    this.btnResetGDPR = btnResetGDPR;
    this.btnResetIap = btnResetIap;
    this.txvVersion = txvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view. Views
    // are checked in declaration order, and the later ones are not looked up at all.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when no descendant of rootView has the id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeveloper;
      TextView btnDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btnDeveloper == null) {
        break missingId;
      }

      id = R.id.btnGDPR;
      TextView btnGDPR = ViewBindings.findChildViewById(rootView, id);
      if (btnGDPR == null) {
        break missingId;
      }

      id = R.id.btnIapManager;
      TextView btnIapManager = ViewBindings.findChildViewById(rootView, id);
      if (btnIapManager == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      TextView btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnOpenInspector;
      TextView btnOpenInspector = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenInspector == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      TextView btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnResetGDPR;
      TextView btnResetGDPR = ViewBindings.findChildViewById(rootView, id);
      if (btnResetGDPR == null) {
        break missingId;
      }

      id = R.id.btnResetIap;
      TextView btnResetIap = ViewBindings.findChildViewById(rootView, id);
      if (btnResetIap == null) {
        break missingId;
      }

      id = R.id.txvVersion;
      TextView txvVersion = ViewBindings.findChildViewById(rootView, id);
      if (txvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout. A child of the wrong type
      // would already have thrown at its own assignment above.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnBack, btnDeveloper, btnGDPR,
          btnIapManager, btnLanguage, btnOpenInspector, btnPolicy, btnResetGDPR, btnResetIap,
          txvVersion);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException here, so a layout that drops one of the
    // ten ids fails at the first bind rather than at a later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
