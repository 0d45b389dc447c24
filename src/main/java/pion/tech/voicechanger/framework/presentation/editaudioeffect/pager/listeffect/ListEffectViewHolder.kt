/*
 * Backs the edit screen's pager page that shows voice effects in a grid. It owns the working list
 * and the adapter, while the extension functions fill the list, select an effect and resubmit the
 * list.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect

import android.content.Context

import pion.tech.voicechanger.databinding.PagerEditAudioListBinding
import pion.tech.voicechanger.framework.presentation.editaudioeffect.EditAudioEffectFragment
import pion.tech.voicechanger.framework.presentation.editaudioeffect.adapter.EditAudioPagerAdapter
import pion.tech.voicechanger.framework.presentation.editaudioeffect.onConfigEffectChange
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter.EffectInEditEffect
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter.ListEffectAdapter

class ListEffectViewHolder(
    val binding: PagerEditAudioListBinding,
    val context: Context,
    val fragment: EditAudioEffectFragment,
) : EditAudioPagerAdapter.EditAudioViewHolder(binding.root) {
    /**
     * Working list shared with the extension functions. It mixes effect entries with entries whose
     * effect is null, and it is copied on every submit.
     */
    val listEffectToBind: MutableList<EffectInEditEffect> = mutableListOf()
    /**
     * Item clicks route back into onSelectEffect, and volume or effect changes pass straight to
     * the fragment.
     */
    val adapter =
        ListEffectAdapter(
            { onSelectEffect(it) },
            { soundVolume, voiceVolume, effectValue -> fragment.onConfigEffectChange(soundVolume, voiceVolume, effectValue) }
        )

    override fun bind() {
        initRecyclerView()
        getAllVoiceEffect()
    }

}
