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
 * A view binding class for the layout file <code>pager_ai_voice.xml</code>.
 *
 * @see {@link PagerAiVoiceBinding#inflate inflate} to get a binding object from its layout resource
 * @see {@link PagerAiVoiceBinding#bind bind} to get a binding object from an already-inflated View
 */
public final class PagerAiVoiceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * A combination of {@link RecyclerView recyclerView} and {@link
   * PagerAiVoiceBinding#getRoot getRoot}.
   */
  @NonNull
  public final RecyclerView rcvListSinger;

  private PagerAiVoiceBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvListSinger) {
    this.rootView = rootView;
    this.rcvListSinger = rcvListSinger;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerAiVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InlinedApi")
  @NonNull
  public static PagerAiVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the RecyclerView itself rather than parent.
    View root = inflater.inflate(R.layout.pager_ai_voice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("UseOfBindingsWithViewGroups")
  @NonNull
  public static PagerAiVoiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the list itself, so rcvListSinger and getRoot() are the same
    // RecyclerView. A root of another type fails the cast.
    RecyclerView rcvListSinger = (RecyclerView) rootView;

    return new PagerAiVoiceBinding((RecyclerView) rootView, rcvListSinger);
  }
}
