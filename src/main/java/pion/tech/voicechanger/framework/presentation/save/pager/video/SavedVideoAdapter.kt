/*
 * Lists saved videos in a RecyclerView. ListAdapter compares each submitted list using
 * VideoMediaModelDiffUtils. onCreateViewHolder inflates an item_saved_video row and binds it.
 * onBindViewHolder passes the item at that position to ViewHolder.bind, which fills the text,
 * loads a thumbnail and attaches the tap callback.
 */
package pion.tech.voicechanger.framework.presentation.save.pager.video

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.VideoMediaModel
import pion.tech.voicechanger.databinding.ItemSavedVideoBinding
import pion.tech.voicechanger.framework.presentation.chooseaudio.formatDuration
import pion.tech.voicechanger.framework.presentation.chooseaudio.formatTimeCreate
import pion.tech.voicechanger.util.setPreventDoubleClick

/**
 * onClickVideo receives the model of the row that was tapped.
 */
class SavedVideoAdapter(
    val onClickVideo: (VideoMediaModel) -> Unit,
) : ListAdapter<VideoMediaModel, SavedVideoAdapter.ViewHolder>(VideoMediaModelDiffUtils()) {
    
    inner class ViewHolder(val binding: ItemSavedVideoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(videoMediaModel: VideoMediaModel) {
            with(binding) {
                // Joins the formatted duration and creation time with " - ", for example "duration
                // - created time".
                fileDetail = formatDuration(videoMediaModel.duration) + " - " + formatTimeCreate(
                    videoMediaModel.timeCreate)
                nameVideo = videoMediaModel.name
                // Glide loads the video's uri into imvThumbnail and shows glide_place_holder until
                // the load finishes.
                Glide.with(context)
                    .load(videoMediaModel.uri) // Load từ URI
                    .placeholder(R.drawable.glide_place_holder) // Ảnh chờ
                    .into(imvThumbnail) // Set ảnh vào đây
                // The click action is set again on every bind, so a recycled row reports its
                // current item.
                mView.setPreventDoubleClick(action = {
                    onClickVideo(videoMediaModel)
                })
            }
        }
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // currentList is the list most recently given to submitList.
        holder.bind(currentList[position])
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        return ViewHolder(
            ItemSavedVideoBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_saved_video, parent, false
                )
            ),
            parent.context
        )
    }
}
