/*
 * Wraps an inflated pager_home_main layout and holds typed references to nine of its child views,
 * all resolved once in bind. inflate builds the view tree against the optional parent, attaches it
 * by hand when asked and then delegates to bind, so both entry points yield the same kind of
 * object. bind looks up each child id in a fixed order and stops at the first one not found,
 * turning its id into a resource name for the exception. The constructor therefore only ever
 * receives non-null views.
 */
package pion.tech.voicechanger.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.voicechanger.R;

/**
 * A view binding class for the layout file <code>pager_home_main.xml</code>.
 *
 * <h3>Views included:</h3>
 * <ul>
 * <li>FrameLayout <code>adViewGroupBototm</code></li>
 * <li>FrameLayout <code>adViewGroupMid</code></li>
 * <li>FrameLayout <code>adViewGroupTop</code></li>
 * <li>CardView <code>layoutAdsBottom</code></li>
 * <li>CardView <code>layoutAdsMid</code></li>
 * <li>CardView <code>layoutAdsTop</code></li>
 * <li>RecyclerView <code>rcvListVoiceEffect</code></li>
 * <li>ScrollView <code>scroll_layout</code></li>
 * <li>TextView <code>textView3</code></li>
 * </ul>
 *
 * @see {@link PagerHomeMainBinding#inflate inflate} to get a binding object from its layout resource
 * @see {@link PagerHomeMainBinding#bind bind} to get a binding object from an already-inflated View
 */
public final class PagerHomeMainBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the passed view to ConstraintLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor and is non-null because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final FrameLayout adViewGroupBototm;

  @NonNull
  public final FrameLayout adViewGroupMid;

  @NonNull
  public final FrameLayout adViewGroupTop;

  @NonNull
  public final CardView layoutAdsBottom;

  @NonNull
  public final CardView layoutAdsMid;

  @NonNull
  public final CardView layoutAdsTop;

  @NonNull
  public final RecyclerView rcvListVoiceEffect;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView textView3;

  /**
   * Private so instances come only from bind, which performs the lookups and null checks.
   */
  private PagerHomeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroupBototm,
      @NonNull FrameLayout adViewGroupMid, @NonNull FrameLayout adViewGroupTop,
      @NonNull CardView layoutAdsBottom, @NonNull CardView layoutAdsMid,
      @NonNull CardView layoutAdsTop, @NonNull RecyclerView rcvListVoiceEffect,
      @NonNull ScrollView scrollLayout, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.adViewGroupBototm = adViewGroupBototm;
    this.adViewGroupMid = adViewGroupMid;
    this.adViewGroupTop = adViewGroupTop;
    this.layoutAdsBottom = layoutAdsBottom;
    this.layoutAdsMid = layoutAdsMid;
    this.layoutAdsTop = layoutAdsTop;
    this.rcvListVoiceEffect = rcvListVoiceEffect;
    this.scrollLayout = scrollLayout;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @SuppressLint("InlinedApi")
  @NonNull
  public static PagerHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, and attaching below
    // lets bind always receive the layout root itself rather than the parent. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pager_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("UseOfBindingsWithViewGroups")
  @NonNull
  public static PagerHomeMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labeled block: any break leaves it past the return, landing on the exception code with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.adViewGroupBototm;
      // The lookup searches only within rootView's children, so a view with this id elsewhere on
      // screen is not found.
      FrameLayout adViewGroupBototm = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroupBototm == null) {
        break missingId;
      }

      id = R.id.adViewGroupMid;
      FrameLayout adViewGroupMid = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroupMid == null) {
        break missingId;
      }

      id = R.id.adViewGroupTop;
      FrameLayout adViewGroupTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroupTop == null) {
        break missingId;
      }

      id = R.id.layoutAdsBottom;
      CardView layoutAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBottom == null) {
        break missingId;
      }

      id = R.id.layoutAdsMid;
      CardView layoutAdsMid = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsMid == null) {
        break missingId;
      }

      id = R.id.layoutAdsTop;
      CardView layoutAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsTop == null) {
        break missingId;
      }

      id = R.id.rcvListVoiceEffect;
      RecyclerView rcvListVoiceEffect = ViewBindings.findChildViewById(rootView, id);
      if (rcvListVoiceEffect == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new PagerHomeMainBinding((ConstraintLayout) rootView, adViewGroupBototm,
          adViewGroupMid, adViewGroupTop, layoutAdsBottom, layoutAdsMid, layoutAdsTop,
          rcvListVoiceEffect, scrollLayout, textView3);
    }
    // For example, if textView3 is absent, id equals R.id.textView3 and getResourceName yields its
    // full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
