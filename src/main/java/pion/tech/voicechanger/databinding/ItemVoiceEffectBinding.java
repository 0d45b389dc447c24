/*
 * Declares a voice-effect row: a frame, thumbnail and root LinearLayout as view fields, plus two
 * bound values, the effect name and a selection flag. The setters are abstract, so the subclass
 * can record which value changed and refresh the views. The getters return the stored field, which
 * is null until a setter runs. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with the item_voice_effect layout, with the component
 * defaulting through DataBindingUtil.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.voicechanger.R;

public abstract class ItemVoiceEffectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final RoundedImageView imvThumbnail;

  @NonNull
  public final LinearLayout mView;

  /**
   * This is a Boolean, so it stays null until set, and the subclass draws null as not selected.
   */
  @Bindable
  protected Boolean mIsSelect;

  @Bindable
  protected String mNameEffect;

  protected ItemVoiceEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain, RoundedImageView imvThumbnail, LinearLayout mView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.imvThumbnail = imvThumbnail;
    this.mView = mView;
  }

  public abstract void setIsSelect(@Nullable Boolean IsSelect);

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setNameEffect(@Nullable String NameEffect);

  @Nullable
  public String getNameEffect() {
    return mNameEffect;
  }

  @NonNull
  public static ItemVoiceEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoiceEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent, so it gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceEffectBinding>inflateInternal(inflater, R.layout.item_voice_effect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVoiceEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceEffectBinding>inflateInternal(inflater, R.layout.item_voice_effect, null, false, component);
  }

  public static ItemVoiceEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This returns the binding that bind finds for item_voice_effect, cast to this type. The cast
   * assumes the view came from that layout.
   */
  @Deprecated
  public static ItemVoiceEffectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoiceEffectBinding)bind(component, view, R.layout.item_voice_effect);
  }
}
