/*
 * Drives a list in which one config row with three seek bars sits among voice-effect rows, the row
 * type being chosen by whether an item carries a voice effect. Effect rows report a tap through
 * onSelectEffect, and the config row reports every bar move through onChangeConfig. The three
 * progress fields are shared state: the config row writes them while its bars move and reads them
 * back on each bind, and selecting a different effect resets all three to 100 first.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dortaza.fmodsound.VoiceEffect
import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.ItemVoiceEffectBinding
import pion.tech.voicechanger.databinding.ItemVoiceEffectConfigBinding
import pion.tech.voicechanger.util.setPreventDoubleClick

class ListEffectAdapter(
    val onSelectEffect: (VoiceEffect?) -> Unit,
    val onChangeConfig: (Int, Int, Int) -> Unit
) : ListAdapter<EffectInEditEffect, ListEffectAdapter.EffectViewHolder>(EffectInEditEffectDiffUtils()) {

    // Items without a voice effect are the config row (view type 0)
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position].voiceEffect == null) 0 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): EffectViewHolder {

        // The view type comes from getItemViewType, so a config item is always bound by
        // ConfigViewHolder and an effect item by VoiceEffectViewHolder.
        if (viewType == 0){
            return ConfigViewHolder(
                ItemVoiceEffectConfigBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_voice_effect_config, parent, false
                    )
                ), parent.context
            )
        }

        return VoiceEffectViewHolder(
            ItemVoiceEffectBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_voice_effect, parent, false
                )
            ), parent.context
        )
    }

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * These live on the adapter rather than the holder, so the values survive when the config row
     * is recycled and rebound.
     */
    var soundVolume = 100
    var voiceVolume = 100
    var effectValue = 100

    /**
     * Only the fields change here; the bars show 100 the next time the config row is bound.
     */
    fun resetProgress() {
        soundVolume = 100
        voiceVolume = 100
        effectValue = 100
    }

    inner class VoiceEffectViewHolder(
        val binding: ItemVoiceEffectBinding, val context: Context
    ) : EffectViewHolder(binding.root) {
        override fun bind(effect: EffectInEditEffect) {
            Log.d("sagagwgwagawawg", "position: $absoluteAdapterPosition ${effect.voiceEffect?.name}    ${effect.isSelect}")
            binding.apply {
                nameEffect = effect.voiceEffect?.name ?: "none"
                isSelect = effect.isSelect
                Glide.with(context).load(effect.voiceEffect?.thumbnail)
                    .into(binding.imvThumbnail)
                mView.setPreventDoubleClick {
                    // Tapping the already-selected effect is ignored, so the current slider values
                    // are kept.
                    if (effect.isSelect) return@setPreventDoubleClick

                    resetProgress()
                    onSelectEffect(effect.voiceEffect)
                }
            }
        }
    }

    inner class ConfigViewHolder(
        val binding: ItemVoiceEffectConfigBinding, val context: Context
    ) : EffectViewHolder(binding.root) {
        override fun bind(effect: EffectInEditEffect) {

            val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // All three bars are read on every change, not just the moved one, and the
                    // callback always gets them in the order sound, voice, effect.
                    onChangeConfig(
                        binding.sbSound.progress,
                        binding.sbVoice.progress,
                        binding.sbEffect.progress
                    )

                    binding.valueVoice = binding.sbVoice.progress
                    binding.valueSound = binding.sbSound.progress
                    binding.valueEffect = binding.sbEffect.progress
                    // The listener is shared, so the bar is identified by reference; only the
                    // moved bar's field is updated and the other two keep their stored values.
                    when (seekBar) {
                        binding.sbSound -> soundVolume = progress
                        binding.sbVoice -> voiceVolume = progress
                        binding.sbEffect -> effectValue = progress
                    }

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            }
            binding.sbSound.setOnSeekBarChangeListener(seekBarChangeListener)
            binding.sbVoice.setOnSeekBarChangeListener(seekBarChangeListener)
            binding.sbEffect.setOnSeekBarChangeListener(seekBarChangeListener)

            // Listeners are attached before these assignments, so a stored value that differs from
            // the bar's current progress fires onProgressChanged and reaches onChangeConfig.
            binding.sbSound.progress = soundVolume
            binding.sbVoice.progress = voiceVolume
            binding.sbEffect.progress = effectValue

        }
    }


    /**
     * A common base lets onBindViewHolder call bind without knowing which row type it holds.
     */
    abstract class EffectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(effect: EffectInEditEffect)
    }


}
