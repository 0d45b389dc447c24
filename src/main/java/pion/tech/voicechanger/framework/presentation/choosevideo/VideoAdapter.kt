/*
 * RecyclerView adapter for the video grid: each cell shows a Glide-loaded thumbnail from the
 * item's uri and reports taps through the constructor callback. ListAdapter diffs the submitted
 * lists with VideoMediaModelDiffUtils, and onBindViewHolder reads its items from currentList.
 */
package pion.tech.voicechanger.framework.presentation.choosevideo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.VideoMediaModel
import pion.tech.voicechanger.databinding.ItemVideoBinding
import pion.tech.voicechanger.framework.presentation.save.pager.video.VideoMediaModelDiffUtils
import pion.tech.voicechanger.util.setPreventDoubleClick

class VideoAdapter(
    val onClickVideo: (VideoMediaModel) -> Unit,
) :
    ListAdapter<VideoMediaModel, VideoAdapter.VideoViewHolder>(VideoMediaModelDiffUtils()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
    // Inflated with attachToRoot false, because the RecyclerView adds the item view itself.
    return VideoViewHolder(
        ItemVideoBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        ), parent.context
    )
  }

  override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
    holder.bind(currentList[position])
  }

  /**
   * Inner, so that bind can reach the adapter's onClickVideo; the context comes from the parent
   * and is used for Glide.
   */
  inner class VideoViewHolder(val binding: ItemVideoBinding, val context: Context) :
      RecyclerView.ViewHolder(binding.root) {
    fun bind(item: VideoMediaModel) {
      // A new Glide request into the same view replaces a recycled cell's old image, with the
      // placeholder shown until loading ends.
      Glide.with(context).load(item.uri).placeholder(R.drawable.glide_place_holder).into(binding.imvThumbnail)
      // Set again on every bind, so the listener captures the item now shown in this cell.
      binding.imvThumbnail.setPreventDoubleClick { onClickVideo(item) }
    }
  }

}
