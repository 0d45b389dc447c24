/*
 * Drives the first onboarding page. Its next arrow asks the fragment to advance the pager. Unless
 * the "onboarding" config check returns early, it also hands the page's ad container and layout to
 * a fragment-level helper together with three native ad IDs. bind() sets the click handler first
 * and then runs the ad step.
 */
package pion.tech.voicechanger.framework.presentation.onboard.viewonboard

import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.show3NativeUsePriority
import pion.tech.voicechanger.databinding.PagerOnboarding1Binding
import pion.tech.voicechanger.framework.presentation.onboard.OnboardFragment
import pion.tech.voicechanger.framework.presentation.onboard.onNextViewPagerEvent
import pion.tech.voicechanger.framework.presentation.onboard.adapter.OnboardingAdapter
import pion.tech.voicechanger.util.gone
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

class OnboardingViewHolder1(
    val binding: PagerOnboarding1Binding,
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
        // The screen name and the three IDs are specific to this page, and the helper receives
        // both views so it can fill or manage them itself.
        fragment.show3NativeUsePriority(
            screen = "onboard1",
            nativeId1 = "AM_Onboarding_Native1",
            nativeId2 = "AM_Onboarding_Native2",
            nativeId3 = "AM_Onboarding_Native3",
            viewGroupAds = binding.viewGroupAds,
            layoutAds = binding.layoutAds
        )
    }

    override fun bind() {
        // The fragment, not this holder, moves the pager, so page changes stay in one place.
        binding.ivNext.setPreventDoubleClickScaleView {
            fragment.onNextViewPagerEvent()
        }

        showNativeAds()
    }
}
