/*
 * Shows language entries in a RecyclerView, with ListAdapter diffing list updates through
 * LanguageSettingModelDiffUtils. Every view type gets a LanguageViewHolder, which binds the model
 * to the item_language layout, loads the thumbnail and highlights the selected row. Taps go back
 * to the caller through onClickLanguage.
 */
package pion.tech.voicechanger.framework.presentation.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.ItemLanguageBinding
import pion.tech.voicechanger.util.loadImage
import pion.tech.voicechanger.util.setPreventDoubleClick

class SettingLanguageAdapter(
    val onClickLanguage: ((LanguageSettingModel) -> Unit)
) : ListAdapter<LanguageSettingModel, SettingLanguageAdapter.ViewHolder>(LanguageSettingModelDiffUtils()) {

    /**
     * The model's type becomes the view type, but onCreateViewHolder ignores it and builds the
     * same holder for every type.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].type
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: LanguageSettingModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LanguageViewHolder(ItemLanguageBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)), parent.context)
    }

    inner class LanguageViewHolder(
        val binding: ItemLanguageBinding, val context: Context
    ) : ViewHolder(binding.root) {

        override fun bind(item: LanguageSettingModel) {
            binding.language = item
            binding.imvThumbnail.loadImage(item.thumbnail)

            if (item.isSelected) {
                binding.clMain.setBackgroundResource(R.drawable.bg_language_chosen)
            } else {
                // Resource 0 clears the background; a recycled holder could otherwise still show
                // the chosen drawable.
                binding.clMain.setBackgroundResource(0)
            }
            // The click listener is set again on each bind, so it captures the item now shown
            // rather than one from an earlier bind.
            binding.mView.setPreventDoubleClick {
                onClickLanguage(item)
            }
        }
    }
}
