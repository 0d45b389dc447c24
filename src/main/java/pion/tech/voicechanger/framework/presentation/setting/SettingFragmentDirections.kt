/*
 * Supplies the navigation targets reachable from the settings screen; the private constructor
 * leaves the companion factories as the only entry point.
 */
package pion.tech.voicechanger.framework.presentation.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

class SettingFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToIapFragment(): NavDirections = NavMainXmlDirections.actionGlobalToIapFragment()

    /**
     * ActionOnlyNavDirections carries no arguments, so the language screen receives an empty
     * bundle.
     */
    fun actionSettingFragmentToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_languageFragment)
  }
}
