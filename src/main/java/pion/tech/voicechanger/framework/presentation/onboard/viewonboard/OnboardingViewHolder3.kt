/*
 * Drives the third onboarding page, which has no arrow buttons and instead shows a swipe hint
 * above a full-screen native ad. Two flags form a small one-way state machine. A click on the
 * first ad sets isAdsClick and preloads the "onboardfull1" IDs. Later, showReloadNative, when
 * called on this holder, shows that second ad set once in the same views. Both flags live on the
 * holder instance, so a newly created holder starts over.
 */
package pion.tech.voicechanger.framework.presentation.onboard.viewonboard

import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.show3NativeFullScreenUsePriority
import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.PagerOnboarding3Binding
import pion.tech.voicechanger.framework.presentation.onboard.OnboardFragment
import pion.tech.voicechanger.framework.presentation.onboard.adapter.OnboardingAdapter
import pion.tech.voicechanger.util.gone

class OnboardingViewHolder3(
    val binding: PagerOnboarding3Binding,
    val fragment: OnboardFragment
) : OnboardingAdapter.OnboardViewHolder(binding.root) {

    /**
     * Becomes true on the first successful reload and is never reset, so the second ad set is
     * shown at most once per holder.
     */
    private var isShowReloadAds = false
    /**
     * Set only by the first ad's click callback, so it stays false if the config check returns
     * early, and then showReloadNative does nothing.
     */
    private var isAdsClick = false

    private fun showNativeAds() {
        // The ad views are hidden when the "onboarding" config is present and on
        val ads = AdsConstant.listConfigAds["onboarding"]
        if (ads != null && ads.isOn) {
            binding.layoutAds.gone()
            binding.adViewGroup.gone()
            return
        }
        // The click callback preloads exactly the three IDs that showReloadNative later displays,
        // so they can load before the reload is asked for.
        fragment.show3NativeFullScreenUsePriority(
            screen = "onboardfull",
            nativeId1 = "AM_Onboardfull_Native1",
            nativeId2 = "AM_Onboardfull_Native2",
            nativeId3 = "AM_Onboardfull_Native3",
            adViewGroup = binding.adViewGroup,
            layoutAds = binding.layoutAds,
            onAdsClicked = {
                isAdsClick = true
                fragment.safePreloadAds("onboardfull1", "AM_Onboardfull1_Native1")
                fragment.safePreloadAds("onboardfull1", "AM_Onboardfull1_Native2")
                fragment.safePreloadAds("onboardfull1", "AM_Onboardfull1_Native3")
            }
        )
    }

    override fun bind() {
        // When the fragment has no context, the hint text is left as the layout defines it.
        fragment.context?.let { context ->
            binding.txvSwipe.text = "< ${context.getString(R.string.keep_swiping_to_move_to_the_next_screen)} >"
        }

        showNativeAds()
    }

    fun showReloadNative() {
        // Example: after one ad click, the first call shows the reload and the second call finds
        // isShowReloadAds true and skips it.
        if (isAdsClick && !isShowReloadAds) {
            isShowReloadAds = true
            // The reload reuses the same adViewGroup and layoutAds, so it takes the first ad's
            // place, and its empty click callback means a click on it starts no further preload.
            fragment.show3NativeFullScreenUsePriority(
                screen = "onboardfull1",
                nativeId1 = "AM_Onboardfull1_Native1",
                nativeId2 = "AM_Onboardfull1_Native2",
                nativeId3 = "AM_Onboardfull1_Native3",
                adViewGroup = binding.adViewGroup,
                layoutAds = binding.layoutAds,
                onAdsClicked = {}
            )
        }
    }
}
