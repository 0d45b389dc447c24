/*
 * Gives typed, non-null access to the back and confirm icons, the voice-record button, the audio
 * list and the toolbar of fragment_choose_audio. Both inflate overloads end in bind. bind walks
 * the five ids in a fixed order and builds the binding only when all of them resolve; otherwise it
 * throws a NullPointerException naming the first missing one. The instance only holds references
 * and keeps no state of its own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

/**
 * Holds typed references to the five views with ids of the fragment_choose_audio layout; bind
 * throws instead of leaving any field null.
 */
public final class FragmentChooseAudioBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final TextView btnVoiceRecord;

  @NonNull
  public final RecyclerView rcvAudio;

  /**
   * A child found by id, separate from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private FragmentChooseAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnOk, @NonNull TextView btnVoiceRecord, @NonNull RecyclerView rcvAudio,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.btnVoiceRecord = btnVoiceRecord;
    this.rcvAudio = rcvAudio;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_audio, parent, false);
    // parent is dereferenced here, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAudioBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the id that failed.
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

      id = R.id.btnVoiceRecord;
      TextView btnVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceRecord == null) {
        break missingId;
      }

      id = R.id.rcvAudio;
      RecyclerView rcvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rcvAudio == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is typed only by the assignment; if the view with this id is not a
      // ConstraintLayout, the implicit cast throws ClassCastException.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new FragmentChooseAudioBinding((ConstraintLayout) rootView, btnBack, btnOk, btnVoiceRecord, rcvAudio, toolbar);
    }
    // Reached only by a break. With every view present except rcvAudio, id still holds
    // R.id.rcvAudio and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
