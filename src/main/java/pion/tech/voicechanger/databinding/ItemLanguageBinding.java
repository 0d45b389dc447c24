/*
 * Declares the data-bound language list item: typed references to its two ConstraintLayouts and
 * thumbnail, plus one bindable LanguageSettingModel variable. The abstract setLanguage is left to
 * the subclass, which stores the model and schedules a rebind. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_language, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.voicechanger.R;
import pion.tech.voicechanger.framework.presentation.language.adapter.LanguageSettingModel;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RoundedImageView imvThumbnail;

  @NonNull
  public final ConstraintLayout mView;

  /**
   * Holds the model last passed to setLanguage, and is null until then. getLanguage returns it as
   * stored.
   */
  @Bindable
  protected LanguageSettingModel mLanguage;

  /**
   * _localFieldCount is the number of observable fields this binding tracks. The subclass passes
   * 0.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, RoundedImageView imvThumbnail, ConstraintLayout mView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.imvThumbnail = imvThumbnail;
    this.mView = mView;
  }

  public abstract void setLanguage(@Nullable LanguageSettingModel Language);

  @Nullable
  public LanguageSettingModel getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for it. It
    // attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.item_language, so the registered binding
    // type is this class.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
