/*
 * Declares an abstract data-binding holder for the item_voice_effect_config layout, exposing three
 * SeekBar views and three nullable Integer values. Callers get an instance from an inflate
 * overload, which inflates that layout, or from bind, which wraps a view already inflated from it.
 * Every overload funnels into ViewDataBinding, using the default binding component unless one is
 * given. The value setters are abstract, so a subclass must store each value and schedule the view
 * refresh, while the getters here only return the stored fields.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.R;

public abstract class ItemVoiceEffectConfigBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar sbEffect;

  @NonNull
  public final SeekBar sbSound;

  @NonNull
  public final SeekBar sbVoice;

  /**
   * Backing fields for the three values; they start null and are written only by subclass setters,
   * which the getters below read back.
   */
  @Bindable
  protected Integer mValueEffect;

  @Bindable
  protected Integer mValueSound;

  @Bindable
  protected Integer mValueVoice;

  protected ItemVoiceEffectConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar sbEffect, SeekBar sbSound, SeekBar sbVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbEffect = sbEffect;
    this.sbSound = sbSound;
    this.sbVoice = sbVoice;
  }

  /**
   * Implementations must record the value in mValueEffect before the next binding pass reads it.
   */
  public abstract void setValueEffect(@Nullable Integer valueEffect);

  @Nullable
  public Integer getValueEffect() {
    return mValueEffect;
  }

  public abstract void setValueSound(@Nullable Integer valueSound);

  @Nullable
  public Integer getValueSound() {
    return mValueSound;
  }

  public abstract void setValueVoice(@Nullable Integer valueVoice);

  @Nullable
  public Integer getValueVoice() {
    return mValueVoice;
  }

  @NonNull
  public static ItemVoiceEffectConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoiceEffectConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoiceEffectConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceEffectConfigBinding>inflateInternal(inflater, R.layout.item_voice_effect_config, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVoiceEffectConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no layout params from a container and is
    // not attached.
    return ViewDataBinding.<ItemVoiceEffectConfigBinding>inflateInternal(inflater, R.layout.item_voice_effect_config, null, false, component);
  }

  public static ItemVoiceEffectConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceEffectConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemVoiceEffectConfigBinding)bind(component, view, R.layout.item_voice_effect_config);
  }
}
