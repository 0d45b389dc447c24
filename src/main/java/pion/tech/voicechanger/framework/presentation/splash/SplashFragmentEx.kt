/*
 * Splash-side extensions. One preloads the ad units that the language screen may show, and the
 * other switches on the Facebook SDK with auto-init, event logging and advertiser-ID collection.
 * SplashFragment calls the SDK setup from init. It calls the preload only once remote config is
 * DONE, because the preload chooses its units from AdsConstant.listConfigAds.
 */
package pion.tech.voicechanger.framework.presentation.splash

import android.util.Log

import com.facebook.FacebookSdk

import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.tech.voicechanger.framework.MainActivity
import pion.tech.voicechanger.util.Constant
import pion.tech.voicechanger.util.PrefUtil

fun SplashFragment.preloadNativeLanguage() {
    // preload native language
    if (!MainActivity.isSkipLanguageAfterSplash && !PrefUtil.isPremium && !Constant.isPremium && !AdsConstant.isPremium) {
        Log.d("CHECKSPLASH", "preloadNativeLanguage: 2")
        // A missing Language entry gives null for isOn, which is not true, so it falls to the else
        // branch just like an entry that is off.
        if (AdsConstant.listConfigAds["Language"]?.isOn == true) {
            // The config type decides which unit is preloaded: the collapsible banner or the
            // native.
            if (AdsConstant.listConfigAds["Language"]?.type == "banner_collapsible") {
                safePreloadAds("Language", "AM_Language_Collapsible")
            } else {
                safePreloadAds("Language", "Min_Language_Native")
            }
        } else {
            // With the Language config off, Language1 and Language3 natives are preloaded;
            // Language2 only when Language1 is on.
            safePreloadAds("Language1", "AM_Language1_Native1")
            safePreloadAds("Language1", "AM_Language1_Native2")
            safePreloadAds("Language1", "AM_Language1_Native3")
            safePreloadAds("Language3", "AM_language3_native")
            // A missing Language1 entry also skips these three Language2 preloads.
            if (AdsConstant.listConfigAds["Language1"]?.isOn == true) {
                safePreloadAds("Language2", "AM_Language2_Native1")
                safePreloadAds("Language2", "AM_Language2_Native2")
                safePreloadAds("Language2", "AM_Language2_Native3")
            }
        }
    }
}

fun SplashFragment.startFacebookMMP() {
    // Called from init on every splash start, so each cold start repeats these four settings.
    FacebookSdk.setAutoInitEnabled(true)
    FacebookSdk.fullyInitialize()
    FacebookSdk.setAutoLogAppEventsEnabled(true)
    FacebookSdk.setAdvertiserIDCollectionEnabled(true)
}
