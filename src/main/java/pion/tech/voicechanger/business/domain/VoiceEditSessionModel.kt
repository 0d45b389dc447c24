/*
 * Holds the audio being edited, an optional voice effect, its value (default 1) and playing state.
 */
package pion.tech.voicechanger.business.domain

import com.dortaza.fmodsound.VoiceEffect

data class VoiceEditSessionModel(
    var audioMedia : AudioMediaModel,
    var effect : VoiceEffect? = null,
    var effectValue : Float = 1f,
    var isPlaying : Boolean = false
)
