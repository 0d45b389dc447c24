/*
 * Compares grid entries. Items match only when both hold an effect and are equal, so placeholders
 * never match. Because areContentsTheSame returns false, every matched item rebinds on each
 * submit.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter

import androidx.recyclerview.widget.DiffUtil

class EffectInEditEffectDiffUtils : DiffUtil.ItemCallback<EffectInEditEffect>() {
    override fun areItemsTheSame(oldItem: EffectInEditEffect, newItem: EffectInEditEffect): Boolean {
        return oldItem.voiceEffect != null && newItem.voiceEffect != null
                && oldItem.isSelect == newItem.isSelect
                && oldItem.voiceEffect!!.name == newItem.voiceEffect!!.name
                && oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: EffectInEditEffect, newItem: EffectInEditEffect): Boolean {
        return false
    }
}
