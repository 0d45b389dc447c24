// Stand-in for the ad service's "loading ad" dialog (pion.datlt.libads.utils.DialogLoadAdsUtils):
// no ad loads, so the dialog is never shown and hiding it does nothing.
package pion.datlt.libads.utils

class DialogLoadAdsUtils private constructor() {
    fun hideDialogLoadingAds(delay: Long = 0L) {}

    companion object {
        val instance = DialogLoadAdsUtils()
    }
}
