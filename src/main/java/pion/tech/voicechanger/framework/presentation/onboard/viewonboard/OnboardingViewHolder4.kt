/*
 * Drives the fourth onboarding page with next and back arrows that both route through the
 * fragment, like page two. Unless the "onboarding" config check returns early, it requests native
 * ads with its own "AM_Wellcome_" ID set. It reports the screen name "onboard3", even though it
 * sits at adapter position 3, the fourth page.
 */
package pion.tech.voicechanger.framework.presentation.onboard.viewonboard

import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.show3NativeUsePriority
import pion.tech.voicechanger.databinding.PagerOnboarding4Binding
import pion.tech.voicechanger.framework.presentation.onboard.OnboardFragment
import pion.tech.voicechanger.framework.presentation.onboard.onBackViewPagerEvent
import pion.tech.voicechanger.framework.presentation.onboard.onNextViewPagerEvent
import pion.tech.voicechanger.framework.presentation.onboard.adapter.OnboardingAdapter
import pion.tech.voicechanger.util.gone
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

class OnboardingViewHolder4(
    val binding: PagerOnboarding4Binding,
    val fragment: OnboardFragment
) : OnboardingAdapter.OnboardViewHolder(binding.root) {

    private fun showNativeAds() {
        // The ad views are hidden when the "onboarding" config is present and on
        val ads = AdsConstant.listConfigAds["onboarding"]
        if (ads != null && ads.isOn) {
            binding.viewGroupAds.gone()
            binding.layoutAds.gone()
            return
        }
        // Only the screen name and IDs differ from pages one and two, and the helper call and the
        // views passed to it are the same.
        fragment.show3NativeUsePriority(
            screen = "onboard3",
            nativeId1 = "AM_Wellcome_Native1",
            nativeId2 = "AM_Wellcome_Native2",
            nativeId3 = "AM_Wellcome_Native3",
            viewGroupAds = binding.viewGroupAds,
            layoutAds = binding.layoutAds
        )
    }

    /**
     * Both listeners are set again on every rebind, so each click runs only the most recently set
     * handler.
     */
    override fun bind() {
        binding.ivNext.setPreventDoubleClickScaleView {
            fragment.onNextViewPagerEvent()
        }
        binding.ivBack.setPreventDoubleClickScaleView {
            fragment.onBackViewPagerEvent()
        }

        showNativeAds()
    }
}
