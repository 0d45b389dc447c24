/*
 * Diffs voice-effect lists: two effects with the same name count as the same row, and that row is
 * rebound only when the effects are not equal.
 */
package pion.tech.voicechanger.framework.presentation.home.pager.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dortaza.fmodsound.VoiceEffect

class VoiceEffectDiffUtils : DiffUtil.ItemCallback<VoiceEffect>() {
    override fun areItemsTheSame(oldItem: VoiceEffect, newItem: VoiceEffect): Boolean {
        // Names must be unique within a list, or DiffUtil may pair the wrong rows.
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: VoiceEffect, newItem: VoiceEffect): Boolean {
        return oldItem == newItem
    }
}
