/*
 * Base data binding for fragment_saved. It holds the back icon, the ViewPager2 and one @Bindable
 * Integer, currentMode. The concrete subclass resolves the views, passes them to the protected
 * constructor and implements setCurrentMode; getCurrentMode reads the value back from
 * mCurrentMode. The static inflate and bind methods all go through the data-binding runtime keyed
 * on R.layout.fragment_saved, and the short forms supply DataBindingUtil.getDefaultComponent().
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pion.tech.voicechanger.R;

/**
 * Typed view references plus one bindable variable for the fragment_saved layout. The setter is
 * abstract; the subclass records the change and schedules a rebind that colours the Audio and Video
 * tab labels.
 */
public abstract class FragmentSavedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The page shown: 0 audio, 1 video.
   */
  @Bindable
  protected Integer mCurrentMode;

  /**
   * Takes views already located, so a missing id cannot fail here; _localFieldCount is the number
   * of observable fields the subclass watches.
   */
  protected FragmentSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.viewPager = viewPager;
  }

  /**
   * Setting the variable does not update views at once; the change is applied on the next
   * binding pass.
   */
  public abstract void setCurrentMode(@Nullable Integer currentMode);

  /**
   * Returns the last value passed to the setter, or null if none was set.
   */
  @Nullable
  public Integer getCurrentMode() {
    // Reads the field directly, so it reflects a set call before any binding pass runs.
    return mCurrentMode;
  }

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_saved with an explicit component; the result is the concrete binding
   * for that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSavedBinding>inflateInternal(inflater, R.layout.fragment_saved, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<FragmentSavedBinding>inflateInternal(inflater, R.layout.fragment_saved, null, false, component);
  }

  /**
   * view must be the root of a fragment_saved layout, since the binding is looked up by that layout
   * id and cast to this type.
   */
  public static FragmentSavedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding the runtime finds for this view is not a
    // FragmentSavedBinding.
    return (FragmentSavedBinding)bind(component, view, R.layout.fragment_saved);
  }
}
