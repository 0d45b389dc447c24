/*
 * Callback that copies each connectivity report into AdsConstant.internetConnected, keeping only
 * the latest.
 */
package pion.datlt.libads

import pion.datlt.libads.utils.AdsConstant

val InternetConnectedListener: (Boolean) -> Unit =
    { isConnected -> AdsConstant.internetConnected = isConnected }
