/*
 * Exposes the navigation graph's global action to IapFragment as argument-free NavDirections.
 */
package pion.tech.voicechanger

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavMainXmlDirections private constructor() {
  companion object {
    fun actionGlobalToIapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_iapFragment)
  }
}
