/*
 * Loads the voice effects from the shared view model into the holder's working list, marks one as
 * selected, and pushes a copy of the list to the grid adapter. After each selection, an entry with
 * no effect is placed after the row of three that holds the selected effect. The fragment is then
 * told which effect was picked.
 */
package pion.tech.voicechanger.framework.presentation.editvideoeffect.pager.listeffect

import androidx.recyclerview.widget.GridLayoutManager

import com.dortaza.fmodsound.VoiceEffect

import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter.CustomSpanSizeLookup
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter.EffectInEditEffect
import pion.tech.voicechanger.framework.presentation.editvideoeffect.onSelectEffect as onSelectEditVideoEffect

/**
 * Sends a fresh copy, so that later in-place edits to listEffectToBind never change a list the
 * adapter already holds.
 */
fun ListVideoEffectViewHolder.bindListToRecycler() {
    val list = mutableListOf<EffectInEditEffect>()
    list.addAll(listEffectToBind)
    adapter.submitList(list)
}

fun ListVideoEffectViewHolder.getAllVoiceEffect() {
    listEffectToBind.clear()
    fragment.commonViewModel.getAllVoiceEffect()
    fragment.commonViewModel.listAllVoiceEffect.forEach {
        // Inserts the placeholder before the fourth effect, at index 3. For example, A, B, C, D
        // becomes [A, B, C, empty, D].
        if (listEffectToBind.size == 3) {
            listEffectToBind.add(EffectInEditEffect(null, false))
        }
        // The list is empty only while the first effect is added, so only that entry starts out
        // selected.
        listEffectToBind.add(EffectInEditEffect(it, listEffectToBind.isEmpty()))
    }
    if (fragment.commonViewModel.mainEffectSelected != null) {
        // Falls back to the first entry's effect when no effect's name matches the saved main
        // effect.
        var voiceEffect = listEffectToBind[0].voiceEffect
        for (i in listEffectToBind.indices) {
            if (listEffectToBind[i].voiceEffect?.name == (fragment.commonViewModel.mainEffectSelected?.name))
                voiceEffect = listEffectToBind[i].voiceEffect
        }
        onSelectEffect(voiceEffect)
    } else {
        onSelectEffect(listEffectToBind[0].voiceEffect)
    }
    bindListToRecycler()
}

fun ListVideoEffectViewHolder.initRecyclerView() {
    val gridLayoutManager = GridLayoutManager(context, 3)
    gridLayoutManager.spanSizeLookup = CustomSpanSizeLookup(adapter)
    gridLayoutManager.orientation = GridLayoutManager.VERTICAL
    binding.rcvListEffect.layoutManager = gridLayoutManager
    binding.rcvListEffect.setHasFixedSize(true)
    binding.rcvListEffect.itemAnimator = null
    binding.rcvListEffect.adapter = adapter
}

/**
 * Ignores null. Otherwise it removes the placeholders, reselects entries by name, inserts a new
 * placeholder, notifies the fragment and resubmits the list.
 */
fun ListVideoEffectViewHolder.onSelectEffect(voiceEffect: VoiceEffect?) {
    if (voiceEffect == null) return

    // Drop the empty placeholder entries
    for (i in listEffectToBind.indices) {
        // Removing an entry shortens the list while the index range stays fixed, so this check
        // stops the loop from reading past the end.
        if (i > listEffectToBind.size - 1) break
        if (listEffectToBind[i].voiceEffect == null) {
            listEffectToBind.removeAt(i)
        }
    }
    for (i in listEffectToBind.indices) {
        if (listEffectToBind[i].voiceEffect != null) {
            listEffectToBind[i] = listEffectToBind[i].copy(
                voiceEffect = listEffectToBind[i].voiceEffect,
                isSelect = listEffectToBind[i].voiceEffect!!.name == (voiceEffect.name)
            )
        }
    }
    // Insert an empty placeholder after the row holding the selected effect
    var isGoToNewRow = false
    for (i in listEffectToBind.indices) {
        if (listEffectToBind[i].voiceEffect != null) {
            if (!isGoToNewRow)
                isGoToNewRow = listEffectToBind[i].voiceEffect!!.name == (voiceEffect.name)
            // With fewer than three entries there is only one row, so the placeholder is appended
            // once the selected effect has been reached.
            if (listEffectToBind.size < 3) {
                if (isGoToNewRow) {
                    listEffectToBind.add(EffectInEditEffect(null, false))
                    break
                }
            } else {
                // Inserts the placeholder at the end of the selected row, or after the last entry.
                // For example, with seven effects and index 4 selected, i=5 gives 6%3==0, so the
                // placeholder goes at 6.
                if ((isGoToNewRow && (i + 1) % 3 == 0) || i == listEffectToBind.size - 1) {
                    listEffectToBind.add(i + 1, EffectInEditEffect(null, false))
                    break
                }

            }
        }
    }
    // Tells the fragment which effect was chosen, then shows the rebuilt list.
    fragment.onSelectEditVideoEffect(voiceEffect)
    bindListToRecycler()
}
