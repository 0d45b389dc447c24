/*
 * Binds the language-section title row, whose whole layout is a single TextView. The same view
 * therefore fills both rootView and txvTitle. inflate inflates R.layout.item_language_title
 * unattached, optionally adds it to parent, and passes it to bind. bind only checks for null and
 * casts, with no child lookups.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pion.tech.voicechanger.R;

public final class ItemLanguageTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txvTitle;

  private ItemLanguageTitleBinding(@NonNull TextView rootView, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the TextView itself. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_language_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageTitleBinding bind(@NonNull View rootView) {
    // This explicit check rejects null at runtime despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title view; the cast throws ClassCastException if the layout's root is not a
    // TextView.
    TextView txvTitle = (TextView) rootView;

    return new ItemLanguageTitleBinding((TextView) rootView, txvTitle);
  }
}
