/*
 * Supplies three fixed pages to a RecyclerView-based pager inside EditAudioEffectFragment, each
 * page with its own layout and view holder. The page position doubles as the view type, so
 * onCreateViewHolder picks the layout by position. Each holder it builds is kept in a matching
 * public nullable field, which stays null until that page is first created. Binding simply hands
 * off to the holder's own bind().
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.PagerAiVoiceBinding
import pion.tech.voicechanger.databinding.PagerEditAudioCustomBinding
import pion.tech.voicechanger.databinding.PagerEditAudioListBinding
import pion.tech.voicechanger.framework.presentation.editaudioeffect.EditAudioEffectFragment
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.aivoice.AiVoiceViewHolder
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect.CustomEffectViewHolder
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.ListEffectViewHolder

class EditAudioPagerAdapter(val fragment: EditAudioEffectFragment) :
    RecyclerView.Adapter<EditAudioPagerAdapter.EditAudioViewHolder>() {

    /**
     * Null until position 0 is created; every new creation reassigns it, so it refers to the most
     * recently built holder.
     */
    var aiVoiceViewHolder: AiVoiceViewHolder? = null
    var customEffectViewHolder: CustomEffectViewHolder? = null
    /**
     * Set when position 1 is created, and null before that.
     */
    var listEffectViewHolder: ListEffectViewHolder? = null

    /**
     * Fixed page count; positions 0 to 2 are exactly the cases onCreateViewHolder maps explicitly.
     */
    override fun getItemCount() = 3

    /**
     * Each page gets a distinct view type, so RecyclerView never recycles one page's holder for
     * another page. For example, position 2 gives type 2 and a CustomEffectViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The position is unused because each view type, and so each holder, serves a single page.
     */
    override fun onBindViewHolder(holder: EditAudioViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Each branch inflates with attachToParent false because RecyclerView attaches item views
     * itself, then wraps the view in its generated binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditAudioViewHolder {
        return when (viewType) {
            0 -> {
                val binding = PagerAiVoiceBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.pager_ai_voice, parent, false
                    )
                )

                AiVoiceViewHolder(binding, parent.context, fragment).also {
                    aiVoiceViewHolder = it
                }
            }

            1 -> {
                val binding = PagerEditAudioListBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.pager_edit_audio_list, parent, false
                    )
                )

                ListEffectViewHolder(binding, parent.context, fragment).also {
                    listEffectViewHolder = it
                }
            }

            2 -> {
                val binding = PagerEditAudioCustomBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.pager_edit_audio_custom, parent, false
                    )
                )

                CustomEffectViewHolder(binding, parent.context, fragment).also {
                    customEffectViewHolder = it
                }
            }

            else -> {
                // Any unexpected view type falls back to the custom-effect page and reassigns
                // customEffectViewHolder.
                val binding = PagerEditAudioCustomBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.pager_edit_audio_custom, parent, false
                    )
                )

                CustomEffectViewHolder(binding, parent.context, fragment).also {
                    customEffectViewHolder = it
                }
            }
        }
    }

    /**
     * Common base type, so the adapter can call bind() without knowing which page holder it has.
     */
    abstract class EditAudioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
    }
}
