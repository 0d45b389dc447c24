/*
 * Represents a voice-conversion request as one of four states; three are data-free singletons, and
 * only Success carries the returned response.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect

import pion.tech.voicechanger.framework.network.voiceConversionResponse.VoiceConversionResponse

sealed class GetVoiceConversionUiState {
    object None : GetVoiceConversionUiState()
    object Standby : GetVoiceConversionUiState()
    object Error : GetVoiceConversionUiState()
    data class Success(val voiceConversionResponse: VoiceConversionResponse) : GetVoiceConversionUiState()
}
