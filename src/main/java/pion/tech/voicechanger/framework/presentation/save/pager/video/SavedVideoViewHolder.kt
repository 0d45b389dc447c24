/*
 * A saved-videos pager page holds a list of all saved videos and a SavedVideoAdapter that passes
 * taps to onVideoClicked.
 */
package pion.tech.voicechanger.framework.presentation.save.pager.video

import android.content.Context
import pion.tech.voicechanger.business.domain.VideoMediaModel
import pion.tech.voicechanger.databinding.PagerSavedVideoBinding
import pion.tech.voicechanger.framework.presentation.save.SavedFragment
import pion.tech.voicechanger.framework.presentation.save.pager.PagerSavedAdapter

class SavedVideoViewHolder(
    val binding: PagerSavedVideoBinding,
    val context: Context,
    val fragment: SavedFragment,
) : PagerSavedAdapter.SavedViewHolder(binding.root) {
    
    // Lưu trữ danh sách tất cả các video
    val listAllSavedVideo: MutableList<VideoMediaModel> = mutableListOf()
    val adapter: SavedVideoAdapter = SavedVideoAdapter(onClickVideo = {
        onVideoClicked(it)
    })
    
    /**
     * Each bind calls getAllVideo first and then initRecyclerView.
     */
    override fun bind() {
        getAllVideo()
        initRecyclerView()
    }
}
