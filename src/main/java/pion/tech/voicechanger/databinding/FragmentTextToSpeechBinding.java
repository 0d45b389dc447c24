/*
 * Holds typed references to the text-to-speech screen's root ConstraintLayout and seven children:
 * the back button, the change-voice text, the input EditText, two FrameLayouts, a label and the
 * toolbar. inflate builds the layout detached, optionally adds it to a parent, then hands it to
 * bind. bind resolves every child by id and throws on the first one that is missing, so it returns
 * a binding only when all seven are present.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

public final class FragmentTextToSpeechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChangeVoice;

  @NonNull
  public final EditText edtTextToSpeech;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final FrameLayout viewGroupAds;

  private FragmentTextToSpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnChangeVoice,
      @NonNull EditText edtTextToSpeech, @NonNull FrameLayout layoutAds,
      @NonNull TextView textView4, @NonNull ConstraintLayout toolbar,
      @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeVoice = btnChangeVoice;
    this.edtTextToSpeech = edtTextToSpeech;
    this.layoutAds = layoutAds;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextToSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextToSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added separately, so bind always receives
    // the layout root; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_text_to_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextToSpeechBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, btnBack first and viewGroupAds last; the first null result
    // breaks to the error path with id still set to that view's id.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeVoice;
      TextView btnChangeVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeVoice == null) {
        break missingId;
      }

      id = R.id.edtTextToSpeech;
      EditText edtTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (edtTextToSpeech == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view that is not this layout's root
      // fails here even if every child id was found.
      return new FragmentTextToSpeechBinding((ConstraintLayout) rootView, btnBack, btnChangeVoice,
          edtTextToSpeech, layoutAds, textView4, toolbar, viewGroupAds);
    }
    // getResourceName turns the numeric id into its resource name, so the NullPointerException
    // message reads as the missing id's name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
