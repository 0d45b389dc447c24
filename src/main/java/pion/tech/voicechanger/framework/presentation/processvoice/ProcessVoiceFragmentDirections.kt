/*
 * Builds the navigation targets for the process-voice screen: a global route to the IAP screen and
 * an argument-free action to the saved screen.
 */
package pion.tech.voicechanger.framework.presentation.processvoice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

class ProcessVoiceFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToIapFragment(): NavDirections = NavMainXmlDirections.actionGlobalToIapFragment()

    fun actionProcessVoiceFragmentToSavedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_processVoiceFragment_to_savedFragment)
  }
}
