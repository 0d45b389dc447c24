/*
 * Holds the custom-effect page. listEffect is the working set of rows, and the CustomListAdapter
 * callbacks route checkbox toggles to onClickCheckBox and value changes to applyListToVoice, both
 * defined as extensions beside this class. bind() attaches the adapter and then rebuilds the list,
 * so every bind resets all effects to inactive defaults.
 */
package pion.tech.voicechanger.framework.presentation.editvideoeffect.pager.customeffect

import android.content.Context

import pion.tech.voicechanger.databinding.PagerEditVideoCustomBinding
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect.adapter.CustomListAdapter
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect.adapter.CustomModel
import pion.tech.voicechanger.framework.presentation.editvideoeffect.EditVideoEffectFragment
import pion.tech.voicechanger.framework.presentation.editvideoeffect.pager.EditVideoPagerAdapter

class CustomVideoEffectViewHolder(
    val binding: PagerEditVideoCustomBinding,
    val context: Context,
    val fragment: EditVideoEffectFragment
) : EditVideoPagerAdapter.EditVideoVideoHolder(binding.root) {

    /**
     * Mutable rows edited in place by the extensions; the adapter only ever receives copies of
     * this list from bindToRecyclerView.
     */
    val listEffect: MutableList<CustomModel> = mutableListOf()

    override fun bind() {
        initRecyclerView()
        createListEffect()
    }

    /**
     * The third callback differs from the second only by resubmitting the rows afterwards, so the
     * displayed values redraw; the second leaves the shown list as it was.
     */
    val adapter = CustomListAdapter({ isActive, dspEffect ->
        onClickCheckBox(isActive, dspEffect)
    }, { effectType, paramType, value ->
        applyListToVoice(effectType, paramType, value)
    }, { effectType, paramType, value ->
        applyListToVoice(effectType, paramType, value)
        bindToRecyclerView()
    })
}
