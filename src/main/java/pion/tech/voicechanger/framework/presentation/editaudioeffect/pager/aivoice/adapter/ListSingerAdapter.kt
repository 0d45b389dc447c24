/*
 * Shows Singer items in a ListAdapter, draws each avatar frame purple for the selected singer and
 * white otherwise, and reports taps to one Listener. The selection is held here rather than in the
 * items, so setSelectedSinger must rebind every row. Position 0 is treated specially twice: it is
 * purple when nothing is selected, and a tap on it calls onNoneClick instead of onSingerClick.
 * Taps made while no listener is set are ignored.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.aivoice.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.ItemVoiceEffectAiBinding
import pion.tech.voicechanger.framework.network.getAllSingerModel.Singer
import pion.tech.voicechanger.util.loadImage
import pion.tech.voicechanger.util.setPreventDoubleClick

class ListSingerAdapter :
    ListAdapter<Singer, ListSingerAdapter.ViewHolder>(DiffCallback()) {

    private var listener: Listener? = null
    /**
     * Null means no selection; bind then highlights only position 0.
     */
    private var currentSelectedSinger: Singer? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVoiceEffectAiBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setSelectedSinger(singer: Singer?) {
        this.currentSelectedSinger = singer
        // The list items themselves do not change, so submitList would find no difference and skip
        // the rebind; a full refresh is needed to repaint every tint.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemVoiceEffectAiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Singer) {
            if (currentSelectedSinger != null) {
                // Matches by id, not equality, so a selected copy with other fields changed still
                // highlights. Example: selected id 5 tints only the row whose item id is 5 purple.
                binding.flAvatar.backgroundTintList = if (item.id == currentSelectedSinger!!.id) {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(binding.root.context, R.color.purple)
                    )

                } else {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(binding.root.context, R.color.white)
                    )
                }
            } else {
                // With no selection, the first item ("none") is highlighted
                if (absoluteAdapterPosition == 0) {
                    binding.flAvatar.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.root.context, R.color.purple)
                    )
                } else {
                    binding.flAvatar.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.root.context, R.color.white)
                    )
                }
            }


            // The tag is set visible on every row, with no condition.
            binding.tvTagAi.visibility = View.VISIBLE
            binding.imvThumbnail.loadImage(
                item.imageUrl, R.drawable.img_effect_thumbnail_none
            )

            binding.tvName.text = item.title

            binding.root.setPreventDoubleClick {
                if (listener != null) {
                    // The position is read when the tap happens, not when the row is bound, so the
                    // first row's item is never passed to onSingerClick.
                    if (absoluteAdapterPosition == 0) {
                        listener!!.onNoneClick()
                    } else {
                        listener!!.onSingerClick(item)
                    }
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Singer>() {
        /**
         * Identity is the id alone, so an item whose id stays the same but whose other fields
         * change is updated in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: Singer, newItem: Singer): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses Singer's equals to decide whether a row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: Singer, newItem: Singer): Boolean {
            return oldItem == newItem
        }
    }

    interface Listener {
        fun onNoneClick()
        fun onSingerClick(singer: Singer)
    }
}
