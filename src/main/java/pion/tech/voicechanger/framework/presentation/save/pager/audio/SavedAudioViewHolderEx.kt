/*
 * These extensions move data for SavedAudioViewHolder. getAllAudio loads the saved files into
 * listAllSavedAudio, playOrPauseModel rewrites the playing flags there, and both push a copy to
 * the adapter.
 */
package pion.tech.voicechanger.framework.presentation.save.pager.audio

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pion.tech.voicechanger.business.domain.AudioMediaModel

fun SavedAudioViewHolder.bindListToRecyclerView() {
    // A new list is needed because ListAdapter ignores a submit of the list instance it already
    // holds.
    val tempList = mutableListOf<AudioMediaModel>()
    tempList.addAll(listAllSavedAudio)
    adapter.submitList(tempList)
}

fun SavedAudioViewHolder.getAllAudio() {
    fragment.commonViewModel.getAllSavedAudio(context) {
        // Replaces the list, so a rebound page does not list each file twice.
        listAllSavedAudio.clear()
        listAllSavedAudio.addAll(it)

        bindListToRecyclerView()
    }
}

fun SavedAudioViewHolder.initRecyclerView() {
   binding.rcvAudio.apply {
       layoutManager = LinearLayoutManager(this@initRecyclerView.context).apply { orientation = RecyclerView.VERTICAL }
       itemAnimator = null
       adapter = this@initRecyclerView.adapter
   }
}

fun SavedAudioViewHolder.playOrPauseModel(audioMediaModel: AudioMediaModel) {
    for ((index, model) in listAllSavedAudio.withIndex()) {
        // The flag is toggled from the list's own value, not from the isPlaying of the copy that
        // was passed in. Every other entry is cleared, so at most one row shows as playing.
        val updatedModel = if (model.id == audioMediaModel.id)
            if (model.isPlaying)
                model.copy(isPlaying = false)
            else
                model.copy(isPlaying = true)
        else
            model.copy(isPlaying = false)

        listAllSavedAudio[index] = updatedModel
    }
    bindListToRecyclerView()
}

fun SavedAudioViewHolder.stopMusic() {
    adapter.stopAudio(true)
}
