/*
 * Diffs language rows by localeCode for identity and by full equality for content, so a row whose
 * isSelected changes is rebound in place instead of being removed and re-added.
 */
package pion.tech.voicechanger.framework.presentation.language.adapter

import androidx.recyclerview.widget.DiffUtil

class LanguageSettingModelDiffUtils : DiffUtil.ItemCallback<LanguageSettingModel>() {
    override fun areItemsTheSame(oldItem: LanguageSettingModel, newItem: LanguageSettingModel) =
        oldItem.localeCode == newItem.localeCode

    override fun areContentsTheSame(oldItem: LanguageSettingModel, newItem: LanguageSettingModel) =
        oldItem == newItem
}
