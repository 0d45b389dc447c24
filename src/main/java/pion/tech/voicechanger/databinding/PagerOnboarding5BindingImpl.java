/*
 * Implements the onboarding-page binding by mapping the views into a 25-slot array and tracking
 * pending updates in a bitmask. Each setter stores its value, sets its dirty bit under a lock,
 * notifies listeners and requests a rebind. executeBindings takes a snapshot of the bits, clears
 * them, and then touches only the views whose inputs changed. The no-ads flag picks the
 * backgrounds of the pro and normal buttons and the text of the buy button. The subscription type
 * tints one of three plan buttons blue, and each price string goes to its own text view. A full
 * invalidate also loads two fixed drawables.
 */
package pion.tech.voicechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;

public class PagerOnboarding5BindingImpl extends PagerOnboarding5Binding {

  /**
   * The layout has no included layouts, so mapBindings gets no include table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 12 through 24 of the bindings array. Slots 0 through 11 are the views
   * that carry expressions; mapBindings locates those by their tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_next, 12);
    sViewsWithIds.put(R.id.iv_back, 13);
    sViewsWithIds.put(R.id.tableLayout, 14);
    sViewsWithIds.put(R.id.viewIncludeAds, 15);
    sViewsWithIds.put(R.id.btnUseVersion, 16);
    sViewsWithIds.put(R.id.viewNoAds, 17);
    sViewsWithIds.put(R.id.txvWeekly, 18);
    sViewsWithIds.put(R.id.txvMonthly, 19);
    sViewsWithIds.put(R.id.txvYearly, 20);
    sViewsWithIds.put(R.id.txvDetailIap, 21);
    sViewsWithIds.put(R.id.linearLayout5, 22);
    sViewsWithIds.put(R.id.btnTermOfUse, 23);
    sViewsWithIds.put(R.id.btnRestore, 24);
  }
  /**
   * The root and the RoundedImageView have no public field, so they are kept here for the fixed
   * drawable bindings and tag clearing.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
  // Dirty flag values
  private long mDirtyFlags = -1L;

  public PagerOnboarding5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root and fills a 25-element array, indexed as
    // described by sViewsWithIds and the layout tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private PagerOnboarding5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are tracked. Each cast picks a fixed slot; for example btnBuyIap is
    // slot 11, btnPro is slot 4 and tvTitle is slot 2.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.TableLayout) bindings[14]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      );
    // Clears the tags that marked the expression-bearing views for mapBindings.
    this.btnBuyIap.setTag(null);
    this.btnMonthly.setTag(null);
    this.btnNormal.setTag(null);
    this.btnPro.setTag(null);
    this.btnWeekly.setTag(null);
    this.btnYearly.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvTitle.setTag(null);
    this.txvMonthlyPrice.setTag(null);
    this.txvWeekPrice.setTag(null);
    this.txvYearlyPrice.setTag(null);
    // Stores this binding on the root view so that it can be looked up from the view later.
    setRootTag(root);
    // Makes sure the first binding pass fills every view, including the fixed drawables.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough for a full pass, because every mask tested in executeBindings
        // includes 0x20. For example, 0x20 & 0x24 is nonzero.
        mDirtyFlags = 0x20L;
    }
    // Schedules executeBindings rather than running it here, so several setter calls are coalesced
    // into one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any dirty bit is still set from a setter or invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes a BR id to its typed setter. A value of the wrong type throws ClassCastException at
    // the cast.
    boolean variableSet = true;
    if (BR.isNoAdsVersion == variableId) {
      setIsNoAdsVersion((Boolean) variable);
    }
    else if (BR.currentSubsType == variableId) {
      setCurrentSubsType((pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType) variable);
    }
    else if (BR.monthlyPrice == variableId) {
      setMonthlyPrice((java.lang.String) variable);
    }
    else if (BR.yearlyPrice == variableId) {
      setYearlyPrice((java.lang.String) variable);
    }
    else if (BR.weeklyPrice == variableId) {
      setWeeklyPrice((java.lang.String) variable);
    }
    else {
      // An id this layout does not declare is ignored, and false tells the caller it was not
      // applied.
      variableSet = false;
    }
    return variableSet;
  }

    /**
     * The value is stored before the dirty bit is set, so a pass triggered by this change reads
     * the new value.
     */
    public void setIsNoAdsVersion(@Nullable Boolean IsNoAdsVersion) {
      this.mIsNoAdsVersion = IsNoAdsVersion;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.isNoAdsVersion);
      super.requestRebind();
    }
    public void setCurrentSubsType(@Nullable pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType CurrentSubsType) {
      this.mCurrentSubsType = CurrentSubsType;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.currentSubsType);
      super.requestRebind();
    }
    public void setMonthlyPrice(@Nullable String MonthlyPrice) {
      this.mMonthlyPrice = MonthlyPrice;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.monthlyPrice);
      super.requestRebind();
    }
    public void setWeeklyPrice(@Nullable String WeeklyPrice) {
      this.mWeeklyPrice = WeeklyPrice;
      synchronized(this) {
        // The weekly price uses bit 0x10 and the yearly price uses 0x8, so the masks in
        // executeBindings are 0x30 for weekly and 0x28 for yearly.
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(BR.weeklyPrice);
      super.requestRebind();
    }
    public void setYearlyPrice(@Nullable String YearlyPrice) {
      this.mYearlyPrice = YearlyPrice;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(BR.yearlyPrice);
      super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared under the same lock as the setters. A setter that runs after
      // this point sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are copied once, so every view in this pass uses the same snapshot.
    java.lang.Boolean isNoAdsVersion = mIsNoAdsVersion;
    pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType currentSubsType = mCurrentSubsType;
    java.lang.String monthlyPrice = mMonthlyPrice;
    java.lang.String yearlyPrice = mYearlyPrice;
    java.lang.String weeklyPrice = mWeeklyPrice;
    boolean booleanValueOfIsNoAdsVersion = false;
    android.graphics.drawable.Drawable btnProBackground = null;
    android.graphics.drawable.Drawable btnNormalBackground = null;

    java.lang.String stringBuyButtonText = null;
    // Runs when the no-ads flag changed (0x1) or on a full invalidate (0x20).
    if ((dirtyFlags & 0x21L) != 0) {

        if (isNoAdsVersion != null) {
            // read isNoAdsVersion.booleanValue()
            booleanValueOfIsNoAdsVersion = isNoAdsVersion.booleanValue();
        }
        if ((dirtyFlags & 0x21L) != 0) {
            if(booleanValueOfIsNoAdsVersion) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
        }
            // the pro button is highlighted for the no-ads version, the normal button otherwise
            if(booleanValueOfIsNoAdsVersion) {
                btnProBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPro.getContext(), R.drawable.bg_iap_select);
            }
            else {
                btnProBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPro.getContext(), R.drawable.bg_iap_un_select);
            }
            if(booleanValueOfIsNoAdsVersion) {
                btnNormalBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnNormal.getContext(), R.drawable.bg_iap_un_select);
            }
            else {
                btnNormalBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnNormal.getContext(), R.drawable.bg_iap_select);
            }
            // Both buttons and the buy text switch together on the same flag. For example, true
            // gives a selected pro background, an unselected normal background and the "buy this
            // version" string.
            if(booleanValueOfIsNoAdsVersion) {
                stringBuyButtonText = btnBuyIap.getResources().getString(R.string.buy_this_version);
            }
            else {
                stringBuyButtonText = btnBuyIap.getResources().getString(R.string.use_this_version);
            }
    }
    boolean currentSubsTypeWEEKLY = false;
    boolean currentSubsTypeMONTHLY = false;
    boolean currentSubsTypeYEARLY = false;
    int btnWeeklyTint = 0;
    int btnMonthlyTint = 0;
    int btnYearlyTint = 0;
    // Each comparison is an identity check against an enum constant. A null subscription type
    // makes all three flags false, so all three buttons are tinted white.
    if ((dirtyFlags & 0x22L) != 0) {
        if ((dirtyFlags & 0x22L) != 0) {
            // read (currentSubsType) == (pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType.WEEKLY)
            currentSubsTypeWEEKLY = (currentSubsType) == (pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType.WEEKLY);
            if((dirtyFlags & 0x22L) != 0) {
                if(currentSubsTypeWEEKLY) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read (currentSubsType) == (pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType.MONTHLY)
            currentSubsTypeMONTHLY = (currentSubsType) == (pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType.MONTHLY);
            if((dirtyFlags & 0x22L) != 0) {
                if(currentSubsTypeMONTHLY) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read (currentSubsType) == (pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType.YEARLY)
            currentSubsTypeYEARLY = (currentSubsType) == (pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType.YEARLY);
            if((dirtyFlags & 0x22L) != 0) {
                if(currentSubsTypeYEARLY) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
            // the selected subscription is tinted blue, the others white
            if(currentSubsTypeWEEKLY) {
                // getColorFromResource resolves the color through the view's context.
                btnWeeklyTint = getColorFromResource(btnWeekly, R.color.blue);
            }
            else {
                btnWeeklyTint = getColorFromResource(btnWeekly, R.color.white);
            }
            if(currentSubsTypeMONTHLY) {
                btnMonthlyTint = getColorFromResource(btnMonthly, R.color.blue);
            }
            else {
                btnMonthlyTint = getColorFromResource(btnMonthly, R.color.white);
            }
            if(currentSubsTypeYEARLY) {
                btnYearlyTint = getColorFromResource(btnYearly, R.color.blue);
            }
            else {
                btnYearlyTint = getColorFromResource(btnYearly, R.color.white);
            }
    }
    // Runs only on a full invalidate. Setter calls never set 0x20, so the two fixed drawables are
    // not reloaded through setDrawableByGlide when a price or flag changes.
    if ((dirtyFlags & 0x20L) != 0) {
        pion.tech.voicechanger.util.BindingAdapterKt.setDrawableByGlide(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_bg_iap_onboard));
        pion.tech.voicechanger.util.BindingAdapterKt.setDrawableByGlide(this.tvTitle, androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTitle.getContext(), R.drawable.iv_welcome_title));
    }

    // Uses the same mask as the block that computed these values. Without it, the null locals from
    // a skipped computation would be written to the views.
    if ((0x21L & dirtyFlags) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBuyIap, stringBuyButtonText);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnNormal, btnNormalBackground);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnPro, btnProBackground);
    }
    // The three tints were computed only under this same mask. On a build SDK below 21, the
    // buttons keep their existing tint.
    if ((0x22L & dirtyFlags) != 0) {
        // background tints need API 21
        if(getBuildSdkInt() >= 21) {
            btnMonthly.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(btnMonthlyTint));
            btnWeekly.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(btnWeeklyTint));
            btnYearly.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(btnYearlyTint));
        }
    }
    // For example, setMonthlyPrice sets 0x4. Then 0x24 & 0x4 is nonzero, while 0x28 & 0x4 and 0x30
    // & 0x4 are zero, so only txvMonthlyPrice is updated.
    if ((0x24L & dirtyFlags) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvMonthlyPrice, monthlyPrice);
    }
    // Yearly uses bit 0x8; together with the full-invalidate bit this gives 0x28.
    if ((0x28L & dirtyFlags) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvYearlyPrice, yearlyPrice);
    }
    // Weekly uses bit 0x10; together with the full-invalidate bit this gives 0x30.
    if ((0x30L & dirtyFlags) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvWeekPrice, weeklyPrice);
    }
  }
}
