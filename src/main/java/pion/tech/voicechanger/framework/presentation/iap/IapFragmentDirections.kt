/*
 * Gives navigation to the purchase screen by delegating to NavMainXmlDirections; the private
 * constructor leaves only the companion entry.
 */
package pion.tech.voicechanger.framework.presentation.iap

import androidx.navigation.NavDirections

import pion.tech.voicechanger.NavMainXmlDirections

class IapFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToIapFragment(): NavDirections = NavMainXmlDirections.actionGlobalToIapFragment()
  }
}
