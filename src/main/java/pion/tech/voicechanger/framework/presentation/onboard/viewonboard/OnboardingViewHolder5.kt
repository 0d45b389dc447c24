/*
 * Shows the last onboarding page, a subscription paywall, inside a pager whose fragment handles
 * navigation, restore and the ads-version path. bind wires every control: initView loads prices
 * from IAPConnector and resets the page to the ads-included option, while the plan buttons update
 * currentSubscription and the billing notice. The purchase button reads currentSubscription at tap
 * time, so the plan tapped last is the one bought. The normal and pro buttons only toggle isNoAd
 * and which of the two option views is visible; they start no purchase.
 */
package pion.tech.voicechanger.framework.presentation.onboard.viewonboard

import android.content.Intent
import android.net.Uri
import com.example.libiap.IAPConnector
import pion.datlt.libads.AdsController
import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.FragmentOnboardBinding
import pion.tech.voicechanger.databinding.PagerOnboarding5Binding
import pion.tech.voicechanger.framework.presentation.onboard.OnboardFragment
import pion.tech.voicechanger.framework.presentation.onboard.adapter.OnboardingAdapter
import pion.tech.voicechanger.framework.presentation.onboard.navigateToHomeScreen
import pion.tech.voicechanger.framework.presentation.onboard.onBackViewPagerEvent
import pion.tech.voicechanger.framework.presentation.onboard.onRestore
import pion.tech.voicechanger.framework.presentation.onboard.onUseAdsVersion
import pion.tech.voicechanger.util.Constant
import pion.tech.voicechanger.util.gone
import pion.tech.voicechanger.util.setPreventDoubleClick
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView
import pion.tech.voicechanger.util.show

/**
 * Takes the page binding and the hosting OnboardFragment, whose extension functions carry out
 * navigation, restore and switching to the ads version.
 */
class OnboardingViewHolder5(
    val binding: PagerOnboarding5Binding,
    val fragment: OnboardFragment
) : OnboardingAdapter.OnboardViewHolder(binding.root) {

    enum class SubscriptionType {
        WEEKLY, MONTHLY, YEARLY
    }

    /**
     * Starts as MONTHLY and is not reset by initView, so a holder that is bound again keeps the
     * plan last tapped.
     */
    var currentSubscription = SubscriptionType.MONTHLY
    /**
     * True while the pro option is selected; initView and the normal button both set it back to
     * false.
     */
    var isNoAd = false

    override fun bind() {
        initView()
        nextEvent()
        previousEvent()
        termEvent()
        normalEvent()
        proEvent()
        weeklyEvent()
        monthlyEvent()
        yearlyEvent()
        buyIapEvent()
        // Calls the holder's own private onUseAdsVersion, which only attaches the listener; the
        // fragment's function of the same name runs later, on tap.
        onUseAdsVersion()
        restoreEvent()
    }

    private fun buyIapEvent() {
        with(binding){
            btnBuyIap.setPreventDoubleClickScaleView {
                // Maps the chosen plan to its product id; YEARLY reaches the else branch, so after
                // tapping btnYearly the yearly id is bought.
                val idIap = when (currentSubscription) {
                    SubscriptionType.WEEKLY -> {
                        Constant.idIapWeekly
                    }
                    SubscriptionType.MONTHLY -> {
                        Constant.idIapMonthly
                    }

                    else -> {
                        Constant.idIapYearly
                    }
                }
                // The purchase starts only while the fragment is attached to an activity;
                // otherwise the tap does nothing.
                fragment.activity?.let { IAPConnector.buyIap(it, idIap) }
            }
        }
    }

    private fun onUseAdsVersion() {
        with(binding){
            btnUseVersion.setPreventDoubleClickScaleView {
                fragment.onUseAdsVersion()
            }
        }
    }

    private fun previousEvent() {
        with(binding){
            ivBack.setPreventDoubleClickScaleView {
                fragment.onBackViewPagerEvent()
            }
        }
    }

    private fun nextEvent() {
        with(binding){
            ivNext.setPreventDoubleClickScaleView {
                fragment.navigateToHomeScreen()
            }
        }
    }

    private fun initView() {
        fragment.context?.let {
            // Builds the billing notice from the shared prefix plus the lowercased monthly plan
            // name.
            binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${it.getString(
                            R.string.monthly_).lowercase()}"
        }
        binding.apply {
            // A product that IAPConnector cannot find shows an empty price instead of failing.
            setWeeklyPrice(IAPConnector.getProductById(Constant.idIapWeekly)?.formattedPrice ?: "")
            setMonthlyPrice(IAPConnector.getProductById(Constant.idIapMonthly)?.formattedPrice ?: "")
            setYearlyPrice(IAPConnector.getProductById(Constant.idIapYearly)?.formattedPrice ?: "")
            setCurrentSubsType(currentSubscription)
            // Each bind starts on the ads-included option, matching the view visibility set just
            // below.
            isNoAd = false
            setIsNoAdsVersion(isNoAd)
            viewIncludeAds.show()
            viewNoAds.gone()
        }
    }

    private fun normalEvent() {
        with(binding){
            btnNormal.setPreventDoubleClickScaleView {
                isNoAd = false
                setIsNoAdsVersion(isNoAd)
                viewIncludeAds.show()
                viewNoAds.gone()
            }
        }
    }

    private fun proEvent() {
        with(binding){
            btnPro.setPreventDoubleClickScaleView {
                // Choosing pro also hides the onboarding fragment's ad layout, and the normal
                // button below does not show it again.
                isNoAd = true
                setIsNoAdsVersion(isNoAd)
                viewIncludeAds.gone()
                viewNoAds.show()
                (fragment.binding as FragmentOnboardBinding).layoutAds.gone()
            }
        }
    }

    private fun weeklyEvent() {
        with(binding){
            btnWeekly.setPreventDoubleClickScaleView {
                // Each plan button stores the plan, passes it to the layout and rewrites the
                // billing notice with that plan's name; monthly and yearly follow the same steps.
                currentSubscription = SubscriptionType.WEEKLY
                setCurrentSubsType(currentSubscription)
                fragment.context?.let {
                    binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${it.getString(
                                    R.string.weekly_
                                ).lowercase()}"
                }
            }
        }
    }
    private fun monthlyEvent() {
        with(binding){
            btnMonthly.setPreventDoubleClickScaleView {
                currentSubscription = SubscriptionType.MONTHLY
                setCurrentSubsType(currentSubscription)
                fragment.context?.let {
                    binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${it.getString(
                                    R.string.monthly_
                                ).lowercase()}"
                }
            }
        }
    }
    private fun yearlyEvent() {
        with(binding){
            btnYearly.setPreventDoubleClickScaleView {
                currentSubscription = SubscriptionType.YEARLY
                setCurrentSubsType(currentSubscription)
                fragment.context?.let {
                    binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${it.getString(
                                    R.string.yearly_
                                ).lowercase()}"
                }
            }
        }
    }

    private fun restoreEvent() {
        with(binding){
            btnRestore.setPreventDoubleClickScaleView {
                // Restoring purchases is handled entirely by the fragment's onRestore.
                fragment.onRestore()
            }
        }
    }

    private fun termEvent() {
        with(binding){
            btnTermOfUse.setPreventDoubleClick {
                try {
                    val uri =
                        Uri.parse("https://terms.example/view/terms")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // The flag is set before startActivity, so it stays set even when starting the
                    // viewer fails; any exception is caught and dropped, and the tap then has no
                    // visible effect.
                    AdsController.blockOpenAds = true
                    fragment.context?.startActivity(intent)
                } catch (ex: java.lang.Exception) {
                }
            }
        }
    }
}
