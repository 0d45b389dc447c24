/*
 * Wraps the dialog_record layout in final fields, so callers reach its timer label and three
 * buttons without findViewById. inflate creates the layout unattached, adds it to the parent when
 * asked, and hands the root to bind. bind looks up each child in turn and either builds the
 * instance through the private constructor or throws, naming the first id it could not find.
 * Nothing is cached or shared between instances.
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

import pion.tech.voicechanger.R;

/**
 * Typed references to the recording dialog of dialog_record: the elapsed-time label and the
 * record, stop and cancel buttons. All four are required.
 */
public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView btnStop;

  @NonNull
  public final TextView txvCurrentTime;

  private DialogRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnRecord, @NonNull TextView btnStop, @NonNull TextView txvCurrentTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRecord = btnRecord;
    this.btnStop = btnStop;
    this.txvCurrentTime = txvCurrentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no params, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    // Adding the view after inflating with attachToRoot false keeps the returned view as the
    // layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind runs whether or not the root was attached; a missing id surfaces here as a
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view, whose
    // resource name goes into the exception.
    missingId: {
      id = R.id.btnCancel;
      // If the view with this id is not a TextView, the implicit cast of the generic result throws
      // ClassCastException before the null check.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnStop;
      TextView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.txvCurrentTime;
      TextView txvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentTime == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new DialogRecordBinding((ConstraintLayout) rootView, btnCancel, btnRecord, btnStop,
          txvCurrentTime);
    }
    // Reached only by a break. If btnRecord is missing, btnCancel was found and id was last set to
    // R.id.btnRecord, so getResourceName gives that resource's package:id/btnRecord name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
