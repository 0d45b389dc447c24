/*
 * Sets up the tool page of the home pager: it loads four background images, shows one native ad
 * and routes three button taps to the fragment. Each function is an extension on
 * ToolHomeViewHolder that uses the holder's context, binding and fragment, and none of them keeps
 * state of its own.
 */
package pion.tech.voicechanger.framework.presentation.home.pager

import android.view.LayoutInflater

import com.bumptech.glide.Glide

import pion.datlt.libads.utils.adsuntils.loadAndShowNative
import pion.tech.voicechanger.R
import pion.tech.voicechanger.framework.presentation.home.onClickTextToSpeech
import pion.tech.voicechanger.framework.presentation.home.onClickVideoVoiceChanger
import pion.tech.voicechanger.framework.presentation.home.onClickVoiceChanger
import pion.tech.voicechanger.framework.presentation.home.pager.adapter.HomeViewAdapter
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

fun HomeViewAdapter.ToolHomeViewHolder.initView() {
    // Glide loads each drawable resource into its image view asynchronously, with the request tied
    // to the holder's context.
    Glide.with(context).load(R.drawable.img_home_voice_changer)
        .into(binding.imvBgVoiceChanger)

    Glide.with(context).load(R.drawable.img_home_round_alien)
        .into(binding.imgBubble)

    Glide.with(context).load(R.drawable.img_bg_home_video_voice_changer)
        .into(binding.imvBgVideoVoiceChanger)
    Glide.with(context).load(R.drawable.img_bg_home_text_to_speech)
        .into(binding.imvBgTextToSpeech)

}

fun HomeViewAdapter.ToolHomeViewHolder.showAdsNative() {
    // Unlike the main page's ads, this call also passes a size proportion, a positional 1 and a
    // custom view inflated from the large native layout with no parent.
    fragment.loadAndShowNative(
        screenName = "tool",
        idRemoteAd = "AM_Tool_Native",
        sizeProportion = "310:207",
        1,
        shimmerContainer = binding.adViewGroup,
        layoutAds = binding.layoutAds,
        viewCustom = LayoutInflater.from(context)
            .inflate(R.layout.layout_ads_native_home_large, null)
    )
}

fun HomeViewAdapter.ToolHomeViewHolder.textToSpeechEvent() {
    // Each tap only forwards to the fragment's matching onClick handler.
    binding.btnTextToSpeech.setPreventDoubleClickScaleView {
        fragment.onClickTextToSpeech()
    }
}


fun HomeViewAdapter.ToolHomeViewHolder.videoVoiceChangerEvent() {
    binding.btnVideoVoiceChanger.setPreventDoubleClickScaleView {
        fragment.onClickVideoVoiceChanger()
    }
}

fun HomeViewAdapter.ToolHomeViewHolder.voiceChangerEvent() {
    binding.btnVoiceChanger.setPreventDoubleClickScaleView {
        fragment.onClickVoiceChanger()
    }
}
