/*
 * Shows voice effects as thumbnail cells followed by one trailing "more" cell, using ListAdapter
 * so that submitted lists are diffed by VoiceEffectDiffUtils. The item count and the view type
 * both depend on currentList.size: every position below it is an effect, and the position equal to
 * it is the "more" cell. A tap on an effect calls onClickEffect with that effect, and a tap on the
 * last cell calls onMoreClick.
 */
package pion.tech.voicechanger.framework.presentation.home.pager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dortaza.fmodsound.VoiceEffect

import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.ItemHomeMainVoiceEffectBinding
import pion.tech.voicechanger.databinding.ItemMoreBinding
import pion.tech.voicechanger.util.loadImage
import pion.tech.voicechanger.util.setPreventDoubleClick
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

class HomeMainEffectAdapter(
    val onClickEffect: (VoiceEffect) -> Unit,
    val onMoreClick: () -> Unit
) : ListAdapter<VoiceEffect, RecyclerView.ViewHolder>(VoiceEffectDiffUtils()) {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_MORE = 1
    }

    // One extra slot at the end for the "more" item
    override fun getItemCount(): Int {
        return currentList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 8 effects the count is 9, so positions 0 to 7 bind effects and position 8 is the
        // "more" cell; an empty list shows only that cell.
        return if (position == currentList.size) VIEW_TYPE_MORE else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VoiceEffectViewHolder) {
            // Item holders are only created for positions below currentList.size, so this index
            // stays within the list.
            holder.bind(currentList[position])
        }
        if (holder is MoreViewHolder) {
            holder.bind()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than VIEW_TYPE_ITEM gets the "more" holder.
            VIEW_TYPE_ITEM -> VoiceEffectViewHolder(
                binding = ItemHomeMainVoiceEffectBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                context = parent.context
            )

            else -> MoreViewHolder(
                binding = ItemMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                context = parent.context
            )
        }
    }


    inner class MoreViewHolder(
        val binding: ItemMoreBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(
        ) {
           binding.root.setPreventDoubleClickScaleView {
               onMoreClick()
           }
        }
    }

    inner class VoiceEffectViewHolder(
        val binding: ItemHomeMainVoiceEffectBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(
            effect: VoiceEffect,
        ) {

            // A null thumbnail is passed as 0, with the loading placeholder as the third argument.
            binding.imvThumbnail.loadImage(
                effect.thumbnail ?: 0,
                false,
                R.drawable.iv_placeholder_loading
            )

            // The listener is replaced on each bind, so a recycled holder reports the effect it
            // now shows.
            binding.root.setPreventDoubleClick {
                onClickEffect(effect)
            }

        }
    }

}
