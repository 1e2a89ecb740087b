/*
 * Builds a production Google Pay client, shows the payment sheet for a given amount, and turns the
 * card data that comes back into a Stripe PaymentMethod whose id goes to the caller. initGoogle
 * creates the client and starts a readiness check. goGooglePay builds the JSON request and
 * resolves it against the activity under LOAD_PAYMENT_DATA_REQUEST_CODE, so the outcome arrives in
 * that activity's onActivityResult. The activity must pass resultCode and data on to
 * onCallbackResult, which sends successful data to Stripe and reports back through the success or
 * error callbacks.
 */
package com.lordavio.switzerland.utils.payUtils

import android.app.Activity
import android.content.Intent
import com.lordavio.switzerland.utils.STRIPE_KEY
import com.jalnolio.library_common.utils.LogUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.stripe.android.ApiResultCallback
import com.stripe.android.GooglePayConfig
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import org.json.JSONArray
import org.json.JSONObject

/**
 * The activity matches this code in onActivityResult before calling onCallbackResult, so it must
 * differ from any other request code that activity handles.
 */
const val LOAD_PAYMENT_DATA_REQUEST_CODE = 1101

fun initGoogle(context: Activity): PaymentsClient {
    val paymentsClient = Wallet.getPaymentsClient(
        context,
        Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build())
    // The check runs asynchronously and its answer is dropped, so the client is returned before
    // readiness is known and goGooglePay does not wait for it.
    isReadyToPay(paymentsClient)
    return paymentsClient
}

fun PaymentsClient.goGooglePay(context: Activity, payAmount: String) {
    val paymentDataRequest = createPaymentDataRequest(payAmount)
    val task: Task<PaymentData> =
        loadPaymentData(paymentDataRequest)
    // resolveTask shows the sheet and then delivers the result to the activity's onActivityResult
    // with request code 1101.
    AutoResolveHelper.resolveTask(task, context, LOAD_PAYMENT_DATA_REQUEST_CODE)
}

fun PaymentsClient.onCallbackResult(resultCode: Int, data: Intent?,
                                    mStripe: Stripe, showLoading:()->Unit,
                                    dismissDialog:()->Unit,
                                    onSuccess: (token: String?) -> Unit , onError: (String?) -> Unit) {
    // The request code is not checked here, so the caller must filter on it. Only RESULT_OK with
    // non-null data reaches a callback. For RESULT_ERROR the status is read and dropped, and a
    // cancel does nothing, so in both cases neither onSuccess nor onError runs.
    when (resultCode) {
        Activity.RESULT_OK -> data?.let { intent ->
            onGooglePayResult(intent, mStripe, onSuccess, onError, showLoading, dismissDialog)
        }
        AutoResolveHelper.RESULT_ERROR -> {
            AutoResolveHelper.getStatusFromIntent(data)
        }
        Activity.RESULT_CANCELED -> {
            // The user cancelled the payment attempt
        }
    }
}

private fun onGooglePayResult(data: Intent, mStripe: Stripe, onSuccess: (String?) -> Unit,
                               onError: (String?) -> Unit, showLoading:()->Unit, dismissDialog:()->Unit) {
    // A null PaymentData ends the flow silently. showLoading runs only once the params are built,
    // and each Stripe outcome calls dismissDialog before the caller's callback, so the loading UI
    // closes first.
    PaymentData.getFromIntent(data)?.let {
        val paymentMethodCreateParams =
            PaymentMethodCreateParams.createFromGooglePay(JSONObject(it.toJson()))
        showLoading()
        // The PaymentMethod is created asynchronously. onSuccess receives its id, for example to
        // be charged later; no payment is confirmed at this step.
        mStripe.createPaymentMethod(paymentMethodCreateParams, callback = object :ApiResultCallback<PaymentMethod> {
            override fun onSuccess(result: PaymentMethod) {
                dismissDialog()
                LogUtils.d("BasePayResult",result.id +">>> "+result.customerId+" >>> ")
                onSuccess(result.id)
            }

            override fun onError(e: Exception) {
                dismissDialog()
                LogUtils.e("BasePayResult",e.message+">>> ")
                onError(e.message)
            }
        })

    }
}


/**
 * Create a Google Pay API base request object with user information
 */
private fun createPaymentDataRequest(money : String): PaymentDataRequest {
    // The tokenization specification built from STRIPE_KEY makes Google Pay return a Stripe token,
    // which is the form that createFromGooglePay in onGooglePayResult can parse.
    val tokenizationSpecification = GooglePayConfig(
        STRIPE_KEY).tokenizationSpecification

    // Cards are accepted either as a plain card number or as a 3DS cryptogram on the listed
    // networks. A full billing address and a phone number are required from the user.
    val cardPaymentMethod = JSONObject()
        .put("type", "CARD")
        .put(
            "parameters",
            JSONObject()
                .put(
                    "allowedAuthMethods",
                    JSONArray()
                        .put("PAN_ONLY")
                        .put("CRYPTOGRAM_3DS")
                )
                .put(
                    "allowedCardNetworks",
                    JSONArray()
                        .put("AMEX")
                        .put("DISCOVER")
                        .put("JCB")
                        .put("MASTERCARD")
                        .put("VISA")
                )

                // require billing address
                .put("billingAddressRequired", true)
                .put(
                    "billingAddressParameters",
                    JSONObject()
                        // require full billing address
                        .put("format", "FULL")

                        // require phone number
                        .put("phoneNumberRequired", true)
                )
        )
        .put("tokenizationSpecification", tokenizationSpecification)

    // The total is sent as given, so money must already be a decimal string in Swiss francs, the
    // app's currency, for example "12.50"; FINAL means the sheet shows it as the exact charge.
    val paymentDataRequest = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)
        .put("allowedPaymentMethods",
            JSONArray().put(cardPaymentMethod))
        .put("transactionInfo", JSONObject()
            .put("totalPrice",
                money)
            .put("totalPriceStatus", "FINAL")
            .put("currencyCode", "CHF")
        )
        .put("merchantInfo", JSONObject()
            .put("merchantName", "Example Merchant"))
        .put("emailRequired", true)
        .toString()
    // fromJson parses the request as Google Pay API version 2.0; an email address is also demanded
    // from the user.
    return PaymentDataRequest.fromJson(paymentDataRequest)

}

/**
 * Asks the Google Pay API whether payment is possible; the answer is not used.
 */
private fun isReadyToPay(paymentsClient: PaymentsClient) {
    val request = createIsReadyToPayRequest()
    val task = paymentsClient.isReadyToPay(request)
    task.addOnCompleteListener { completedTask ->

        try {
            // The value of isSuccessful is not used, so nothing comes of the check.
            completedTask.isSuccessful
        } catch (exception: ApiException) {
        }
    }
}

private fun createIsReadyToPayRequest(): IsReadyToPayRequest {
    // The same auth methods and card networks are listed in createPaymentDataRequest, so a change
    // to either list should be made in both.
    return IsReadyToPayRequest.fromJson(JSONObject()
        .put("allowedAuthMethods", JSONArray()
            .put("PAN_ONLY")
            .put("CRYPTOGRAM_3DS"))
        .put("allowedCardNetworks",
            JSONArray()
                .put("AMEX")
                .put("DISCOVER")
                .put("JCB")
                .put("MASTERCARD")
                .put("VISA")
        ).toString())
}
