/*
 * Base for activities that take Stripe payments: initStripe sets a global 3DS2 authentication
 * config and builds the Stripe client, and onActivityResult hands the payment result to that
 * client and passes the outcome to a StripePayCallBack. Subclasses call initStripe and setCallBack
 * before a payment starts, since a null client or callback silently drops the result.
 */
package com.lordavio.switzerland.ui.activities

import android.content.Intent

import androidx.databinding.ViewDataBinding

import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe

import com.stripe.android.model.StripeIntent

import java.lang.ref.WeakReference

abstract class BasePayActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity<V, VM>() {
    /**
     * Null until initStripe runs, and while null onActivityResult passes nothing on.
     */
    private var mStripe: Stripe? = null
    private var callBack: StripePayCallBack? = null

    protected fun getMStripe(): Stripe? {
        return mStripe
    }

    protected fun setMStripe(mStripe: Stripe?) {
        this.mStripe = mStripe
    }

    protected fun getCallBack(): StripePayCallBack? {
        return callBack
    }

    protected fun setCallBack(callBack: StripePayCallBack?) {
        this.callBack = callBack
    }

    /**
     * The global PaymentAuthConfig is set before the client is built, so 3DS2 screens use label
     * text size 12; the publishable key is read from PaymentConfiguration, which must already be
     * initialised.
     */
    protected fun initStripe() {
        val uiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder().setLabelCustomization(
            PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
                .setTextFontSize(12)
                .build()
        )
        val builder = PaymentAuthConfig.Builder()
            .set3ds2Config(
                PaymentAuthConfig.Stripe3ds2Config.Builder()
                    .setTimeout(5)
                    .setUiCustomization(uiCustomization.build())
                    .build()
            )
            .build()
        PaymentAuthConfig.init(builder)

        mStripe = Stripe(
            this,
            PaymentConfiguration.getInstance(this).publishableKey
        )
    }

    /**
     * success receives the PaymentIntent id; failed receives the last payment error message (empty
     * when there is none) or the exception text.
     */
    interface StripePayCallBack {
        fun success(stripeId: String?)
        fun failed(reason: String)
    }

    /**
     * Every result goes to Stripe, which decides whether the request belongs to a payment; the
     * dialog is closed before any callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val weakActivity: WeakReference<BasePayActivity<*, *>> = WeakReference(this)
        mStripe?.onPaymentResult(
            requestCode, data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    val paymentIntent = result.intent
                    val status = paymentIntent.status
                    dismissDialog()
                    if (status == StripeIntent.Status.Succeeded) {
                        if (weakActivity.get() != null) {
                            if (callBack != null) {
                                callBack?.success(paymentIntent.id)
                            }
                        }
                    } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                        if (weakActivity.get() != null) {
                            if (callBack != null) {
                                callBack?.failed(paymentIntent.lastPaymentError?.message ?: "")
                            }
                        }
                    }
                }

                // Network or API failures report the exception's string form as the reason.
                override fun onError(e: Exception) {
                    dismissDialog()
                    if (weakActivity.get() != null) {
                        if (callBack != null) {
                            callBack?.failed(e.toString())
                        }
                    }
                }
            })
    }
}
