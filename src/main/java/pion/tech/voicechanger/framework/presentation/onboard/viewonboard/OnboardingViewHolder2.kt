/*
 * Drives the second onboarding page. It works like page one and adds a back arrow, which calls the
 * fragment's back event. Unless the "onboarding" config check returns early, it requests native
 * ads under the "onboard2" screen name. Its ID prefix, "AM_Onboard_", differs from page one's
 * "AM_Onboarding_", so the two pages request separate ad sets.
 */
package pion.tech.voicechanger.framework.presentation.onboard.viewonboard

import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.show3NativeUsePriority
import pion.tech.voicechanger.databinding.PagerOnboarding2Binding
import pion.tech.voicechanger.framework.presentation.onboard.OnboardFragment
import pion.tech.voicechanger.framework.presentation.onboard.onBackViewPagerEvent
import pion.tech.voicechanger.framework.presentation.onboard.onNextViewPagerEvent
import pion.tech.voicechanger.framework.presentation.onboard.adapter.OnboardingAdapter
import pion.tech.voicechanger.util.gone
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

class OnboardingViewHolder2(
    val binding: PagerOnboarding2Binding,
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
        // Three ordered IDs are passed, and the helper's name says it picks among them by
        // priority, so the order of nativeId1 to nativeId3 matters.
        fragment.show3NativeUsePriority(
            screen = "onboard2",
            nativeId1 = "AM_Onboard_Native1",
            nativeId2 = "AM_Onboard_Native2",
            nativeId3 = "AM_Onboard_Native3",
            viewGroupAds = binding.viewGroupAds,
            layoutAds = binding.layoutAds
        )
    }

    override fun bind() {
        binding.ivNext.setPreventDoubleClickScaleView {
            fragment.onNextViewPagerEvent()
        }
        // Back is wired only from page two on, since page one has no back arrow to set.
        binding.ivBack.setPreventDoubleClickScaleView {
            fragment.onBackViewPagerEvent()
        }

        showNativeAds()
    }
}
