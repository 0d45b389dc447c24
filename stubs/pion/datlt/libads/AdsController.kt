// Stand-in for the ad service's controller (pion.datlt.libads.AdsController): no ad network is
// contacted and no ad ever loads. It keeps the state the app reads and writes, and turns the
// remote "config_ads" JSON into AdsConstant.listConfigAds.
package pion.datlt.libads

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import pion.datlt.libads.utils.AdsConstant

class AdsController private constructor(val activity: Activity) {

    /** Open-app ads on resume: none ever loads, so none of the callbacks is ever called. */
    fun initResumeAds(
        lifecycle: Lifecycle,
        listIdInter: List<String>,
        onAdShowed: () -> Unit,
        onAdFailedToShow: () -> Unit,
        onAdDismiss: () -> Unit,
        nativeAd: () -> Unit
    ) {
    }

    companion object {
        lateinit var instance: AdsController
            private set

        /** The raw placement config; setting it refills AdsConstant.listConfigAds. */
        var configAds: String = ""
            set(value) {
                field = value
                AdsConstant.listConfigAds = AdsConstant.parseConfigAds(value)
            }

        var interIsShowing = false
        var blockOpenAds = false

        fun init(
            activity: Activity,
            isDev: Boolean,
            listIdAds: List<String>,
            packageName: String,
            nameCaps: List<String>,
            navController: NavController
        ) {
            instance = AdsController(activity)
        }
    }
}
