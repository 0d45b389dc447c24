/*
 * An OkHttp interceptor that passes every request on unchanged and returns the response it gets
 * back.
 */
package pion.tech.voicechanger.framework.network

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class NetworkEventInterceptor @Inject constructor(
    private val networkEvent: NetworkEvent,
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : Interceptor {
    /**
     * proceed is called exactly once, with the original request, as an interceptor chain requires.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
