/*
 * Finds the dialog_ai_singer views by id and exposes them as typed fields, with the LinearLayout
 * root returned by getRoot. inflate always inflates detached, adds the root to parent only on
 * request, and hands the root to bind. bind is also the entry point for a view inflated elsewhere,
 * and it stops at the first absent id.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;
import pion.tech.voicechanger.customview.WaveformView;

/**
 * Holds typed references to the six views with ids of the dialog_ai_singer layout; bind throws
 * instead of leaving any field null.
 */
public final class DialogAiSingerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar spinKit;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvWatchAd;

  @NonNull
  public final WaveformView waveFormView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private DialogAiSingerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvThumbnail,
      @NonNull ImageView ivPlay, @NonNull ProgressBar spinKit, @NonNull TextView tvBuyVip, @NonNull
      TextView tvWatchAd, @NonNull WaveformView waveFormView) {
    this.rootView = rootView;
    this.imvThumbnail = imvThumbnail;
    this.ivPlay = ivPlay;
    this.spinKit = spinKit;
    this.tvBuyVip = tvBuyVip;
    this.tvWatchAd = tvWatchAd;
    this.waveFormView = waveFormView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiSingerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached still lets the inflater build layout params from it.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ai_singer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiSingerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the absent view for the message
    // below. For example, a layout without ivPlay fails with that resource name, and the later
    // views are never searched.
    missingId: {
      id = R.id.imvThumbnail;
      ImageView imvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.spinKit;
      ProgressBar spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tvBuyVip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tvWatchAd;
      TextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.waveFormView;
      WaveformView waveFormView = ViewBindings.findChildViewById(rootView, id);
      if (waveFormView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogAiSingerBinding((LinearLayout) rootView, imvThumbnail, ivPlay, spinKit, tvBuyVip, tvWatchAd, waveFormView);
    }
    // Resolves the numeric id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
