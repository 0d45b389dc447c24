/*
 * A page of the video-editing pager that shows the available voice effects as a grid. It keeps a
 * working list of entries and the adapter that displays that list. Tapping an item reselects an
 * effect, and changes to volume or effect settings are forwarded to the fragment. bind sets up the
 * grid and then loads the effects and submits them.
 */
package pion.tech.voicechanger.framework.presentation.editvideoeffect.pager.listeffect

import android.content.Context

import pion.tech.voicechanger.databinding.PagerEditVideoListBinding
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter.EffectInEditEffect
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter.ListEffectAdapter
import pion.tech.voicechanger.framework.presentation.editvideoeffect.EditVideoEffectFragment
import pion.tech.voicechanger.framework.presentation.editvideoeffect.onConfigEffectChange
import pion.tech.voicechanger.framework.presentation.editvideoeffect.pager.EditVideoPagerAdapter

class ListVideoEffectViewHolder(
    val binding: PagerEditVideoListBinding,
    val context: Context,
    val fragment: EditVideoEffectFragment
) : EditVideoPagerAdapter.EditVideoVideoHolder(binding.root) {
    /**
     * Working list that the extension functions edit in place. It can hold entries with no effect
     * between the real ones, and the adapter receives a copy after each change.
     */
    val listEffectToBind = mutableListOf<EffectInEditEffect>()
    val adapter = ListEffectAdapter(
        {
            onSelectEffect(it)
        },
        { soundVolume, voiceVolume, effectValue ->
            fragment.onConfigEffectChange(soundVolume, voiceVolume, effectValue)
        }
    )

    /**
     * initRecyclerView runs first, so the layout manager and adapter are in place before
     * getAllVoiceEffect submits the first list.
     */
    override fun bind() {
        initRecyclerView()
        getAllVoiceEffect()
    }
}
