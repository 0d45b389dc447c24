/*
 * Lists saved audio files as rows showing name, duration and creation time, and plays them one at
 * a time through a single MediaPlayer held by the adapter. Tapping a row either stops the current
 * player or starts the tapped file, and playAudio stops and releases any earlier player first.
 * Play and stop are not written into the list here. They are reported through onPlayStateChange as
 * copies of the model, and the new flags reach the rows only when the owner submits a fresh list.
 */
package pion.tech.voicechanger.framework.presentation.save.pager.audio

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.AudioMediaModel
import pion.tech.voicechanger.databinding.ItemSavedAudioBinding
import pion.tech.voicechanger.framework.presentation.chooseaudio.formatDuration
import pion.tech.voicechanger.framework.presentation.chooseaudio.formatTimeCreate
import pion.tech.voicechanger.framework.presentation.save.SavedFragment
import pion.tech.voicechanger.util.setPreventDoubleClick

class SavedAudioAdapter(
    val fragment: SavedFragment,
    val onPlayStateChange: (AudioMediaModel) -> Unit
) :
    ListAdapter<AudioMediaModel, SavedAudioAdapter.ItemSavedAudioViewHolder>(
        AudioMediaModelDiffUtil()
    ) {
    /**
     * Holds at most one player at a time, and is null when nothing is loaded or after stopAudio.
     */
    private var musicMediaPlayer: MediaPlayer? = null
    private var currentPlayedAudio: AudioMediaModel? = null

    inner class ItemSavedAudioViewHolder(val binding: ItemSavedAudioBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: AudioMediaModel) {


            binding.apply {
                val detail = "${formatDuration(model.duration)} - ${formatTimeCreate(model.timeCreate)}"
                isPlaying = model.isPlaying
                nameOfAudio = model.name
                fileDetail = detail

                mView.setPreventDoubleClick {
                    // The choice uses the model as last bound, so a row's flag only changes after
                    // a new list is submitted.
                    if (model.isPlaying) {
                        stopAudio(true)
                    } else {
                        playAudio(context, model)
                    }
                }
            }
        }
    }

    fun playAudio(context: Context, media: AudioMediaModel) {
        // A player that is still preparing reports false, so its file, never reported as playing,
        // gets no stop callback. Either way the old player is stopped and released before the new
        // one is made.
        stopAudio(musicMediaPlayer?.isPlaying == true)
        // This is set before preparation so that the stop callbacks from completion or from the
        // next play name this file.
        currentPlayedAudio = media

        musicMediaPlayer = MediaPlayer()
        musicMediaPlayer?.apply {
            setDataSource(context, media.uri)
            setOnPreparedListener {
                start()
                val playingAudio = media.copy(isPlaying = true)
                onPlayStateChange(playingAudio)
            }
            setOnCompletionListener {
                stopAudio(true)
            }
            setOnErrorListener { _, _, _ ->
                Toast.makeText(context, "Cannot read file", Toast.LENGTH_SHORT).show()
                // Returning true marks the error as handled, so the completion listener is not
                // called and the player is kept until the next stop or play.
                true
            }
            // This returns at once. Playback and the playing callback come only from the prepared
            // listener.
            prepareAsync()
        }
    }

    fun stopAudio(isSendUpdate: Boolean = true) {
        musicMediaPlayer?.let {
            it.stop()
            if (isSendUpdate) {
                currentPlayedAudio?.let {
                    val stoppedAudio = it.copy(isPlaying = false)
                    onPlayStateChange(stoppedAudio)
                }
            }
            // The stopped player is released; clearing both fields makes a repeated call a no-op.
            it.release()
            musicMediaPlayer = null
            currentPlayedAudio = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSavedAudioViewHolder {
        return ItemSavedAudioViewHolder(
            ItemSavedAudioBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_saved_audio, parent, false)
            ), context = parent.context

        )
    }

    override fun onBindViewHolder(holder: ItemSavedAudioViewHolder, position: Int) {
        holder.bind(currentList[position])
    }
}
