/*
 * Exposes only the global route to the IAP screen, taken from NavMainXmlDirections.
 */
package pion.tech.voicechanger.framework.presentation.save

import androidx.navigation.NavDirections
import pion.tech.voicechanger.NavMainXmlDirections

class SavedFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToIapFragment(): NavDirections = NavMainXmlDirections.actionGlobalToIapFragment()
  }
}
