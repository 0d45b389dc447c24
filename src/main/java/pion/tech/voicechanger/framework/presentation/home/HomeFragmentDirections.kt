/*
 * Builds the navigation actions that leave the home screen. Each function returns NavDirections
 * with no arguments. Five of them wrap a home action id in ActionOnlyNavDirections, and the IAP
 * global action is taken from NavMainXmlDirections. The class has only static-style companion
 * functions and cannot be instantiated.
 */
package pion.tech.voicechanger.framework.presentation.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToSavedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_savedFragment)

    fun actionHomeFragmentToIapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_iapFragment)

    /**
     * Delegates to the main graph's global action rather than a home-specific action id.
     */
    fun actionGlobalToIapFragment(): NavDirections = NavMainXmlDirections.actionGlobalToIapFragment()

    /**
     * HomeFragment navigates with this action through safeNavInter once its permission request is
     * granted.
     */
    fun actionHomeFragmentToChooseAudioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_chooseAudioFragment)

    fun actionHomeFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingFragment)

    fun actionHomeFragmentToTextToSpeechFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_textToSpeechFragment)

    fun actionHomeFragmentToChooseVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_chooseVideoFragment)
  }
}
