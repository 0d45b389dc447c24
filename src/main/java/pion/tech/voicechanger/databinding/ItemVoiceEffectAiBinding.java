/*
 * Exposes the five views of an AI voice-effect row as final fields filled by the subclass
 * constructor: the avatar frame, thumbnail, root layout, name text and tag text. No bindable
 * values are declared, so callers write to these views directly. All inflate and bind overloads
 * end in ViewDataBinding.inflateInternal or bind with the item_voice_effect_ai layout. They use
 * DataBindingUtil's default component when none is passed.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.voicechanger.R;

public abstract class ItemVoiceEffectAiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final RoundedImageView imvThumbnail;

  @NonNull
  public final ConstraintLayout mView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTagAi;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0.
   */
  protected ItemVoiceEffectAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAvatar, RoundedImageView imvThumbnail, ConstraintLayout mView, TextView tvName,
      TextView tvTagAi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAvatar = flAvatar;
    this.imvThumbnail = imvThumbnail;
    this.mView = mView;
    this.tvName = tvName;
    this.tvTagAi = tvTagAi;
  }

  @NonNull
  public static ItemVoiceEffectAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoiceEffectAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceEffectAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When it is non-null and attachToRoot is true, the row is added to root.
    return ViewDataBinding.<ItemVoiceEffectAiBinding>inflateInternal(inflater, R.layout.item_voice_effect_ai, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVoiceEffectAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceEffectAiBinding>inflateInternal(inflater, R.layout.item_voice_effect_ai, null, false, component);
  }

  public static ItemVoiceEffectAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceEffectAiBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class by the layout id, and the cast assumes the view was inflated
    // from item_voice_effect_ai.
    return (ItemVoiceEffectAiBinding)bind(component, view, R.layout.item_voice_effect_ai);
  }
}
