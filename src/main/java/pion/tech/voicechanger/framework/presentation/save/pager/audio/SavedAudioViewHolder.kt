/*
 * This is one page of the pager. It keeps its own list of saved audio and its own
 * SavedAudioAdapter, whose play and stop reports go to playOrPauseModel. Each bind reloads the
 * files and attaches the adapter to the RecyclerView.
 */
package pion.tech.voicechanger.framework.presentation.save.pager.audio

import android.content.Context

import pion.tech.voicechanger.business.domain.AudioMediaModel
import pion.tech.voicechanger.databinding.PagerSavedAudioBinding
import pion.tech.voicechanger.framework.presentation.save.SavedFragment
import pion.tech.voicechanger.framework.presentation.save.pager.PagerSavedAdapter

class SavedAudioViewHolder(
    val binding: PagerSavedAudioBinding,
    val context: Context,
    val fragment: SavedFragment
) : PagerSavedAdapter.SavedViewHolder(binding.root) {
    val listAllSavedAudio = mutableListOf<AudioMediaModel>()

    val adapter = SavedAudioAdapter(fragment, {
        playOrPauseModel(it)
    })

    override fun bind() {
        getAllAudio()
        initRecyclerView()
    }
}
