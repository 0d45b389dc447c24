/*
 * Logs whether posting an AppsFlyer event succeeded, as debug lines under tag CHECKAPPFLYER,
 * adding the code and message on failure.
 */
package pion.datlt.libads

import android.util.Log

import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerTestEventLogger : AppsFlyerRequestListener {
    override fun onSuccess() {
        Log.d("CHECKAPPFLYER", "onSuccess: post event success")
    }

    override fun onError(code: Int, message: String) {
        Log.d("CHECKAPPFLYER", "onError: post event failed $code $message")
    }

}
