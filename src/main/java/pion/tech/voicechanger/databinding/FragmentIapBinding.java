/*
 * Declares the binding for the fragment_iap layout as an abstract ViewDataBinding with three
 * parts: twenty-one public view references, four bindable variables and static factories. The
 * variables are the chosen subscription type and the weekly, monthly and yearly price strings. The
 * setters are abstract and the getters only read the protected fields, so a subclass does the work
 * of pushing a value into the views; in this document that subclass is FragmentIapBindingImpl,
 * whose setters store the field and schedule a rebind. Each inflate and bind overload funnels into
 * the ViewDataBinding helpers with layout fragment_iap and fills in DataBindingUtil's default
 * component when the caller gives none.
 */
package pion.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.R;
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5;

public abstract class FragmentIapBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuyIap;

  @NonNull
  public final ConstraintLayout btnMonthly;

  @NonNull
  public final TextView btnNormal;

  @NonNull
  public final TextView btnPro;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView btnTermOfUse;

  @NonNull
  public final ConstraintLayout btnWeekly;

  @NonNull
  public final ConstraintLayout btnYearly;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * Typed as ImageView; the subclass loads a fixed drawable into it on a full rebind.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final TextView txvDetailIap;

  @NonNull
  public final TextView txvMonthly;

  @NonNull
  public final TextView txvMonthlyPrice;

  @NonNull
  public final TextView txvWeekPrice;

  @NonNull
  public final TextView txvWeekly;

  @NonNull
  public final TextView txvYearly;

  @NonNull
  public final TextView txvYearlyPrice;

  @NonNull
  public final ConstraintLayout viewNoAds;

  /**
   * Last value given to setCurrentSubsType, null until a setter runs. The subclass treats null as
   * no plan selected and tints all three plan buttons white.
   */
  @Bindable
  protected OnboardingViewHolder5.SubscriptionType mCurrentSubsType;

  /**
   * The price strings are shown exactly as given; the subclass copies them into txvMonthlyPrice,
   * txvYearlyPrice and txvWeekPrice without formatting.
   */
  @Bindable
  protected String mMonthlyPrice;

  @Bindable
  protected String mYearlyPrice;

  @Bindable
  protected String mWeeklyPrice;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the subclass
   * passes 0. The view arguments arrive already found and are stored as they are.
   */
  protected FragmentIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuyIap, ConstraintLayout btnMonthly, TextView btnNormal, TextView btnPro,
      TextView btnRestore, TextView btnTermOfUse, ConstraintLayout btnWeekly,
      ConstraintLayout btnYearly, ImageView ivBack, ImageView ivNext, LinearLayout linearLayout5,
      TableLayout tableLayout, ImageView tvTitle, TextView txvDetailIap, TextView txvMonthly,
      TextView txvMonthlyPrice, TextView txvWeekPrice, TextView txvWeekly, TextView txvYearly,
      TextView txvYearlyPrice, ConstraintLayout viewNoAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyIap = btnBuyIap;
    this.btnMonthly = btnMonthly;
    this.btnNormal = btnNormal;
    this.btnPro = btnPro;
    this.btnRestore = btnRestore;
    this.btnTermOfUse = btnTermOfUse;
    this.btnWeekly = btnWeekly;
    this.btnYearly = btnYearly;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.linearLayout5 = linearLayout5;
    this.tableLayout = tableLayout;
    this.tvTitle = tvTitle;
    this.txvDetailIap = txvDetailIap;
    this.txvMonthly = txvMonthly;
    this.txvMonthlyPrice = txvMonthlyPrice;
    this.txvWeekPrice = txvWeekPrice;
    this.txvWeekly = txvWeekly;
    this.txvYearly = txvYearly;
    this.txvYearlyPrice = txvYearlyPrice;
    this.viewNoAds = viewNoAds;
  }

  /**
   * Abstract so that each setter can both store the value and mark it dirty. In the subclass the
   * call also fires notifyPropertyChanged and requests a rebind, so the views change when pending
   * bindings execute, not inside the setter.
   */
  public abstract void setCurrentSubsType(@Nullable OnboardingViewHolder5.SubscriptionType currentSubsType);

  @Nullable
  public OnboardingViewHolder5.SubscriptionType getCurrentSubsType() {
    return mCurrentSubsType;
  }

  public abstract void setMonthlyPrice(@Nullable String monthlyPrice);

  @Nullable
  public String getMonthlyPrice() {
    return mMonthlyPrice;
  }

  public abstract void setYearlyPrice(@Nullable String yearlyPrice);

  @Nullable
  public String getYearlyPrice() {
    return mYearlyPrice;
  }

  public abstract void setWeeklyPrice(@Nullable String weeklyPrice);

  @Nullable
  public String getWeeklyPrice() {
    return mWeeklyPrice;
  }

  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_iap into root, honouring attachToRoot, and returns the
    // binding built for that layout.
    return ViewDataBinding.<FragmentIapBinding>inflateInternal(inflater, R.layout.fragment_iap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached.
    return ViewDataBinding.<FragmentIapBinding>inflateInternal(inflater, R.layout.fragment_iap, null, false, component);
  }

  public static FragmentIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning a binding for fragment_iap, the layout id passed
    // along with the view.
    return (FragmentIapBinding)bind(component, view, R.layout.fragment_iap);
  }
}
