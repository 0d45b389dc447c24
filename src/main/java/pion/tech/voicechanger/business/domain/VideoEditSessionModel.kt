/*
 * Pairs a video with an optional sound file, an optional effect and an effect value that defaults
 * to 1.
 */
package pion.tech.voicechanger.business.domain

import com.dortaza.fmodsound.VoiceEffect
import java.io.File

data class VideoEditSessionModel(
    val videoMedia: VideoMediaModel,
    var currentSoundFile : File? = null,
    var effect : VoiceEffect? = null,
    var effectValue : Float = 1f
)
