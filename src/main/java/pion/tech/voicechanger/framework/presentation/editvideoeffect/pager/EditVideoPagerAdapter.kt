/*
 * Builds a two-item RecyclerView adapter where each position is its own view type. Position 0
 * inflates the list layout into a ListVideoEffectViewHolder, and any other type inflates the
 * custom layout into a CustomVideoEffectViewHolder. Both holders get the parent's context and the
 * owning EditVideoEffectFragment. Binding passes no data: it only calls the holder's bind(), so
 * each page fills itself.
 */
package pion.tech.voicechanger.framework.presentation.editvideoeffect.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.PagerEditVideoCustomBinding
import pion.tech.voicechanger.databinding.PagerEditVideoListBinding
import pion.tech.voicechanger.framework.presentation.editvideoeffect.EditVideoEffectFragment
import pion.tech.voicechanger.framework.presentation.editvideoeffect.pager.customeffect.CustomVideoEffectViewHolder
import pion.tech.voicechanger.framework.presentation.editvideoeffect.pager.listeffect.ListVideoEffectViewHolder

class EditVideoPagerAdapter(val fragment: EditVideoEffectFragment) :
    RecyclerView.Adapter<EditVideoPagerAdapter.EditVideoVideoHolder>() {

    /**
     * Common base so the adapter can bind either page through one call; subclasses load their own
     * content in bind().
     */
    abstract class EditVideoVideoHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
    }

    override fun getItemCount(): Int {
        // Fixed page count; raising it without a new branch would send the extra positions to the
        // custom-effect layout through the else branch below.
        return 2
    }

    // Each page has its own view type: 0 = preset list, 1 = custom effects
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: EditVideoVideoHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditVideoVideoHolder {
        when (viewType) {
            0 -> {
                val binding = PagerEditVideoListBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.pager_edit_video_list, parent, false)
                )
                return ListVideoEffectViewHolder(binding, parent.context, fragment)
            }

            else -> {
                val binding = PagerEditVideoCustomBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.pager_edit_video_custom, parent, false)
                )
                return CustomVideoEffectViewHolder(binding, parent.context, fragment)
            }
        }
    }
}
