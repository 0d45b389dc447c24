/*
 * Implements the fragment_iap binding in three steps: it finds the views once in the constructor,
 * stores the four variables through its setters, and pushes them into the views in
 * executeBindings. Setters and executeBindings share mDirtyFlags, a bit set guarded by
 * synchronized(this). Each setter sets its own bit and requests a rebind, and executeBindings
 * copies and clears the bits, then updates only the views whose inputs changed. The subscription
 * type recolours the three plan buttons and each price fills its text view. The two fixed
 * drawables are applied only on a full rebind.
 */
package pion.tech.voicechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import pion.tech.voicechanger.BR;
import pion.tech.voicechanger.R;
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5;
import pion.tech.voicechanger.util.BindingAdapterKt;

public class FragmentIapBindingImpl extends FragmentIapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Target of the background drawable on full rebinds; FragmentIapBinding has no public field
     * for it.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    /**
     * Bits: 0x1 subscription type, 0x2 monthly price, 0x4 yearly price, 0x8 weekly price, 0x10
     * everything. The field starts at -1 (all bits set) until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Maps view ids to slots 9 to 22 of the bindings array. Slots 0 to 8 hold the views that
        // receive bound values; mapBindings finds those by their binding tags, not through this
        // map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_next, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tableLayout, 11);
        sViewsWithIds.put(R.id.btnNormal, 12);
        sViewsWithIds.put(R.id.btnPro, 13);
        sViewsWithIds.put(R.id.viewNoAds, 14);
        sViewsWithIds.put(R.id.txvWeekly, 15);
        sViewsWithIds.put(R.id.txvMonthly, 16);
        sViewsWithIds.put(R.id.txvYearly, 17);
        sViewsWithIds.put(R.id.btnBuyIap, 18);
        sViewsWithIds.put(R.id.txvDetailIap, 19);
        sViewsWithIds.put(R.id.linearLayout5, 20);
        sViewsWithIds.put(R.id.btnTermOfUse, 21);
        sViewsWithIds.put(R.id.btnRestore, 22);
    }

    public FragmentIapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the total number of slots, one past the highest index 22 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentIapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange has nothing to watch. Each argument
        // picks its slot: btnBuyIap comes from slot 18, found by R.id.btnBuyIap, while btnMonthly
        // comes from tagged slot 5.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TableLayout) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                );
        // Clears the binding tags that mapBindings used to find these views; only the views taken
        // from slots 0 to 8 have such tags.
        this.btnMonthly.setTag(null);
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
        // Stores this binding on the root view so ViewDataBinding can find it again from that
        // view.
        setRootTag(root);
        // Marks a full rebind so the first executeBindings fills every bound view, including the
        // drawables, which nothing else triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 alone passes every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter,
            // because only executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids match those passed to notifyPropertyChanged in the setters. Any other
     * id returns false and changes nothing; a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.currentSubsType == variableId) {
            setCurrentSubsType((OnboardingViewHolder5.SubscriptionType) variable);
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentSubsType(@Nullable OnboardingViewHolder5.SubscriptionType CurrentSubsType) {
        // Setting the same type again still marks bit 0x1 and rebinds; the bit is what tells
        // executeBindings to restyle the plan buttons.
        this.mCurrentSubsType = CurrentSubsType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding is an Observable, so notifyPropertyChanged informs listeners registered
        // on this binding; requestRebind then schedules executeBindings instead of running it
        // here.
        notifyPropertyChanged(BR.currentSubsType);
        super.requestRebind();
    }

    @Override
    public void setMonthlyPrice(@Nullable java.lang.String MonthlyPrice) {
        this.mMonthlyPrice = MonthlyPrice;
        synchronized(this) {
            // 0x2 is tested, together with 0x10, by the 0x12 mask that guards txvMonthlyPrice.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.monthlyPrice);
        super.requestRebind();
    }

    @Override
    public void setYearlyPrice(@Nullable java.lang.String YearlyPrice) {
        this.mYearlyPrice = YearlyPrice;
        synchronized(this) {
            // 0x4 pairs with the 0x14 mask that guards txvYearlyPrice.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.yearlyPrice);
        super.requestRebind();
    }

    @Override
    public void setWeeklyPrice(@Nullable java.lang.String WeeklyPrice) {
        this.mWeeklyPrice = WeeklyPrice;
        synchronized(this) {
            // 0x8 pairs with the 0x18 mask that guards txvWeekPrice.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.weeklyPrice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered 0 local observable fields, so no field
        // change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs after the copy sets
        // a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the lock is released, so a pass uses whatever values are
        // current at this moment.
        OnboardingViewHolder5.SubscriptionType currentSubsType = mCurrentSubsType;
        java.lang.String monthlyPrice = mMonthlyPrice;
        java.lang.String yearlyPrice = mYearlyPrice;
        java.lang.String weeklyPrice = mWeeklyPrice;
        int yearlyTint = 0;
        int monthlyTint = 0;
        int weeklyTint = 0;

        // 0x11 is nonzero when the subscription type changed or on a full rebind. Example: after
        // setCurrentSubsType(WEEKLY), dirtyFlags is 0x1 and 0x1 & 0x11 is nonzero, so isWeekly is
        // true; weeklyTint becomes blue while yearlyTint and monthlyTint become white. Also 0x1 &
        // 0x12, 0x14 and 0x18 are all zero, so no price text changes and no drawable is reloaded.
        if ((dirtyFlags & 0x11L) != 0) {
            // A null type makes all three flags false, so every plan button ends up white.
            boolean isYearly = currentSubsType == OnboardingViewHolder5.SubscriptionType.YEARLY;
            boolean isWeekly = currentSubsType == OnboardingViewHolder5.SubscriptionType.WEEKLY;
            boolean isMonthly = currentSubsType == OnboardingViewHolder5.SubscriptionType.MONTHLY;
            if((dirtyFlags & 0x11L) != 0) {
                if(isYearly) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(isWeekly) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(isMonthly) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // the selected plan is tinted blue, the others white
            yearlyTint = ((isYearly) ? (getColorFromResource(btnYearly, R.color.blue)) : (getColorFromResource(btnYearly, R.color.white)));
            // getColorFromResource resolves the colour resource through the given button's
            // context.
            weeklyTint = ((isWeekly) ? (getColorFromResource(btnWeekly, R.color.blue)) : (getColorFromResource(btnWeekly, R.color.white)));
            monthlyTint = ((isMonthly) ? (getColorFromResource(btnMonthly, R.color.blue)) : (getColorFromResource(btnMonthly, R.color.white)));
        }
        // setBackgroundTintList needs API 21, so on older builds the buttons keep the background
        // from the layout.
        if ((dirtyFlags & 0x11L) != 0 && getBuildSdkInt() >= 21) {
            // Converters wraps the single colour int in a ColorStateList, so every state of the
            // button gets the same tint.
            this.btnMonthly.setBackgroundTintList(Converters.convertColorToColorStateList(monthlyTint));
            this.btnWeekly.setBackgroundTintList(Converters.convertColorToColorStateList(weeklyTint));
            this.btnYearly.setBackgroundTintList(Converters.convertColorToColorStateList(yearlyTint));
        }
        // Only a full rebind (0x10) loads these two fixed drawables, so a variable change never
        // reloads them. Both are resolved with AppCompatResources and handed to
        // BindingAdapterKt.setDrawableByGlide.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapterKt.setDrawableByGlide(this.mboundView1, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.img_bg_iap_onboard));
            BindingAdapterKt.setDrawableByGlide(this.tvTitle, AppCompatResources.getDrawable(this.tvTitle.getContext(), R.drawable.iv_welcome_title));
        }
        // 0x12 means the monthly price changed or a full rebind is under way; a null price leaves
        // the text view empty.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvMonthlyPrice, monthlyPrice);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvWeekPrice, weeklyPrice);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvYearlyPrice, yearlyPrice);
        }
    }
}
