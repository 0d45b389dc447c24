/*
 * Binds dialog_exit_edit_file to a LinearLayout root with two required text views, tvExit and
 * tvNo. inflate creates the tree detached, adds it to parent if asked, and always finishes in
 * bind. bind checks tvExit before tvNo.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

/**
 * Holds typed references to the two views with ids of the dialog_exit_edit_file layout; bind throws
 * instead of leaving any field null.
 */
public final class DialogExitEditFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvNo;

  /**
   * Private; every instance comes from bind with both views found.
   */
  private DialogExitEditFileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExit,
      @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitEditFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitEditFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exit_edit_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitEditFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new DialogExitEditFileBinding((LinearLayout) rootView, tvExit, tvNo);
    }
    // For example, a layout lacking tvNo reaches here with id set to R.id.tvNo, and that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
