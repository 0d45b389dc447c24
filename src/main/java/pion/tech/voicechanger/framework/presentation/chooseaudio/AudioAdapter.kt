/*
 * Lists audio files in a RecyclerView and previews one at a time with a single MediaPlayer owned
 * by the adapter. Row taps call playAudio or stopAudio, which report play state through
 * onPlayStateChange, while select taps go through onSelectStateChange. The adapter never changes
 * its own list, so the caller must submit updated copies for rows to redraw. Two top-level helpers
 * build each row's detail text.
 */
package pion.tech.voicechanger.framework.presentation.chooseaudio

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.AudioMediaModel
import pion.tech.voicechanger.databinding.ItemChooseAudioBinding
import pion.tech.voicechanger.framework.presentation.save.pager.audio.AudioMediaModelDiffUtil
import pion.tech.voicechanger.util.setPreventDoubleClick

/**
 * Splits milliseconds into parts. For example, 3,725,000 ms gives 1 h, 2 min and 5 s, shown as
 * "01:02:05". 125,000 ms has zero hours and gives "02:05".
 */
fun formatDuration(duration: Long): String {
    val hours = duration / (60 * 60 * 1000)
    val minutes = (duration % (60 * 60 * 1000) / (60 * 1000))
    val seconds = (duration % (60 * 1000) / 1000)
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

/**
 * Formats epoch milliseconds as "HH:mm / d MMM yyyy" using the device's default locale and time
 * zone.
 */
fun formatTimeCreate(timeCreate: Long): String {
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val time = timeFormat.format(Date(timeCreate))
    val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    val date = dateFormat.format(Date(timeCreate))
    return "$time / $date"
}

class AudioAdapter(
    val onPlayStateChange: (audioMediaModel: AudioMediaModel) -> Unit,
    val onSelectStateChange: (audioMediaModel: AudioMediaModel) -> Unit
) :
    ListAdapter<AudioMediaModel, AudioAdapter.AudioMediaViewHolder>(AudioMediaModelDiffUtil()) {

    /**
     * At most one player exists at a time. It is null whenever nothing is loaded.
     */
    private var musicMediaPlayer: MediaPlayer? = null

    /**
     * The model paired with musicMediaPlayer, used to report which row stopped playing.
     */
    private var currentPlayedAudio: AudioMediaModel? = null

    /**
     * Any exception thrown while setting up the player is swallowed by runCatching.
     */
    private fun playAudio(context: Context, audioMediaModel: AudioMediaModel) {
        runCatching {
            // Release any previous player; only report a state change if it was actually playing
            stopAudio(musicMediaPlayer?.isPlaying == true)
            currentPlayedAudio = audioMediaModel
            // Playback starts in the prepared listener after prepareAsync, so the row is reported
            // as playing only once preparation finishes.
            musicMediaPlayer = MediaPlayer().apply {
                setDataSource(context, audioMediaModel.uri)
            }
            musicMediaPlayer?.apply {
                setOnPreparedListener {
                    it.start()
                    onPlayStateChange(audioMediaModel.copy(isPlaying = true))
                }
                setOnCompletionListener {
                    stopAudio()
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                setOnErrorListener { _, _, _ ->
                    Toast.makeText(context, "Cannot read file", Toast.LENGTH_SHORT).show()
                    true
                }
                prepareAsync()
            }

        }
    }

    /**
     * Stops and releases the player, then clears both fields. When isSendUpdate is true, the
     * current model is reported with isPlaying false. Does nothing when no player exists.
     */
    fun stopAudio(isSendUpdate: Boolean = true) {
        runCatching {
            musicMediaPlayer?.apply {
                stop()
                if (isSendUpdate)
                    currentPlayedAudio?.copy(isPlaying = false)?.let { onPlayStateChange(it) }
                release()
                musicMediaPlayer = null
                currentPlayedAudio = null
            }
        }
    }

    override fun onBindViewHolder(holder: AudioMediaViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioMediaViewHolder {
        val mBinding = ItemChooseAudioBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_choose_audio, parent, false)
        )
        return AudioMediaViewHolder(mBinding, parent.context)
    }

    inner class AudioMediaViewHolder(val binding: ItemChooseAudioBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click handlers capture this audioMedia, so a row acts on the state it was last bound
         * with until the caller submits a new list.
         */
        fun bind(audioMedia: AudioMediaModel) {
            binding.isPlaying = audioMedia.isPlaying
            binding.isSelect = audioMedia.isSelect
            binding.nameOfAudio = audioMedia.name
            binding.fileDetail = formatDuration(audioMedia.duration) + " - " + formatTimeCreate(audioMedia.timeCreate)
            binding.btnPlayPause.setPreventDoubleClick {
                // Chooses between stop and play from the bound flag, not from the player's actual
                // state.
                if (audioMedia.isPlaying) {
                    stopAudio(true)
                } else {
                    playAudio(context, audioMedia)
                }
            }
            binding.mView.setPreventDoubleClick {
                // Sends a copy with the selection toggled. The adapter's list is left unchanged
                // here.
                onSelectStateChange(audioMedia.copy(isSelect = !audioMedia.isSelect))
            }
        }
    }

}
