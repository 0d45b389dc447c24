/*
 * Holds typed references to the views of the pager_onboarding_5 layout, plus five bindable values
 * that drive it: a no-ads flag, the selected subscription type, and weekly, monthly and yearly
 * price strings. The setters are abstract, so a subclass stores each value and schedules the view
 * update; the getters here only return what was last stored. Every static inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with R.layout.pager_onboarding_5.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class PagerOnboarding5Binding extends ViewDataBinding {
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
  public final TextView btnUseVersion;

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
  public final ConstraintLayout viewIncludeAds;

  @NonNull
  public final ConstraintLayout viewNoAds;

  /**
   * A null value is read as false when bindings run, so the normal button is shown as selected and
   * the buy button gets the "use this version" text.
   */
  @Bindable
  protected Boolean mIsNoAdsVersion;

  /**
   * Null, or any value other than WEEKLY, MONTHLY or YEARLY, leaves all three plan buttons tinted
   * white.
   */
  @Bindable
  protected OnboardingViewHolder5.SubscriptionType mCurrentSubsType;

  /**
   * Each price string is shown as given in its matching price text view. Changing one price
   * refreshes only that view.
   */
  @Bindable
  protected String mMonthlyPrice;

  @Bindable
  protected String mWeeklyPrice;

  @Bindable
  protected String mYearlyPrice;

  /**
   * _localFieldCount is the number of observable fields the binding listens to. The view arguments
   * arrive already cast from the slots the subclass reads out of the mapped bindings array.
   */
  protected PagerOnboarding5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuyIap, ConstraintLayout btnMonthly, TextView btnNormal, TextView btnPro,
      TextView btnRestore, TextView btnTermOfUse, TextView btnUseVersion,
      ConstraintLayout btnWeekly, ConstraintLayout btnYearly, ImageView ivBack,
      ImageView ivNext, LinearLayout linearLayout5, TableLayout tableLayout, ImageView tvTitle,
      TextView txvDetailIap, TextView txvMonthly, TextView txvMonthlyPrice,
      TextView txvWeekPrice, TextView txvWeekly, TextView txvYearly, TextView txvYearlyPrice,
      ConstraintLayout viewIncludeAds, ConstraintLayout viewNoAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyIap = btnBuyIap;
    this.btnMonthly = btnMonthly;
    this.btnNormal = btnNormal;
    this.btnPro = btnPro;
    this.btnRestore = btnRestore;
    this.btnTermOfUse = btnTermOfUse;
    this.btnUseVersion = btnUseVersion;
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
    this.viewIncludeAds = viewIncludeAds;
    this.viewNoAds = viewNoAds;
  }

  /**
   * An implementation takes effect on the next binding pass, not at once. Reading the views right
   * after this call can still show the old state.
   */
  public abstract void setIsNoAdsVersion(@Nullable Boolean IsNoAdsVersion);

  /**
   * Returns the last stored value, which may be null when nothing has been set yet.
   */
  @Nullable
  public Boolean getIsNoAdsVersion() {
    return mIsNoAdsVersion;
  }

  public abstract void setCurrentSubsType(
      @Nullable OnboardingViewHolder5.SubscriptionType CurrentSubsType);

  @Nullable
  public OnboardingViewHolder5.SubscriptionType getCurrentSubsType() {
    return mCurrentSubsType;
  }

  public abstract void setMonthlyPrice(@Nullable String MonthlyPrice);

  @Nullable
  public String getMonthlyPrice() {
    return mMonthlyPrice;
  }

  public abstract void setWeeklyPrice(@Nullable String WeeklyPrice);

  @Nullable
  public String getWeeklyPrice() {
    return mWeeklyPrice;
  }

  public abstract void setYearlyPrice(@Nullable String YearlyPrice);

  @Nullable
  public String getYearlyPrice() {
    return mYearlyPrice;
  }

  /**
   * Uses the default binding component, so any binding adapters configured on it apply.
   */
  @NonNull
  public static PagerOnboarding5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagerOnboarding5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagerOnboarding5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerOnboarding5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding that is attached to its root. When attachToRoot
    // is true, the new views are added to root.
    return ViewDataBinding.<PagerOnboarding5Binding>inflateInternal(inflater, R.layout.pager_onboarding_5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PagerOnboarding5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach. The caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<PagerOnboarding5Binding>inflateInternal(inflater, R.layout.pager_onboarding_5, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PagerOnboarding5Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pager_onboarding_5 layout, because the result of bind is cast
    // to this type.
    return (PagerOnboarding5Binding)bind(component, view, R.layout.pager_onboarding_5);
  }
}
