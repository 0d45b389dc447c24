// Stand-in for the ad service's callback interface (pion.datlt.libads.callback.AdCallback).
package pion.datlt.libads.callback

interface AdCallback {
    fun onAdShow()
    fun onAdClick()
    fun onAdClose()
    fun onAdFailToLoad(messageError: String?)
}
