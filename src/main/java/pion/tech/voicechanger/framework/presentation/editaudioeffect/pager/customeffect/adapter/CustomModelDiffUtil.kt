/*
 * Tells ListAdapter how to diff CustomModel lists. Items with the same effect type count as the
 * same item. Their contents match when the active flag is equal and every parameter type present
 * in both has an equal value.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect.adapter

import androidx.recyclerview.widget.DiffUtil

class CustomModelDiffUtil : DiffUtil.ItemCallback<CustomModel>() {
    override fun areItemsTheSame(oldItem: CustomModel, newItem: CustomModel): Boolean {
        // Effect type acts as the item key, so two entries with one type are treated as one item.
        return oldItem.dspEffect.type == newItem.dspEffect.type
    }

    override fun areContentsTheSame(oldItem: CustomModel, newItem: CustomModel): Boolean {
        if (oldItem.isActive != newItem.isActive) return false
        var isSame = true
        // Only parameter types present in both lists are compared. After the first differing
        // value, isSame stays false.
        for (oldParam in oldItem.dspEffect.params) {
            for (newParam in newItem.dspEffect.params) {
                if (oldParam.type == newParam.type && isSame) {
                    isSame = oldParam.value == newParam.value
                }
            }
        }
        return isSame
    }
}
