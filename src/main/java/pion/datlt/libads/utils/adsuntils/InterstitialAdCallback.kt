package pion.datlt.libads.utils.adsuntils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import kotlin.jvm.internal.Ref

import pion.datlt.libads.AdsController
import pion.datlt.libads.callback.AdCallback
import pion.datlt.libads.utils.DialogLoadAdsUtils

/**
 * Both the close and the load-failure paths unregister the activity callback and remove the
 * observer.
 */
class InterstitialAdCallback(
    private val navOrBack: () -> Unit,
    private val fragmentEvent: Ref.ObjectRef<Lifecycle.Event?>,
    private val callback: InterstitialCallback,
    private val fragment: Fragment,
    private val lifecycleObserver: InterstitialLifecycleObserver,
    private val spaceNameConfig: String,
    private val isPreloadAfterShow: Boolean,
    private val spaceName: String,
    private val onCloseAds: (() -> Unit)?
) : AdCallback {

    override fun onAdShow() {
        // Ẩn dialog loading khi ad được show
        DialogLoadAdsUtils.instance.hideDialogLoadingAds()
        AdsController.interIsShowing = true
        // Chuyển sang màn hình tiếp theo
        navOrBack()
    }

    override fun onAdClick() {
        // Chặn open ads
        AdsController.blockOpenAds = true
    }

    override fun onAdClose() {
        // Reset trạng thái
        AdsController.interIsShowing = false

        // Nếu fragment đã bị stop thì chặn open ad
        AdsController.blockOpenAds = (fragmentEvent.element == Lifecycle.Event.ON_STOP)

        // Unregister callback
        AdsController.instance.activity.application.unregisterActivityLifecycleCallbacks(callback)

        // Remove lifecycle observer
        fragment.lifecycle.removeObserver(lifecycleObserver)

        // Cập nhật thời gian show inter gần nhất
        setLastTimeShowInter(spaceNameConfig)

        // Preload lại interstitial
        if (isPreloadAfterShow) {
            fragment.safePreloadAds(spaceNameConfig, spaceName)
        }

        // Hook custom sau khi đóng ads
        onCloseAds?.invoke()
    }

    override fun onAdFailToLoad(messageError: String?) {
        // Ẩn dialog loading khi ad failed
        DialogLoadAdsUtils.instance.hideDialogLoadingAds(0L)

        AdsController.interIsShowing = false
        // Nếu fragment đã bị stop thì chặn open ad
        AdsController.blockOpenAds = (fragmentEvent.element == Lifecycle.Event.ON_STOP)

        AdsController.instance.activity.application.unregisterActivityLifecycleCallbacks(callback)
        fragment.lifecycle.removeObserver(lifecycleObserver)

        if (isPreloadAfterShow) {
            fragment.safePreloadAds(spaceNameConfig, spaceName)
        }

        // Navigation still runs on failure because onAdShow never called navOrBack; onCloseAds is
        // not called here.
        navOrBack()
    }
}
