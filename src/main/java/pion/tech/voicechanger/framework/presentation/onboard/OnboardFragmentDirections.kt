/*
 * Supplies navigation directions from the onboarding screen: an action-only route to home, and the
 * global IapFragment route delegated to NavMainXmlDirections.
 */
package pion.tech.voicechanger.framework.presentation.onboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

public class OnboardFragmentDirections private constructor() {
  public companion object {
    public fun actionOnboardFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardFragment_to_homeFragment)

    public fun actionGlobalToIapFragment(): NavDirections =
        NavMainXmlDirections.actionGlobalToIapFragment()
  }
}
