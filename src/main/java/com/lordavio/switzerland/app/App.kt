/*
 * Application subclass that sets up process-wide services at startup: multidex first, then the
 * common library, the Facebook SDK, Stripe payments, the default HTTPS socket factory, the UI
 * language and a default font through ViewPump. The language is read from ConfigManager and
 * applied to the app's resources once at launch. A sticky RxBus subscription then listens for
 * language events, saves the new code and applies it again on the main thread. changeAppLanguage
 * is the step both paths share.
 */
package com.lordavio.switzerland.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDex
import com.lordavio.switzerland.R
import com.lordavio.switzerland.utils.STRIPE_KEY
import com.jalnolio.library_common.app.CommonApp
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.utils.ConfigManager
import com.facebook.FacebookSdk
import com.jalnolio.library_common.bus.event.EventCode
import com.stripe.android.PaymentConfiguration
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class App : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Multidex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded by the code that runs afterwards.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        CommonApp.setApplication(this, true)
        FacebookSdk.sdkInitialize(getApplicationContext());
        PaymentConfiguration.init(
            this, STRIPE_KEY
        )
        handleSSLHandshake()
        initAppLanguage()
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder().setDefaultFontPath("fonts/Poppins-Medium.ttf")
                            .setFontAttrId(R.attr.fontPath).build()
                    )
                )
                .build()
        )
    }

    @SuppressLint("CheckResult")
    private fun initAppLanguage() {
        try {
            changeAppLanguage()
            // Events are observed on the main thread, so the resource configuration is only
            // updated from the UI thread.
            RxBus.getDefault().toObservableSticky(BaseEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    object : Consumer<BaseEvent<*>> {
                        override fun accept(event: BaseEvent<*>) {
                            // Only EVENT_LANGUAGE is handled; every other event code is ignored.
                            when (event.eventCode) {
                                EventCode.EVENT_LANGUAGE -> {
                                    // The event data must be a language code String such as "fr".
                                    val languageSet = event.data as String
                                    ConfigManager.getInstance()
                                        .saveLanguageCode(languageSet)
                                    // The code is saved before this call, which passes no
                                    // argument, so it reads back the code just saved.
                                    changeAppLanguage()
                                }
                            }
                        }
                    })
        } catch (ignore: Exception) {
        }
    }


    private fun changeAppLanguage(languageSet: String? = null) {
        val languageCode = ConfigManager.getInstance().languageCode
        // A non-null argument takes priority over the saved code; with null and a saved "fr", the
        // locale becomes Locale("fr").
        val languageSet2 = if (languageSet == null) languageCode else languageSet
        val locale = Locale(languageSet2)
        val resources = resources
        val metrics = resources.displayMetrics
        val configuration: Configuration = resources.configuration
        configuration.locale = locale
        // "en" keeps text at scale 1; any other code, e.g. "de", sets text to 93% and replaces the
        // current font scale.
        configuration.fontScale = if (languageSet2 == "en") 1f else 0.93f
        resources.updateConfiguration(configuration, metrics)
    }

    private fun handleSSLHandshake() {
        try {
            // Platform default trust store
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificate
            // authorities.
            tmf.init(null as KeyStore?)
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, tmf.trustManagers, SecureRandom())
            // This applies to every HttpsURLConnection created later in the process that does not
            // set its own socket factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
        } catch (e: Exception) {
            // A failure is only printed, and startup goes on with the previous default factory.
            e.printStackTrace()
        }
    }

}
