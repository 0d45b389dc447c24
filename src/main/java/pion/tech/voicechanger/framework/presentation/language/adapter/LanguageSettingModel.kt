/*
 * Holds one language row's display data and its mutable selection flag.
 */
package pion.tech.voicechanger.framework.presentation.language.adapter

data class LanguageSettingModel(
    val type: Int = 0,
    val thumbnail: String,
    val nameCountry: String,
    val localeCode: String,
    var isSelected: Boolean
)
