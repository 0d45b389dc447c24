/*
 * Extension functions run the onboarding screen of OnboardFragment: a daily check that can skip
 * straight to home, a pager whose page changes stop any demo clip and toggle the ad container, and
 * handlers for next, back, the ads version and restore. The fragment's mediaPlayer field is shared
 * state. playDemoCeleb creates it, and stopAndReleaseMediaPlayer clears it, so each new clip or
 * page change releases the previous player first. The "onboarding" ad config is read again on
 * every page change, so ad visibility follows its current value.
 */
package pion.tech.voicechanger.framework.presentation.onboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import androidx.activity.addCallback
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowInterstitial
import pion.datlt.libads.utils.adsuntils.showLoadedBannerCollapsible
import pion.tech.voicechanger.R
import pion.tech.voicechanger.framework.presentation.onboard.adapter.OnboardingAdapter
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5
import pion.tech.voicechanger.util.Constant
import pion.tech.voicechanger.util.PrefUtil
import pion.tech.voicechanger.util.gone
import pion.tech.voicechanger.util.show

fun OnboardFragment.backEvent() {
    // Registered with this fragment as lifecycle owner and enabled, so while the fragment is
    // active, back presses go to onBackPressed instead of the default back handling.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
}

fun OnboardFragment.initView() {
    // Day-level text compared as a string with the stored value; a null saved value (first run)
    // counts as a different day.
    val currentDate =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    val savedDate = PrefUtil.currentDate
    // Onboarding already opened today: skip it when the fo logic is enabled
    if (savedDate != null && savedDate == currentDate) {
        if (Constant.isLogicFoOn) {
            navigateToHomeScreen()
            return
        }
    } else {
        // First open or a new day stores today, so a later open on the same day reaches the skip
        // branch; with the logic off on the same day, nothing changes and onboarding shows.
        PrefUtil.currentDate = currentDate
    }
}

fun OnboardFragment.initViewPager() {
    adapter = OnboardingAdapter(this)
    binding.vpMain.adapter = adapter
    binding.vpMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Runs on every page change, so a clip started on one page never keeps playing on
            // another.
            stopAndReleaseMediaPlayer()
            when (position) {
                0, 1 -> {
                    if (AdsConstant.listConfigAds["onboarding"]?.isOn == true) {
                        binding.layoutAds.show()
                        binding.viewGroupAds.show()
                    } else {
                        binding.layoutAds.gone()
                        binding.viewGroupAds.gone()
                    }
                }

                // With ads on, page 2 hides the container; with ads off, the container keeps
                // whatever state the previous page left.
                2 -> {
                    if (AdsConstant.listConfigAds["onboarding"]?.isOn == true) {
                        binding.layoutAds.gone()
                        binding.viewGroupAds.gone()
                    }
                }

                3 -> {
                    if (AdsConstant.listConfigAds["onboarding"]?.isOn == true) {
                        binding.layoutAds.show()
                        binding.viewGroupAds.show()
                    } else {
                        binding.layoutAds.gone()
                        binding.viewGroupAds.gone()
                    }
                }

                else -> {
                    // Child 0 of ViewPager2 is its inner RecyclerView; if the holder is not an
                    // OnboardingViewHolder5 or is not laid out yet (null), the cast throws and
                    // visibility is left unchanged.
                    try {
                        val recyclerView = (binding.vpMain[0] as RecyclerView)
                        val holder =
                            recyclerView.findViewHolderForAdapterPosition(binding.vpMain.currentItem) as OnboardingViewHolder5
                        if (holder.binding.isNoAdsVersion == true) {
                            binding.layoutAds.gone()
                            binding.viewGroupAds.gone()
                        } else {
                            if (AdsConstant.listConfigAds["onboarding"]?.isOn == true) {
                                binding.layoutAds.show()
                                binding.viewGroupAds.show()
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    })
}

fun OnboardFragment.loadNative() {
    if (AdsConstant.listConfigAds["onboarding"]?.isOn == true) {
        showLoadedBannerCollapsible(
            "onboarding",
            "AM_Onboarding_Collapsible",
            "bottom",
            false,
            false,
            "360:70",
            false,
            binding.viewGroupAds,
            binding.layoutAds
        )
    } else {
        binding.viewGroupAds.gone()
        binding.layoutAds.gone()
    }
}

fun OnboardFragment.onNextViewPagerEvent() {
    // ViewPager2 clamps currentItem to the adapter range, so stepping past the last or first page
    // does nothing.
    binding.vpMain.currentItem += 1
}

fun OnboardFragment.onBackViewPagerEvent() {
    binding.vpMain.currentItem -= 1
}

fun OnboardFragment.navigateToHomeScreen() {
    safeNav(R.id.onboardFragment, R.id.action_onboardFragment_to_homeFragment)
}

fun OnboardFragment.onBackPressed() {}

fun OnboardFragment.onUseAdsVersion() {
    // Navigation to home runs from onNextAction through safeNavInter, so it follows the
    // interstitial step.
    loadAndShowInterstitial(
        "Chooseversion",
        "AM_Chooseversion_Interstitial",
        navId = R.id.onboardFragment,
        isShowLoadingView = false,
        onNextAction = {
            safeNavInter(
                R.id.onboardFragment,
                R.id.action_onboardFragment_to_homeFragment
            )
        },
        onAdClose = { },
    )
}

fun OnboardFragment.playDemoCeleb(demoUrl: String) {
    // Releasing first keeps at most one player alive at a time.
    stopAndReleaseMediaPlayer()
    showHideLoading(true)
    try {
        val player = MediaPlayer()
        player.apply {
            setDataSource(demoUrl)
            // prepareAsync returns at once; playback and hiding the loading view wait for the
            // prepared callback.
            prepareAsync()
            setOnPreparedListener {
                showHideLoading(false)
                start()
            }
            // A clip that cannot be loaded (e.g. no network) never prepares; its error ends the
            // loading instead.
            setOnErrorListener { _, _, _ ->
                showHideLoading(false)
                true
            }
        }
        // Stored only after setup succeeds; if setDataSource throws, the field stays null and the
        // catch hides the loading view.
        mediaPlayer = player
    } catch (e: Throwable) {
        showHideLoading(false)
    }
}

fun OnboardFragment.stopAndReleaseMediaPlayer() {
    try {
        // Null-safe calls make this a no-op when no clip was started.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    } catch (e: Throwable) {
    }
}

fun OnboardFragment.onRestore() {
    try {
        // Opens the store subscriptions page for this package; if no app handles the view intent,
        // the error is only logged.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?&package=pion.tech.voicechanger")
            )
        )
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
