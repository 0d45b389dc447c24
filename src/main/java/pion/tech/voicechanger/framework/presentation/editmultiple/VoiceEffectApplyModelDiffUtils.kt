/*
 * Tells ListAdapter how to diff session lists: rows match by audio id, and a matched row is
 * redrawn only when the models are not equal.
 */
package pion.tech.voicechanger.framework.presentation.editmultiple

import androidx.recyclerview.widget.DiffUtil
import pion.tech.voicechanger.business.domain.VoiceEditSessionModel

class VoiceEffectApplyModelDiffUtils : DiffUtil.ItemCallback<VoiceEditSessionModel>() {
    override fun areItemsTheSame(
        oldItem: VoiceEditSessionModel,
        newItem: VoiceEditSessionModel
    ): Boolean {
        return oldItem.audioMedia.id == newItem.audioMedia.id
    }

    override fun areContentsTheSame(
        oldItem: VoiceEditSessionModel,
        newItem: VoiceEditSessionModel
    ): Boolean {
        // A change in play state counts as changed content.
        return oldItem == newItem
    }

}
