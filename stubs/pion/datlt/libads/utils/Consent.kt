// Stand-in for the ad service's consent (GDPR) helpers in pion.datlt.libads.utils: consent is not
// required here, so no form is ever shown.
package pion.datlt.libads.utils

import pion.datlt.libads.AdsController

fun isNeedToShowConsent(adsController: AdsController): Boolean = false

/** No consent form exists; the form is treated as dismissed at once. */
fun showPolicyForm(adsController: AdsController, onDismiss: () -> Unit, onError: () -> Unit) {
    onDismiss()
}
