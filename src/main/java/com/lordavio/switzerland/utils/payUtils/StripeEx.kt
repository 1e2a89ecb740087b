/*
 * Sets up Stripe's 3DS2 authentication and client, starts PaymentIntent confirmation, and maps the
 * result to caller callbacks. initStripe must run before goToPay. It installs a process-wide
 * PaymentAuthConfig and reads the publishable key from PaymentConfiguration, which must already be
 * initialised. goToPay shows loading and starts confirmation. The activity then forwards
 * requestCode and data to onPayResult, which closes the loading UI and reports success or failure.
 */
package com.lordavio.switzerland.utils.payUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe

import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent

fun initStripe(context: Context): Stripe {

    val uiCustomization: PaymentAuthConfig.Stripe3ds2UiCustomization =
        PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
            .setLabelCustomization(
                PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
                    .setTextFontSize(12)
                    .build()
            )
            .build()

    // PaymentAuthConfig.init is global, so every later 3DS2 challenge uses the timeout of 5 and
    // the 12-point label font set here.
    PaymentAuthConfig.init(
        PaymentAuthConfig.Builder()
            .set3ds2Config(
                PaymentAuthConfig.Stripe3ds2Config.Builder()
                    .setTimeout(5)
                    .setUiCustomization(uiCustomization)
                    .build()
            )
            .build()
    )

    return Stripe(
        context,
        PaymentConfiguration.getInstance(context).publishableKey
    )
}

fun Stripe.goToPay(context: Activity, clientSecret: String,params: PaymentMethodCreateParams? = null, showLoading:()->Unit) {
    // Loading is shown but not closed here; onPayResult's dismissDialog closes it.
    showLoading()
    // With null params, the intent is confirmed using the payment method it already has.
    // Otherwise, a method is created from params as part of the same confirmation.
    val confirmParams = params?.let {
        ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
            it,
            clientSecret
        )
    }?:ConfirmPaymentIntentParams.create(clientSecret)
    this.confirmPayment(context, confirmParams)
}


fun Stripe.onPayResult(requestCode: Int, data: Intent?,
                       onSuccess: (String?) -> Unit, onError: (msg:String) -> Unit, dismissDialog:()->Unit = {}) {
    onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
        override fun onError(e: Exception) {
            dismissDialog()
            // The string form of the exception (its class name and message) is passed on, not the
            // bare message.
            onError("$e")
        }

        override fun onSuccess(result: PaymentIntentResult) {
            val paymentIntent = result.intent
            val status: StripeIntent.Status? = paymentIntent.status
            dismissDialog()
            // Only Succeeded and RequiresPaymentMethod reach a callback. Any other status, such as
            // one still needing action, only dismisses the dialog. A missing lastPaymentError
            // gives an empty error message.
            when (status) {
                StripeIntent.Status.Succeeded -> {
                    onSuccess(paymentIntent.id)
                }
                StripeIntent.Status.RequiresPaymentMethod -> {
                    onError(paymentIntent.lastPaymentError?.message?:"")
                }
                else -> {
                }
            }
        }
    })
}
