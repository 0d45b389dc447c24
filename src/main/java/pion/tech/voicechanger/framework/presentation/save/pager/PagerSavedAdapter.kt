package pion.tech.voicechanger.framework.presentation.save.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.PagerSavedAudioBinding
import pion.tech.voicechanger.databinding.PagerSavedVideoBinding
import pion.tech.voicechanger.framework.presentation.save.SavedFragment
import pion.tech.voicechanger.framework.presentation.save.pager.audio.SavedAudioViewHolder
import pion.tech.voicechanger.framework.presentation.save.pager.video.SavedVideoViewHolder

/**
 * Backs a two-page pager. Page 0 lists saved audio and page 1 lists saved video, and both pages
 * share the owning fragment.
 */
class PagerSavedAdapter(val fragment: SavedFragment) :
    RecyclerView.Adapter<PagerSavedAdapter.SavedViewHolder>() {

    abstract class SavedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
    }


    override fun getItemCount(): Int {
        // The page count is fixed; onCreateViewHolder maps type 0 to audio and any other type to
        // video.
        return 2
    }

    //Khi bạn override nó, bạn có thể truyền vào position và trả về một giá trị cụ thể để phân biệt giữa các loại item trong danh sách. Giá trị này sẽ được sử dụng để xác định loại view holder cần tạo và bind vào vị trí đó.
    override fun getItemViewType(position: Int): Int {
        // The position doubles as the view type, so each page gets its own holder class.
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SavedViewHolder {
        return when (viewType) {
            0 -> SavedAudioViewHolder(
                PagerSavedAudioBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.pager_saved_audio, parent, false
                    )
                ),
                parent.context,
                fragment
            )

            else -> SavedVideoViewHolder(
                PagerSavedVideoBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.pager_saved_video, parent, false
                    )
                ),
                context = parent.context,
                fragment = fragment
            )
        }
    }

    override fun onBindViewHolder(holder: SavedViewHolder, position: Int) {
        // Each page loads its own data in bind, so no per-position data is passed in.
        holder.bind()
    }


}
