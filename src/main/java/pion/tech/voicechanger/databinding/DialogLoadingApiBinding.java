/*
 * Gives typed access to the inflated dialog_loading_api layout through the data-binding runtime.
 * Every inflate overload ends in one of the two component forms, which call
 * ViewDataBinding.inflateInternal with R.layout.dialog_loading_api and return the concrete binding
 * the runtime maps to that id. The bind pair resolves an already inflated view by the same layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.R;

/**
 * Data binding for dialog_loading_api. The layout is a spinner with a short text; it has no views
 * read by code and no bindable variables, so it has no fields, setters or getters.
 */
public abstract class DialogLoadingApiBinding extends ViewDataBinding {
  /**
   * Called only by subclasses; _localFieldCount is the number of observable fields the subclass
   * tracks, which DialogLoadingApiBindingImpl passes as 0.
   */
  protected DialogLoadingApiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated root is added to root.
   */
  @NonNull
  public static DialogLoadingApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingApiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime picks the binding class from the layout id; the type argument only fixes the
    // static return type.
    return ViewDataBinding.<DialogLoadingApiBinding>inflateInternal(inflater, R.layout.dialog_loading_api, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLoadingApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingApiBinding>inflateInternal(inflater, R.layout.dialog_loading_api, null, false, component);
  }

  /**
   * Works only on a view inflated from dialog_loading_api, since the layout id is fixed.
   */
  public static DialogLoadingApiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingApiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the runtime yields a DialogLoadingApiBinding for this view.
    return (DialogLoadingApiBinding)bind(component, view, R.layout.dialog_loading_api);
  }
}
