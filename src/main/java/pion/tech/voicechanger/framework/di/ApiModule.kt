/*
 * Hilt module that builds the networking graph as app-wide singletons: a Gson instance, a 10 MiB
 * disk cache, and an OkHttp client that uses that cache and the event interceptor. A
 * Retrofit-backed ApiInterface sits on top of that client. The interceptor needs NetworkEvent, the
 * application context and Gson, so those are created before the client. Providers without
 * @Singleton create a new instance each time they are injected.
 */
package pion.tech.voicechanger.framework.di

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import okhttp3.Cache
import okhttp3.OkHttpClient
import pion.tech.voicechanger.framework.network.ApiInterface
import pion.tech.voicechanger.framework.network.NetworkEvent
import pion.tech.voicechanger.framework.network.NetworkEventInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    /**
     * Retrofit's baseUrl throws if the URL's path does not end in '/', so a value set through the
     * system property must keep its trailing slash.
     */
    @Provides
    @Singleton
    fun provideApiInterface(gson: Gson, client: OkHttpClient): ApiInterface =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiInterface::class.java)

    @Provides
    @Singleton
    fun provideCache(@ApplicationContext application: Context): Cache =
        Cache(File(application.cacheDir, "http"), 10L * 1024 * 1024)

    @Provides
    @Singleton
    fun provideGsonClient(): GsonConverterFactory = GsonConverterFactory.create()

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideHttpClient(cache: Cache, networkEventInterceptor: NetworkEventInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(networkEventInterceptor)
            .build()

    /**
     * A socket factory that trusts every certificate; the HTTP client does not use it.
     */
    @Provides
    fun provideSSLSocketFactory(): SSLSocketFactory? =
        SSLContext.getInstance("TLS").apply { init(null, provideUnTrustManager(), SecureRandom()) }.socketFactory

    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    @Provides
    fun provideUnTrustManager(): Array<TrustManager> = arrayOf(object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    })

    @Provides
    @Singleton
    fun providerNetworkEvent(coroutineScopeMain: CoroutineScope): NetworkEvent = NetworkEvent(coroutineScopeMain)

    @Provides
    @Singleton
    fun providerNetworkInterceptor(
        networkEvent: NetworkEvent,
        @ApplicationContext context: Context,
        gson: Gson
    ): NetworkEventInterceptor = NetworkEventInterceptor(networkEvent, context, gson)

    companion object {
        /**
         * The voice-conversion server: the system property "voicechanger.api.url", by default a
         * server on this machine.
         */
        val BASE_URL: String get() = System.getProperty("voicechanger.api.url") ?: "http://localhost:8080/"
    }
}
