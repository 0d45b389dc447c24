/*
 * Fills the list of ListEffectViewHolder, selects an entry and shows the list. getAllVoiceEffect
 * builds the list from the view model, picks the entry to select and calls onSelectEffect.
 * onSelectEffect moves the null placeholder entry next to the selected item's row, marks the
 * selection, tells the fragment and resubmits through bindListToRecycler. initRecyclerView lays
 * the list out in a three-column grid.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortaza.fmodsound.VoiceEffect

import pion.tech.voicechanger.framework.presentation.editaudioeffect.onSelectEffect
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter.CustomSpanSizeLookup
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter.EffectInEditEffect

fun ListEffectViewHolder.bindListToRecycler() {
    // Submits a fresh copy, so the adapter diffs a new list instead of skipping a resubmitted
    // instance it already holds.
    adapter.submitList(mutableListOf<EffectInEditEffect>().apply { addAll(listEffectToBind) })
}

fun ListEffectViewHolder.getAllVoiceEffect() {
    listEffectToBind.clear()
    fragment.commonViewModel.getAllVoiceEffect()
    for (voiceEffect in fragment.commonViewModel.listAllVoiceEffect) {
        // A placeholder is added only when exactly three entries exist, so at most one appears
        // here, at index 3.
        if (listEffectToBind.size == 3) {
            listEffectToBind.add(EffectInEditEffect(null))
        }
        // isEmpty is true only for the first effect, so that effect starts out selected.
        val effect = EffectInEditEffect(voiceEffect, listEffectToBind.isEmpty())
        listEffectToBind.add(effect)
    }
    if (fragment.commonViewModel.mainEffectSelected != null) {
        // Falls back to the first entry. This needs at least one effect, since index 0 is read
        // without a check. If several names match, the last match wins.
        var voiceEffectSelect: VoiceEffect? = listEffectToBind[0].voiceEffect
        for (i in listEffectToBind.indices) {
            if (listEffectToBind[i].voiceEffect?.name == fragment.commonViewModel.mainEffectSelected?.name) {
                voiceEffectSelect = listEffectToBind[i].voiceEffect
            }
        }
        onSelectEffect(voiceEffectSelect)
    }else {
        onSelectEffect(listEffectToBind[0].voiceEffect)
    }
    bindListToRecycler()
}

fun ListEffectViewHolder.initRecyclerView() {
    val layoutManager = GridLayoutManager(context, 3)
    layoutManager.spanSizeLookup = CustomSpanSizeLookup(adapter)
    layoutManager.orientation = RecyclerView.VERTICAL
    binding.rcvListEffect.layoutManager = layoutManager
    binding.rcvListEffect.setHasFixedSize(true)
    binding.rcvListEffect.itemAnimator = null
    binding.rcvListEffect.adapter = adapter
}

fun ListEffectViewHolder.onSelectEffect(voiceEffect: VoiceEffect?) {
    voiceEffect ?: return
    for (i in listEffectToBind.indices) {
        // The indices are fixed when the loop starts, so removals shrink the list under it. This
        // check stops reads past the end.
        if (i > listEffectToBind.size - 1) break
        if (listEffectToBind[i].voiceEffect == null) {
            listEffectToBind.removeAt(i)
        }
    }
    for (i in listEffectToBind.indices) {
        if (listEffectToBind[i].voiceEffect != null) {
            listEffectToBind[i] = listEffectToBind[i].copy(isSelect = listEffectToBind[i].voiceEffect!!.name == voiceEffect.name)
        }
    }
    var isSelectSuccess = false
    for (i in listEffectToBind.indices) {
        if (listEffectToBind[i].voiceEffect != null) {
            if (!isSelectSuccess) {
                isSelectSuccess = listEffectToBind[i].voiceEffect!!.name == voiceEffect.name
            }
            if (listEffectToBind.size < 3) {
                if (isSelectSuccess) {
                    listEffectToBind.add(EffectInEditEffect(null, false))
                    break
                }
            } else {
                // Inserts the placeholder after the row of three that holds the selection, or
                // after the last item. With seven effects and index 4 selected, i=5 gives
                // (5+1)%3==0, so the placeholder goes in at index 6.
                if ((isSelectSuccess && (i + 1) % 3 == 0) || (i == listEffectToBind.size - 1)) {
                    listEffectToBind.add(i + 1, EffectInEditEffect(null, false))
                    break
                }
            }
        }
    }
    fragment.onSelectEffect(voiceEffect)
    bindListToRecycler()
}
