/*
 * Builds the app's Retrofit ApiService on an OkHttp client that restricts which TLS hostnames are
 * accepted, adds fixed and per-user headers to each request, and sets 30-second timeouts. The
 * companion lazily creates one HttpClient and then one ApiService from it, so the first read of
 * api runs buildApi, which calls okHttpClient for a fresh client. The base URL comes from the
 * api.base.url system property, with a built-in default. The hostname verifier reads the same
 * property, so a host outside that URL fails verification.
 */
package com.lordavio.switzerland.network.http

import android.text.TextUtils
import android.os.Build
import com.lordavio.switzerland.network.api.ApiService
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.utils.ConfigManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class HttpClient private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first reads still produce a
         * single instance.
         */
        val instance: HttpClient by lazy {
            HttpClient()
        }

        val api by lazy {
            instance.buildApi()
        }
    }

    /**
     * Each call builds a new Retrofit with Gson converters and RxJava2 call adapters; the api
     * property calls it once and caches the result.
     */
    internal fun buildApi(): ApiService {
        return Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://www.api-server.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(
                        okHttpClient()
                )
                .build()
                .create<ApiService>(ApiService::class.java)
    }



    private val okHttpClientManager by lazy {
        okHttpClient()
    }

    fun okHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Only the API host is accepted, and its certificate must match it
        builder.hostnameVerifier(HostnameVerifier { hostname, session -> if (!TextUtils.isEmpty(hostname)) {
            System.getProperty("api.base.url", "https://www.api-server.example/").contains(hostname)
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        } else {
            false
        } })
        try {
            // If any step of the TLS setup throws, the trace is printed and the builder keeps
            // OkHttp's default socket factory.
            val trustManagers = arrayOf<TrustManager>(systemTrustManager())
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            builder.sslSocketFactory(sslSocketFactory)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        builder.addInterceptor { chain ->
            val original = chain.request()
            // The header call replaces any same-named header already on the request. The token is
            // read from DataManager each time a request goes out, so a new token applies to the
            // next call without rebuilding the client. A null language code throws here and fails
            // that call.
            var requestBuilder = original.newBuilder()
                    .header("token", DataManager.instance.token)
                    .header("appversion", 1.toString())
                    .header("appVersion", "1.0.0")
                    .header("abb",ConfigManager.instance.languageCode!!.uppercase())
                    .header("phoneModel",Build.BRAND+" "+ Build.MODEL)
            // Connection is appended rather than replaced, and the original method and body are
            // carried over, so apart from the headers the request is unchanged.
            chain.proceed(requestBuilder.header("os","android").header("language","EN")
                    .addHeader("Connection", "close")
                    .method(original.method(), original.body())
                    .build())
        }
        // Each of the three 30-second limits applies separately. Retry on connection failure lets
        // OkHttp try another route or connection before the call reports an error.
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)


        return builder.build()
    }

    private fun getSSLSocketFactory(): SSLSocketFactory {
        val trustManagers = arrayOf<TrustManager>(systemTrustManager())
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagers, SecureRandom())
        return sslContext.socketFactory
    }

    // Trust manager backed by the platform's trusted certificate authorities
    private fun systemTrustManager(): X509TrustManager {
        // Passing a null KeyStore makes the factory load the platform's default CA store. If the
        // factory returns no X509TrustManager, first throws NoSuchElementException.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }
}
