/*
 * Logs an AppsFlyer request's result at debug level under CHECKAPPFLYER: success, or failure with
 * its code and description.
 */
package pion.datlt.libads

import android.util.Log

import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerInitLogger : AppsFlyerRequestListener {
    override fun onSuccess() {
        Log.d("CHECKAPPFLYER", "onSuccess: ")
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        Log.d("CHECKAPPFLYER", "onError: $errorCode $errorDesc")
    }
}
