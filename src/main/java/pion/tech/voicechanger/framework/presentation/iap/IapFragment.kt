/*
 * Backs the subscription purchase screen: init registers the back, plan, purchase, terms and
 * restore handlers and fills the initial view, all defined as extensions elsewhere.
 */
package pion.tech.voicechanger.framework.presentation.iap

import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import pion.tech.voicechanger.databinding.FragmentIapBinding
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5.SubscriptionType

@AndroidEntryPoint
class IapFragment : Hilt_IapFragment<FragmentIapBinding>(FragmentIapBinding::inflate) {
    /**
     * Starts as MONTHLY, and the purchase buttons read it to choose which product id to buy.
     */
    var currentSubscription = SubscriptionType.MONTHLY

    override fun init(view: View) {
        backEvent()
        initView()
        nextEvent()
        weeklyEvent()
        monthlyEvent()
        yearlyEvent()
        buyIapEvent()
        termEvent()
        restoreEvent()
    }

    override fun subscribeObserver(view: View) {

    }

}
