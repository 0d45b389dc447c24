/*
 * Lets the saved-audio list be diffed: rows match on id, and a matched row is rebound only when
 * the whole model differs.
 */
package pion.tech.voicechanger.framework.presentation.save.pager.audio

import androidx.recyclerview.widget.DiffUtil
import pion.tech.voicechanger.business.domain.AudioMediaModel

class AudioMediaModelDiffUtil : DiffUtil.ItemCallback<AudioMediaModel>() {
    override fun areItemsTheSame(oldItem: AudioMediaModel, newItem: AudioMediaModel): Boolean {
        // Ids must be unique within a list, or DiffUtil may pair the wrong rows.
        return oldItem.id == newItem.id
    }

    // Data-class equality, so a changed isPlaying rebinds the row.
    override fun areContentsTheSame(oldItem: AudioMediaModel, newItem: AudioMediaModel): Boolean {
        return oldItem == newItem
    }
}
