/*
 * Builds the navigation actions for the audio-effect editing screen: the shared global route to
 * the purchase screen and a local action to voice processing.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

class EditAudioEffectFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToIapFragment(): NavDirections =
        NavMainXmlDirections.actionGlobalToIapFragment()

    /**
     * Carries no arguments, so the destination receives no data through this action.
     */
    fun actionEditAudioEffectFragmentToProcessVoiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editAudioEffectFragment_to_processVoiceFragment)
  }
}
