/*
 * Fills and lays out the main home page's voice-effect grid and shows its three native ads.
 * getAllEffect copies the view model's effects into listEffect once, then passes up to eight of
 * them to adapterVoiceEffect, which initRecyclerViewVoiceEffect places in a three-column grid.
 */
package pion.tech.voicechanger.framework.presentation.home.pager

import androidx.recyclerview.widget.GridLayoutManager
import pion.datlt.libads.utils.adsuntils.loadAndShowNative
import pion.tech.voicechanger.customview.GridSpacingItemDecoration
import pion.tech.voicechanger.framework.presentation.home.pager.adapter.HomeViewAdapter
import pion.tech.voicechanger.util.dpToPx

fun HomeViewAdapter.MainHomeViewHolder.getAllEffect(
) {
    // A filled listEffect means this already ran, so repeat calls change nothing and do not
    // resubmit to the adapter.
    if (listEffect.isNotEmpty()) {
        return
    }
    if (fragment.commonViewModel.listAllVoiceEffect.isEmpty()) {
        fragment.commonViewModel.getAllVoiceEffect()
    }

    listEffect.addAll(
        fragment.commonViewModel.listAllVoiceEffect
    )
    // The first effect is dropped: from 20 effects, listEffect keeps 19 and the grid gets the
    // first 8 of those.
    listEffect.removeFirst()
    adapterVoiceEffect.submitList(listEffect.take(8))

}

fun HomeViewAdapter.MainHomeViewHolder.initRecyclerViewVoiceEffect() {
    binding.rcvListVoiceEffect.apply {
        // Three columns, matching spanCount in the decoration below.
        layoutManager =
            GridLayoutManager(this@initRecyclerViewVoiceEffect.context, 3)
        adapter = adapterVoiceEffect
        addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = 3,
                spacing = dpToPx(13f, fragment.requireContext()),
                includeEdge = false
            )
        )
    }
}

fun HomeViewAdapter.MainHomeViewHolder.showAdsNative() {
    // Three loads, each with its own screen name, remote ad id, shimmer container and layout for
    // the top, middle and bottom slots.
    fragment.loadAndShowNative(
        screenName = "Home",
        idRemoteAd = "AM_Home_Native1",
        shimmerContainer = binding.adViewGroupTop,
        layoutAds = binding.layoutAdsTop
    )

    fragment.loadAndShowNative(
        screenName = "Home2",
        idRemoteAd = "Am_home_native2",
        shimmerContainer = binding.adViewGroupMid,
        layoutAds = binding.layoutAdsMid
    )

    fragment.loadAndShowNative(
        screenName = "Home3",
        idRemoteAd = "Am_home_native3",
        shimmerContainer = binding.adViewGroupBototm,
        layoutAds = binding.layoutAdsBottom
    )
}
