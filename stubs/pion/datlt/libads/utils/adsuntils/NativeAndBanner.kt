// Stand-in for the ad service's native and banner helpers (pion.datlt.libads.utils.adsuntils): no
// native or banner ever loads, so each call hides the ad containers it is given (GONE). Their
// callbacks are click callbacks, which never fire without an ad.
package pion.datlt.libads.utils.adsuntils

import android.view.View
import androidx.fragment.app.Fragment

private fun hideAdViews(vararg views: View?) {
    views.forEach { it?.visibility = View.GONE }
}

fun Fragment.loadAndShowNative(
    screenName: String,
    idRemoteAd: String,
    sizeProportion: String = "",
    layoutType: Int = 0,
    shimmerContainer: View?,
    layoutAds: View?,
    viewCustom: View? = null,
    onAdsClick: () -> Unit = {}
) = hideAdViews(shimmerContainer, layoutAds)

fun Fragment.showLoadedNative(
    positionNative: String,
    adUnitId: String,
    isLoadNativeOnly: Boolean = false,
    viewAdsInflateIn: View?,
    viewShimmer: View?,
    onAdsClick: () -> Unit = {}
) = hideAdViews(viewAdsInflateIn, viewShimmer)

fun Fragment.show3NativeUsePriority(
    screen: String,
    nativeId1: String,
    nativeId2: String,
    nativeId3: String,
    viewGroupAds: View?,
    layoutAds: View?,
    onAdsClick: () -> Unit = {}
) = hideAdViews(viewGroupAds, layoutAds)

fun Fragment.show3NativeFullScreenUsePriority(
    screen: String,
    nativeId1: String,
    nativeId2: String,
    nativeId3: String,
    adViewGroup: View?,
    layoutAds: View?,
    onAdsClicked: () -> Unit = {}
) = hideAdViews(adViewGroup, layoutAds)

fun Fragment.loadAndShowBannerCollapsible(
    screenName: String,
    adId: String,
    alignBanner: String = "bottom",
    ratioView: String = "",
    viewGroupAds: View?,
    layoutAds: View?
) = hideAdViews(viewGroupAds, layoutAds)

/** The positional Booleans (4th, 5th, 7th) are options of the real banner; unused here. */
fun Fragment.showLoadedBannerCollapsible(
    spaceNameConfig: String,
    adUnitId: String,
    collapsibleGravity: String = "bottom",
    option4: Boolean = false,
    option5: Boolean = false,
    ratioView: String = "",
    option7: Boolean = false,
    viewAdsInflateIn: View?,
    viewShimmer: View?
) = hideAdViews(viewAdsInflateIn, viewShimmer)
