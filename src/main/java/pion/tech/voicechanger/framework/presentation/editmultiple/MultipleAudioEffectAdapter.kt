/*
 * Shows voice edit sessions in a RecyclerView, one row per session. ListAdapter diffs each
 * submitted list with VoiceEffectApplyModelDiffUtils, and onBindViewHolder passes the session at
 * that position to the holder. Tapping a row hands that session back through onSelectVoiceSession.
 */
package pion.tech.voicechanger.framework.presentation.editmultiple

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.VoiceEditSessionModel
import pion.tech.voicechanger.databinding.ItemAudioEditMultipleBinding
import pion.tech.voicechanger.util.setPreventDoubleClick

class MultipleAudioEffectAdapter(
    val onSelectVoiceSession: (VoiceEditSessionModel) -> Unit
) :
    ListAdapter<VoiceEditSessionModel, MultipleAudioEffectAdapter.MultipleAudioViewHolder>(
        VoiceEffectApplyModelDiffUtils()
    ) {

    inner class MultipleAudioViewHolder(
        val binding: ItemAudioEditMultipleBinding,
        val context: Context,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            session: VoiceEditSessionModel,
        ) {
            val audio = session.audioMedia
            // The flag is written on every bind, so a recycled row never keeps the previous
            // session's play state.
            if (session.isPlaying) {
                binding.isPlaying = true
            } else {
                binding.isPlaying = false
            }
            binding.nameOfAudio = audio.name
            // For example, a 65,000 ms clip reads "01:05 - " followed by its creation time and
            // date.
            binding.fileDetail = formatDuration(audio.duration) + " - " + formatTimeCreate(
                audio.timeCreate
            )
            // The listener is reset on each bind so it captures the session shown now, not an
            // earlier one.
            binding.mView.setPreventDoubleClick {
                onSelectVoiceSession(session)
            }

        }
    }

    override fun onBindViewHolder(holder: MultipleAudioViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleAudioViewHolder {
        return MultipleAudioViewHolder(
            ItemAudioEditMultipleBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_audio_edit_multiple, parent, false)
            ),
            parent.context,
        )
    }

}

/**
 * Splits milliseconds into h/m/s. For example, 3,725,000 gives "01:02:05" and 65,000 gives
 * "01:05". Hours show only when at least one whole hour.
 */
fun formatDuration(duration: Long): String {
    // Integer division drops remainders: 7,384,000 ms gives 2 hours, 184,000 ms left gives 3
    // minutes, and 4,000 ms gives 4 seconds, so "02:03:04".
    val hours = duration / (1000 * 60 * 60)
    val minutes = (duration % (1000 * 60 * 60)) / (1000 * 60)
    val seconds = (duration % (1000 * 60)) / 1000
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

fun formatTimeCreate(timeCreate: Long): String {
    // New formatters are built per call in the device locale; the result is the time, then " / ",
    // then the date.
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    val date = Date(timeCreate)
    return "${timeFormat.format(date)} / ${dateFormat.format(date)}"
}
