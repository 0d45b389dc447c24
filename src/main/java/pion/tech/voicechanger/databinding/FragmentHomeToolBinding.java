/*
 * Holds typed references to the views of the fragment_home_tool layout: a ConstraintLayout root
 * with three CardView buttons, their background images, a bubble image, a text view, an ad card
 * and two FrameLayouts. Callers either inflate the layout through one of the inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which looks up every child by id
 * before it calls the private constructor, so an instance never exists with a missing view. The
 * public fields are final and set once, and getRoot returns the root.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

public final class FragmentHomeToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final CardView btnTextToSpeech;

  @NonNull
  public final CardView btnVideoVoiceChanger;

  @NonNull
  public final CardView btnVoiceChanger;

  @NonNull
  public final ImageView imgBubble;

  @NonNull
  public final ImageView imvBgTextToSpeech;

  @NonNull
  public final ImageView imvBgVideoVoiceChanger;

  @NonNull
  public final ImageView imvBgVoiceChanger;

  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final FrameLayout voiceChangerContainer;

  /**
   * Private so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private FragmentHomeToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull CardView btnTextToSpeech,
      @NonNull CardView btnVideoVoiceChanger, @NonNull CardView btnVoiceChanger,
      @NonNull ImageView imgBubble, @NonNull ImageView imvBgTextToSpeech,
      @NonNull ImageView imvBgVideoVoiceChanger, @NonNull ImageView imvBgVoiceChanger,
      @NonNull CardView layoutAds, @NonNull TextView textView2,
      @NonNull FrameLayout voiceChangerContainer) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnTextToSpeech = btnTextToSpeech;
    this.btnVideoVoiceChanger = btnVideoVoiceChanger;
    this.btnVoiceChanger = btnVoiceChanger;
    this.imgBubble = imgBubble;
    this.imvBgTextToSpeech = imvBgTextToSpeech;
    this.imvBgVideoVoiceChanger = imvBgVideoVoiceChanger;
    this.imvBgVoiceChanger = imvBgVoiceChanger;
    this.layoutAds = layoutAds;
    this.textView2 = textView2;
    this.voiceChangerContainer = voiceChangerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back detached and its root layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent is used only to build fitting layout
    // parameters and the view is added by hand below; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeToolBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it names the view that
    // was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the constructor
    // call. Lookups run in field order, so if both btnVoiceChanger and layoutAds are absent, the
    // message names btnVoiceChanger.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btnTextToSpeech;
      CardView btnTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnTextToSpeech == null) {
        break missingId;
      }

      id = R.id.btnVideoVoiceChanger;
      CardView btnVideoVoiceChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoVoiceChanger == null) {
        break missingId;
      }

      id = R.id.btnVoiceChanger;
      CardView btnVoiceChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceChanger == null) {
        break missingId;
      }

      id = R.id.imgBubble;
      ImageView imgBubble = ViewBindings.findChildViewById(rootView, id);
      if (imgBubble == null) {
        break missingId;
      }

      id = R.id.imvBgTextToSpeech;
      ImageView imvBgTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (imvBgTextToSpeech == null) {
        break missingId;
      }

      id = R.id.imvBgVideoVoiceChanger;
      ImageView imvBgVideoVoiceChanger = ViewBindings.findChildViewById(rootView, id);
      if (imvBgVideoVoiceChanger == null) {
        break missingId;
      }

      id = R.id.imvBgVoiceChanger;
      ImageView imvBgVoiceChanger = ViewBindings.findChildViewById(rootView, id);
      if (imvBgVoiceChanger == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.voiceChangerContainer;
      FrameLayout voiceChangerContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceChangerContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeToolBinding((ConstraintLayout) rootView, adViewGroup, btnTextToSpeech,
          btnVideoVoiceChanger, btnVoiceChanger, imgBubble, imvBgTextToSpeech,
          imvBgVideoVoiceChanger, imvBgVoiceChanger, layoutAds, textView2, voiceChangerContainer);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
