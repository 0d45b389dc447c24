/*
 * Supplies the outgoing navigation for the text-to-speech screen: an argument-free action to the
 * audio-effect editing destination and the shared global IapFragment action.
 */
package pion.tech.voicechanger.framework.presentation.texttospeech

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

class TextToSpeechFragmentDirections private constructor() {
  companion object {
    fun actionTextToSpeechFragmentToEditAudioEffectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_textToSpeechFragment_to_editAudioEffectFragment)

    /**
     * Delegates to NavMainXmlDirections, the same source the splash screen uses for this action.
     */
    fun actionGlobalToIapFragment(): NavDirections = NavMainXmlDirections.actionGlobalToIapFragment()
  }
}
