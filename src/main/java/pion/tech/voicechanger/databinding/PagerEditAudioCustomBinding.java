package pion.tech.voicechanger.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pion.tech.voicechanger.R;

/**
 * A view binding class for the layout file <code>pager_edit_audio_custom.xml</code>.
 *
 * @see {@link PagerEditAudioCustomBinding#inflate inflate} to get a binding object from its layout resource
 * @see {@link PagerEditAudioCustomBinding#bind bind} to get a binding object from an already-inflated View
 */
public final class PagerEditAudioCustomBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * A combination of {@link RecyclerView recyclerView} and {@link
   * PagerEditAudioCustomBinding#getRoot getRoot}.
   */
  @NonNull
  public final RecyclerView rcvListCustom;

  private PagerEditAudioCustomBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvListCustom) {
    this.rootView = rootView;
    this.rcvListCustom = rcvListCustom;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerEditAudioCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InlinedApi")
  @NonNull
  public static PagerEditAudioCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the RecyclerView itself rather than parent.
    View root = inflater.inflate(R.layout.pager_edit_audio_custom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("UseOfBindingsWithViewGroups")
  @NonNull
  public static PagerEditAudioCustomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the list itself, so rcvListCustom and getRoot() are the same
    // RecyclerView. A root of another type fails the cast.
    RecyclerView rcvListCustom = (RecyclerView) rootView;

    return new PagerEditAudioCustomBinding((RecyclerView) rootView, rcvListCustom);
  }
}
