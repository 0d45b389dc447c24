/*
 * Extension functions that set up the singer grid and act on a singer already chosen in the shared
 * view model. setUpAdapter gives the list a vertical three-column grid and registers the receiver
 * as the adapter's listener, so the receiver must implement ListSingerAdapter.Listener.
 * setUpForChosenSingerFromHome does nothing when currentSingerSelected is null; otherwise it
 * either resets the audio, pauses, and starts a conversion with the singer id, or opens
 * AIVoiceDialog for that singer and pauses.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.aivoice

import androidx.recyclerview.widget.GridLayoutManager

import pion.datlt.libads.utils.AdsConstant
import pion.tech.voicechanger.framework.presentation.editaudioeffect.dialog.AIVoiceDialog
import pion.tech.voicechanger.framework.presentation.editaudioeffect.onCreateConversionJob
import pion.tech.voicechanger.framework.presentation.editaudioeffect.onPauseSoundEvent
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.aivoice.adapter.CustomSpanSizeLookup
import pion.tech.voicechanger.framework.presentation.editaudioeffect.resetToRawAudio
import pion.tech.voicechanger.util.Constant
import pion.tech.voicechanger.util.PrefUtil

fun AiVoiceViewHolder.setUpAdapter() {
    val layoutManager = GridLayoutManager(context, 3)
    layoutManager.spanSizeLookup = CustomSpanSizeLookup(singerAdapter)
    layoutManager.orientation = GridLayoutManager.VERTICAL
    binding.rcvListSinger.layoutManager = layoutManager
    binding.rcvListSinger.setHasFixedSize(true)
    // With no animator, the full rebind from setSelectedSinger swaps tints at once instead of
    // playing change animations.
    binding.rcvListSinger.itemAnimator = null
    binding.rcvListSinger.adapter = singerAdapter
    singerAdapter.setListener(this)
}

fun AiVoiceViewHolder.setUpForChosenSingerFromHome() {
    if (fragment.commonViewModel.currentSingerSelected != null) {
        // Any one of the three premium flags being true is enough to skip the dialog.
        if (PrefUtil.isPremium || AdsConstant.isPremium || Constant.isPremium) {
            fragment.resetToRawAudio()
            fragment.onPauseSoundEvent()
            fragment.onCreateConversionJob(fragment.commonViewModel.currentSingerSelected!!.id)
        } else {
            val dialog = AIVoiceDialog.newInstance(fragment.commonViewModel.currentSingerSelected!!)
            dialog.setListener(fragment)
            dialog.show(fragment.childFragmentManager, "")
            fragment.onPauseSoundEvent()
        }
    }
}
