// Stand-in for the ad service's interstitial helpers (pion.datlt.libads.utils.adsuntils): no
// interstitial ever loads, so each call goes straight to the caller's "no ad" path (navigate /
// next action) and preloads do nothing.
package pion.datlt.libads.utils.adsuntils

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlin.jvm.internal.Ref

/** Watches the activity while an interstitial is up. */
interface InterstitialCallback : Application.ActivityLifecycleCallbacks

/** Watches the calling fragment while an interstitial is up. */
interface InterstitialLifecycleObserver : LifecycleObserver

/** Nothing to preload: no ad ever loads. */
fun Fragment.safePreloadAds(spaceNameConfig: String, adUnitId: String, isPreloadAfterShow: Boolean = false) {}

/** No interstitial was shown, so there is no show time to record. */
fun setLastTimeShowInter(spaceNameConfig: String) {}

/** Loads one interstitial and shows it; without an ad the caller's next action runs at once. */
fun Fragment.loadAndShowInterstitial(
    screenName: String,
    adId: String,
    navId: Int,
    isShowLoadingView: Boolean = false,
    onNextAction: () -> Unit,
    onAdClose: () -> Unit = {}
) {
    onNextAction()
}

/** Shows the first of three preloaded interstitials; none is loaded, so the action runs at once. */
fun Fragment.show3LoadedInter(
    spaceNameConfig: String,
    adUnitId1: String,
    adUnitId2: String,
    adUnitId3: String,
    canReload: Boolean = false,
    nextScreen: Int,
    isShowLoadingView: Boolean,
    timeDelayShowInter: Long,
    isScreenType: Boolean,
    action: () -> Unit,
    onFinish: () -> Unit
) {
    action()
    onFinish()
}

/** The delayed show step: no ad is there to show, so it tidies up and navigates. */
fun showInterAfterDelay(
    flag: Ref.BooleanRef,
    fragmentEvent: Ref.ObjectRef<Lifecycle.Event?>,
    callback: Ref.ObjectRef<InterstitialCallback?>,
    observer: Ref.ObjectRef<InterstitialLifecycleObserver?>,
    navOrBack: () -> Unit,
    fragment: Fragment,
    spaceNameConfig: String,
    spaceName: String,
    delayMillis: Long,
    requestCode: Int?,
    onCloseAds: (() -> Unit)?,
    tag: String,
    extraTag: String
) {
    noInterToShow(callback, observer, fragment, navOrBack)
}

/** The step after the loading view: no ad is there to show, so it tidies up and navigates. */
fun hideLoadingThenShow(
    flag: Ref.BooleanRef,
    fragmentEvent: Ref.ObjectRef<Lifecycle.Event?>,
    callback: Ref.ObjectRef<InterstitialCallback?>,
    observer: Ref.ObjectRef<InterstitialLifecycleObserver?>,
    navOrBack: () -> Unit,
    fragment: Fragment,
    spaceNameConfig: String,
    spaceName: String,
    requestCode: Int?,
    tag: String,
    extraTag: String
) {
    noInterToShow(callback, observer, fragment, navOrBack)
}

private fun noInterToShow(
    callback: Ref.ObjectRef<InterstitialCallback?>,
    observer: Ref.ObjectRef<InterstitialLifecycleObserver?>,
    fragment: Fragment,
    navOrBack: () -> Unit
) {
    callback.element?.let { fragment.activity?.application?.unregisterActivityLifecycleCallbacks(it) }
    observer.element?.let { fragment.lifecycle.removeObserver(it) }
    callback.element = null
    observer.element = null
    navOrBack()
}
