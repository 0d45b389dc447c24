/*
 * Base data binding for fragment_home. It exposes eleven views of the home screen as final fields,
 * plus one @Bindable Integer, currentScreen. The concrete subclass resolves the views and passes
 * them to the protected constructor, and it implements setCurrentScreen; getCurrentScreen only
 * reads the protected field. The static inflate and bind methods go through the data-binding
 * runtime keyed on R.layout.fragment_home, and the short forms fill in
 * DataBindingUtil.getDefaultComponent().
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.voicechanger.R;

/**
 * Typed view references plus one bindable variable for the fragment_home layout. The setter is
 * abstract; the subclass records the change and schedules a rebind that colours the Home and Tools
 * tabs of the bottom bar.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final ImageView btnPremium;

  @NonNull
  public final LinearLayout btnSaved;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout btnTool;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Typed as RoundedImageView from the com.makeramen library, so the layout must use that class
   * for this id.
   */
  @NonNull
  public final RoundedImageView view1;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewExit;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The page shown: 0 is Home, 1 is Tools; null counts as 0.
   */
  @Bindable
  protected Integer mCurrentScreen;

  /**
   * Views arrive already found, so this constructor does no lookup and cannot fail on a missing
   * id; _localFieldCount tells the runtime how many observable fields the subclass tracks.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnHome, ImageView btnPremium, LinearLayout btnSaved, ImageView btnSetting,
      LinearLayout btnTool, LinearLayout linearLayout, TextView textView,
      ConstraintLayout toolbar, RoundedImageView view1, View viewExit, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.btnPremium = btnPremium;
    this.btnSaved = btnSaved;
    this.btnSetting = btnSetting;
    this.btnTool = btnTool;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.viewExit = viewExit;
    this.viewPager = viewPager;
  }

  /**
   * Setting the variable does not update views at once; the change is applied on the next
   * binding pass.
   */
  public abstract void setCurrentScreen(@Nullable Integer currentScreen);

  /**
   * Returns the last value passed to the setter, or null if none was set.
   */
  @Nullable
  public Integer getCurrentScreen() {
    // Reads the field without a binding pass, so it reflects a set call at once even though the
    // views change later.
    return mCurrentScreen;
  }

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and takes no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_home with an explicit component; the result is the concrete binding
   * for that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent the inflated
    // view is added to.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * view must be the root of a fragment_home layout, since the binding is looked up by that layout
   * id and cast to this type.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the runtime returns a binding of another type for this
    // view.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
