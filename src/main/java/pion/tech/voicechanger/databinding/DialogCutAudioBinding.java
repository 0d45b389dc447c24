/*
 * Wraps the dialog_cut_audio views in typed fields: the AudioCutter view and four text buttons,
 * under a ConstraintLayout root. Both inflate overloads end in bind, which finds the views in
 * field order. bind builds no binding unless all of them exist.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.customview.AudioCutter;

import pion.tech.voicechanger.R;

/**
 * Typed references to the trim dialog of dialog_cut_audio: the cutter strip, the start and end
 * time labels and the two buttons. All five are required.
 */
public final class DialogCutAudioBinding implements ViewBinding {
  /**
   * Not public: callers reach the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnEndTime;

  @NonNull
  public final TextView btnStartTime;

  @NonNull
  public final TextView btnTrim;

  /**
   * If the view with id cutter is not an AudioCutter, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AudioCutter cutter;

  private DialogCutAudioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnEndTime, @NonNull TextView btnStartTime, @NonNull TextView btnTrim,
      @NonNull AudioCutter cutter) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEndTime = btnEndTime;
    this.btnStartTime = btnStartTime;
    this.btnTrim = btnTrim;
    this.cutter = cutter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCutAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left without parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCutAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cut_audio, parent, false);
    // An attaching inflate would return the parent instead of the layout's root. Adding the root
    // by hand keeps root pointing at the layout itself for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCutAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view, whose
    // resource name goes into the exception.
    missingId: {
      // The lookup order decides which id is reported when several are absent: btnCancel is
      // checked first and cutter last.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEndTime;
      TextView btnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btnStartTime;
      TextView btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.btnTrim;
      TextView btnTrim = ViewBindings.findChildViewById(rootView, id);
      if (btnTrim == null) {
        break missingId;
      }

      id = R.id.cutter;
      AudioCutter cutter = ViewBindings.findChildViewById(rootView, id);
      if (cutter == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new DialogCutAudioBinding((ConstraintLayout) rootView, btnCancel, btnEndTime,
          btnStartTime, btnTrim, cutter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
