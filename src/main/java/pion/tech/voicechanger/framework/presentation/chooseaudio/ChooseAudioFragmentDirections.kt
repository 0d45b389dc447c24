/*
 * Builds the navigation actions out of the audio-choosing screen: a global route to the IAP
 * screen, taken from the main graph's directions, and two argument-free actions to the edit
 * screens.
 */
package pion.tech.voicechanger.framework.presentation.chooseaudio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class ChooseAudioFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalToIapFragment(): NavDirections =
        NavMainXmlDirections.actionGlobalToIapFragment()

    public fun actionChooseAudioFragmentToEditMultipleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseAudioFragment_to_editMultipleFragment)

    public fun actionChooseAudioFragmentToEditAudioEffectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseAudioFragment_to_editAudioEffectFragment)
  }
}
