/*
 * Wraps the pager_saved_video layout, whose root view is itself the RecyclerView that lists video
 * items, so getRoot() and rcvVideo return the same view.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pion.tech.voicechanger.R;

public final class PagerSavedVideoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvVideo;

  private PagerSavedVideoBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvVideo) {
    this.rootView = rootView;
    this.rcvVideo = rcvVideo;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerSavedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerSavedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards when requested. Either way the
    // result goes through bind.
    View root = inflater.inflate(R.layout.pager_saved_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerSavedVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The root is the list itself, so no child lookup is done. A root that is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView rcvVideo = (RecyclerView) rootView;

    return new PagerSavedVideoBinding((RecyclerView) rootView, rcvVideo);
  }
}
