/*
 * Lets DiffUtil match video items across list updates by id, and treat a matched item as changed
 * when equality fails.
 */
package pion.tech.voicechanger.framework.presentation.save.pager.video

import androidx.recyclerview.widget.DiffUtil
import pion.tech.voicechanger.business.domain.VideoMediaModel

class VideoMediaModelDiffUtils : DiffUtil.ItemCallback<VideoMediaModel>() {
    override fun areItemsTheSame(oldItem: VideoMediaModel, newItem: VideoMediaModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: VideoMediaModel, newItem: VideoMediaModel): Boolean {
        return oldItem == newItem
    }
}
