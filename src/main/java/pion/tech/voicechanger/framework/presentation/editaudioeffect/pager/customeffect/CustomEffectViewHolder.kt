/*
 * Runs the custom-effect page of the edit-audio pager: a vertical list of effect rows whose
 * checkboxes and sliders report back through the holder. The holder's listEffect is the state that
 * all row events change. The adapter callbacks route into extension functions that update that
 * list, resubmit a copy of it and pass the checked effects to the fragment.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect

import android.content.Context
import pion.tech.voicechanger.databinding.PagerEditAudioCustomBinding
import pion.tech.voicechanger.framework.presentation.editaudioeffect.EditAudioEffectFragment
import pion.tech.voicechanger.framework.presentation.editaudioeffect.adapter.EditAudioPagerAdapter
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect.adapter.CustomListAdapter
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect.adapter.CustomModel

class CustomEffectViewHolder(val binding: PagerEditAudioCustomBinding, val context: Context, val fragment: EditAudioEffectFragment) :
    EditAudioPagerAdapter.EditAudioViewHolder(binding.root) {
    /**
     * Holds one CustomModel per effect, in display order. Rows are found in it by effect type, and
     * createListEffect rebuilds it.
     */
    val listEffect = mutableListOf<CustomModel>()

    /**
     * Only onStopChangeParamValue also resubmits the list to the adapter; onChangeParamValue
     * changes the stored value without resubmitting.
     */
    val adapter = CustomListAdapter(
        onClickCheckBox = { isActive,dsp -> onClickCheckBox(isActive,dsp) },
        onChangeParamValue = { effectType, paramType, value ->
            applyListToVoice(effectType, paramType,value)
        },
        onStopChangeParamValue = { effectType, paramType, value ->
            applyListToVoice(effectType, paramType,value)
            bindToRecyclerView()
       },
    )

    /**
     * Each bind attaches the adapter first, then rebuilds the list with every effect unchecked and
     * at its default values, which discards earlier edits.
     */
    override fun bind() {
        initRecyclerView()
        createListEffect()
    }
}
