/*
 * Binds the dialog_developer_info layout, where btnClose is the only view fetched by id and the
 * root must be a ConstraintLayout. Either inflate overload inflates the layout, attaches it if
 * asked, then passes it to bind. bind returns a binding only when btnClose is present and
 * otherwise throws, naming the id.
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
 * Typed access to dialog_developer_info, whose only looked-up view is the close button.
 */
public final class DialogDeveloperInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  /**
   * Reachable only through bind, so btnClose is never null in a built binding.
   */
  private DialogDeveloperInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeveloperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeveloperInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_developer_info, parent, false);
    // Attaching here rather than in the inflater keeps root as the layout's own root, since an
    // attaching inflate returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeveloperInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view, whose
    // resource name goes into the exception.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new DialogDeveloperInfoBinding((ConstraintLayout) rootView, btnClose);
    }
    // getResourceName gives the package-qualified name of btnClose for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
