// Stand-in for the ad service's rewarded-video helper (pion.datlt.libads.utils.adsuntils): no
// rewarded ad ever loads, so the call ends as a closed ad would (adsOnDismiss); adsOnShowed never
// runs.
package pion.datlt.libads.utils.adsuntils

import androidx.fragment.app.Fragment

fun Fragment.loadAndShowRewardVideo(
    screenName: String,
    idRewardAds: String,
    currentDestinationId: Int,
    adsComingSoonHandling: Boolean = false,
    adsOnShowed: () -> Unit,
    adsOnDismiss: () -> Unit
) {
    adsOnDismiss()
}
