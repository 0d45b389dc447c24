/*
 * Extension functions that fill and drive the purchase screen's binding. initView shows the prices
 * and the default plan. The three plan buttons rewrite currentSubscription and the renewal text,
 * and two purchase buttons map that choice to a product id for IAPConnector.buyIap. The remaining
 * handlers open the terms and subscription pages and pop the navigation stack on back.
 */
package pion.tech.voicechanger.framework.presentation.iap

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController

import com.example.libiap.IAPConnector

import pion.datlt.libads.AdsController
import pion.tech.voicechanger.R
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType
import pion.tech.voicechanger.util.Constant
import pion.tech.voicechanger.util.setPreventDoubleClick
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView
import pion.tech.voicechanger.util.show

fun IapFragment.initView(){
    context?.apply {
        // Joins the auto-charge notice with the lower-cased monthly label, which matches the
        // MONTHLY default of currentSubscription; this step is skipped when no context is
        // attached.
        binding.txvDetailIap.text = "${getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${getString(R.string.monthly_).lowercase()}"
    }

    // Each price falls back to an empty string when IAPConnector returns no product for the id.
    binding.weeklyPrice = IAPConnector.getProductById(Constant.idIapWeekly)?.formattedPrice ?: ""
    binding.monthlyPrice = IAPConnector.getProductById(Constant.idIapMonthly)?.formattedPrice ?: ""
    binding.yearlyPrice = IAPConnector.getProductById(Constant.idIapYearly)?.formattedPrice ?: ""
    binding.currentSubsType = currentSubscription
    binding.viewNoAds.show()
}

fun IapFragment.nextEvent(){
    binding.ivNext.setPreventDoubleClickScaleView {
        // WEEKLY and MONTHLY map to their own ids, while YEARLY and any other value fall to the
        // yearly id.
        val id = when(currentSubscription){
            SubscriptionType.WEEKLY -> Constant.idIapWeekly
            SubscriptionType.MONTHLY -> Constant.idIapMonthly
            else -> Constant.idIapYearly
        }
        // No purchase starts while the fragment has no activity.
        activity?.let { activity ->
            IAPConnector.buyIap(activity, id)
        }
    }
}

fun IapFragment.monthlyEvent(){
    binding.btnMonthly.setPreventDoubleClickScaleView {
        // Each plan button updates the field, the binding and the renewal text together, so the
        // three stay in step.
        currentSubscription = SubscriptionType.MONTHLY
        binding.currentSubsType = currentSubscription
        context?.apply {
            binding.txvDetailIap.text = "${getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${getString(R.string.monthly_).lowercase()}"
        }

    }
}

fun IapFragment.weeklyEvent(){
    binding.btnWeekly.setPreventDoubleClickScaleView {
        currentSubscription = SubscriptionType.WEEKLY
        binding.currentSubsType = currentSubscription
        context?.apply {
            binding.txvDetailIap.text = "${getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${getString(R.string.weekly_).lowercase()}"
        }
    }
}

fun IapFragment.yearlyEvent(){
    binding.btnYearly.setPreventDoubleClickScaleView {
        currentSubscription = SubscriptionType.YEARLY
        binding.currentSubsType = currentSubscription
        context?.apply {
            binding.txvDetailIap.text = "${getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${getString(R.string.yearly_).lowercase()}"
        }
    }
}

fun IapFragment.buyIapEvent(){
    binding.btnBuyIap.setPreventDoubleClickScaleView {
        // Uses the same mapping as nextEvent, so both buttons buy the plan that is currently
        // selected.
        val id = when(currentSubscription){
            SubscriptionType.WEEKLY -> Constant.idIapWeekly
            SubscriptionType.MONTHLY -> Constant.idIapMonthly
            else -> Constant.idIapYearly
        }
        activity?.let { activity ->
            IAPConnector.buyIap(activity, id)
        }
    }
}

fun IapFragment.termEvent(){
    binding.btnTermOfUse.setPreventDoubleClick {
        try {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://voicechanger.example/terms")
            )
            // blockOpenAds is set before the launch and stays true even if startActivity throws,
            // because the catch does not reset it.
            AdsController.blockOpenAds = true
            context?.apply {
                startActivity(browserIntent)
            }
        }catch (_: Exception){

        }

    }
}

fun IapFragment.restoreEvent(){
    binding.btnRestore.setPreventDoubleClickScaleView {
        try {
            val url = "https://play.google.com/store/account/subscriptions?&package=pion.tech.voicechanger"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            // Only ActivityNotFoundException is caught here, so other launch failures propagate,
            // unlike termEvent, which catches every Exception.
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}

fun IapFragment.backEvent(){
    // The callback is tied to this fragment's lifecycle and enabled at once; when there is no
    // activity, nothing is registered.
    activity?.onBackPressedDispatcher?.addCallback(this, true){
        onBackPressed()
    }
    binding.ivBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun IapFragment.onBackPressed(){
    // Shared by system back and ivBack, it returns to the destination beneath this one.
    findNavController().popBackStack()
}
