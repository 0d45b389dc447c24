/*
 * Renders one row per SessionVoiceChanger, showing its audio name and a progress bar tinted by
 * status. Callers change entries in listSession in place and then call updateProgress with the row
 * index, which rebinds that row. The list is public and is never copied.
 */
package pion.tech.voicechanger.framework.presentation.processvoice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.SessionVoiceChanger
import pion.tech.voicechanger.databinding.ItemProcessVoiceEffectBinding

class SessionEditAdapter : RecyclerView.Adapter<SessionEditAdapter.SessionViewHolder>() {

    val listSession = mutableListOf<SessionVoiceChanger>()
    override fun getItemCount(): Int = listSession.size

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        holder.bind(listSession[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        val binding = ItemProcessVoiceEffectBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_process_voice_effect,
                parent,
                false
            )
        )
        return SessionViewHolder(binding, parent.context)
    }

    inner class SessionViewHolder(
        val binding: ItemProcessVoiceEffectBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(session: SessionVoiceChanger) {
            binding.apply {
                txvNameAudio.text = session.sessionModel.audioMedia.name
                // A row reads "Done" only when the session is finished and neither processing nor
                // failed. A finished session with isFailed set skips to "Failed", and a finished
                // session still marked isProcess falls to the last branch.
                if (session.isFinish && !session.isProcess && !session.isFailed) {
                    DrawableCompat.setTint(pbProgress.progressDrawable, Color.parseColor("#04BD00"))
                    // Both end states fill the bar to 100 whatever the stored progress is.
                    pbProgress.progress = 100
                    txvProgress.text = "Done"
                } else if (session.isFailed) {
                    DrawableCompat.setTint(pbProgress.progressDrawable, Color.parseColor("#FF0000"))
                    pbProgress.progress = 100
                    txvProgress.text = "Failed"
                } else {
                    DrawableCompat.setTint(pbProgress.progressDrawable, Color.parseColor("#6865C3"))
                    pbProgress.progress = session.progress
                    // Shows the raw number with no percent sign, so a progress of 42 is displayed
                    // as "42".
                    txvProgress.text = session.progress.toString()
                }
            }
        }
    }

    /**
     * This only triggers a rebind of row pos. The entry in listSession must already hold the new
     * state.
     */
    fun updateProgress(pos: Int) {
        notifyItemChanged(pos)
    }
}
