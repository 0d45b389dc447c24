/*
 * Pairs a DSP effect with whether its checkbox is on.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect.adapter

import com.dortaza.fmodsound.DSPEffect

data class CustomModel(
    var isActive: Boolean = false,
    var dspEffect: DSPEffect
)
