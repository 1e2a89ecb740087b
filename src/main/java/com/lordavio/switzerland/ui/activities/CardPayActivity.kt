/*
 * Collects card details in a Stripe card input widget, optionally filled from a card.io scan,
 * turns them into a Stripe token, and passes that token to the view model. Type 2 uses it to
 * subscribe a member; any other type uses it to pay an order. initParam reads the launch extras,
 * and initData then creates the Stripe client that cardPay and the result handling rely on. When
 * the view model publishes a client secret, goToPay is called. onActivityResult either copies scan
 * results into the widget or hands Stripe's result back, which ends in PayResultActivity.
 */
package com.lordavio.switzerland.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityCardPayBinding
import com.lordavio.switzerland.entities.CardAddReq
import com.lordavio.switzerland.entities.PaymentReq
import com.lordavio.switzerland.entities.SubsMemberReq
import com.lordavio.switzerland.ui.viewmodel.UnpaidDetailViewModel
import com.lordavio.switzerland.utils.payUtils.goToPay
import com.lordavio.switzerland.utils.payUtils.initStripe
import com.lordavio.switzerland.utils.payUtils.onPayResult
import com.jalnolio.france.ex.toJson
import com.jalnolio.library_common.base.BaseDialogActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Token
import com.stripe.android.view.CardValidCallback
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import org.jetbrains.anko.startActivity

class CardPayActivity : BaseDialogActivity<ActivityCardPayBinding, UnpaidDetailViewModel>() {

    /**
     * Created in initData and null before then, so every `?.` use silently does nothing until
     * setup has run.
     */
    var mStripe: Stripe? = null
    /**
     * Marks card.io scan results; onActivityResult sends every other request code to Stripe.
     */
    private val requestScanCode = 1001
    /**
     * A value of 2 selects the subscription path in cardPay. Any other value is passed as the
     * first PaymentReq argument, and it defaults to 1 when the extra is absent.
     */
    private var type = 1
    private var orderNo: String = ""
    private var memberId: String? = null
    private var email: String? = null
    /**
     * Parsed only when type is 2; if the extra is missing it stays null, and a type-2 tap then
     * tokenizes the card without ever calling the view model.
     */
    private var subsMemberReq: SubsMemberReq? = null

    override fun initVariableId(): Int? = 5

    override fun initParam() {
        super.initParam()
        type = intent.getIntExtra("pay_core_type", 1)
        memberId = intent.getStringExtra("pay_core_memberId")
        orderNo = intent.getStringExtra("pay_core_order_id") ?: ""
        // The postal code is turned off, so a scanned postal code is never written into the
        // widget.
        binding.cardInput.postalCodeEnabled = false
        binding.cardInput.postalCodeRequired = false
        email = intent.getStringExtra("pay_core_order_email")
        if (type == 2) {
            val subReqS = intent.getStringExtra("SubsMemberReq")
            subsMemberReq = if (subReqS != null) {
                Gson().fromJson(subReqS, SubsMemberReq::class.java)
            } else {
                null
            }
        }
    }

    override fun initData() {
        super.initData()
        // The nested Intent is read from the launch extras and stored on the view model.
        val intent = intent.getParcelableExtra<Intent>("pay_core_intent")
        viewModel.intent = intent
        // Waits 200 ms so the widget has laid out and holds a focused child before the keyboard is
        // shown.
        binding.cardInput.postDelayed({
            val v = binding.cardInput.findFocus()
            showKeyBoard(v)
        }, 200)
        mStripe = initStripe(this)
        binding.tvCancel.setThrottleListener {
            finish()
        }
    }

    override fun initClickEvent() {
        super.initClickEvent()
        binding.cardInput.setCardValidCallback(object : CardValidCallback {
            override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
                // The pay button's enabled state follows the widget's own check of all card
                // fields.
                viewModel.isBtnEnableField.set(isValid)
            }
        })
        binding.ivAddCamera.setThrottleListener {
            // Scanning is offered only on Android M and above; older versions get a toast instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val scanIntent = Intent(this, CardIOActivity::class.java)
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
                startActivityForResult(scanIntent, requestScanCode)
            } else {
                toastShow(getString(R.string.Add_Card_Page_Scan_Alert))
            }
        }
        binding.btPay.setThrottleListener {
            cardPay()
        }
        // Checking default forces wallet on, and the wallet listener below undoes any uncheck
        // while default is set, so a default card is always saved.
        binding.cbDefault.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbWallet.isChecked = true
            }
        }
        // A default card must also be saved to the wallet
        binding.cbWallet.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked && binding.cbDefault.isChecked) {
                binding.cbWallet.isChecked = true
            }
        }
    }

    private fun cardPay() {
        // The widget yields null while its input is incomplete, and the tap is then ignored with
        // no message.
        when (val card = binding.cardInput.card) {
            null -> return
            else -> {
                if (!card.validateCard()) {
                    toastShow(getString(R.string.Add_Card_Page_Error_validate))
                    return
                }
                // This loading dialog is dismissed only on a token error or by the Stripe result
                // callback in onActivityResult.
                showDialog("")
                mStripe?.createCardToken(card, callback = object : ApiResultCallback<Token> {
                    override fun onSuccess(token: Token) {
                        // Stays null unless wallet is checked and the token carries card data; the
                        // view model then receives null.
                        var cardAddReq: CardAddReq? = null
                        if (binding.cbWallet.isChecked) {
                            token.card?.also { tk ->
                                val expire = "${tk.expMonth}/${tk.expYear}"
                                val type = tk.brand.displayName
                                val cardNo = card.last4
                                val brand = tk.funding?.name
                                // Falls back to the widget's CVC when the token card has none.
                                val cvc = tk.cvc ?: card.cvc
                                val status = binding.cbDefault.isChecked
                                val cardToken = token.id
                                cardAddReq = CardAddReq(cvc, expire, type, cardNo, brand, status, cardToken)
                            }
                        }
                        // This reads the class field; the brand-name `type` above is local to the
                        // `also` block.
                        if (type == 2) {
                            if (subsMemberReq != null) {
                                subsMemberReq!!.cardToken = token.id
                                viewModel.subscribeMember(subsMemberReq!!, binding.cbWallet.isChecked, cardAddReq)
                            }
                        } else {
                            val memberReq = PaymentReq(
                                type, orderNo, 1, token.id,
                                memberId = memberId?.toInt(), email = email
                            )
                            viewModel.payment(memberReq, binding.cbWallet.isChecked, cardAddReq)
                            // The last four digits are kept on the view model after the payment
                            // request is sent.
                            viewModel.cardNo = card.last4
                        }
                    }

                    override fun onError(e: Exception) {
                        toastShow(e.message)
                        dismissDialog()
                    }

                })
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each client secret emitted starts a Stripe confirmation using the widget's current
        // parameters; a null value returns early.
        viewModel.payClientSecret.observe(this, Observer {
            mStripe?.also { s ->
                s.goToPay(this, it ?: return@Observer, binding.cardInput.paymentMethodCreateParams) {
                    showDialog("")
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestScanCode) {
            // A cancelled scan returns no scan extra, so the widget fields stay untouched.
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                val scanResult = data.getParcelableExtra<Parcelable>(CardIOActivity.EXTRA_SCAN_RESULT) as CreditCard
                var resultStr = """
                Card Number: ${scanResult.redactedCardNumber}
                
                """.trimIndent()
                // The number is always applied, the expiry only when card.io marks it valid, and
                // the CVV only when present.
                binding.cardInput.setCardNumber(scanResult.cardNumber)
                if (scanResult.isExpiryValid) {
                    resultStr += """
                    Expiration Date: ${scanResult.expiryMonth}/${scanResult.expiryYear}
                    
                    """.trimIndent()
                    binding.cardInput.setExpiryDate(scanResult.expiryMonth, scanResult.expiryYear)
                }
                if (scanResult.cvv != null) {
                    val length = scanResult.cvv.length
                    resultStr += "CVV has $length digits.\n"
                    binding.cardInput.setCvcCode(scanResult.cvv)
                }
                if (scanResult.postalCode != null) {
                    resultStr += """
                    Postal Code: ${scanResult.postalCode}
                    
                    """.trimIndent()
                }
            }
        } else {
            // Any request code other than the scan is treated as a Stripe payment result.
            mStripe?.also { s ->
                s.onPayResult(requestCode, data, { str ->
                    str?.also {
                        // A non-null string from the result is forwarded to paymentStripe.
                        viewModel.paymentStripe(it)
                    }
                }, {
                    // PayResultActivity reads the bean as a Parcelable
                    startActivity<PayResultActivity>("page_success_bean" to viewModel.payResult)
                    // Finishing means Back from the result screen does not return to this payment
                    // form.
                    finish()
                }) {
                    // This third callback clears the dialog shown in cardPay or goToPay.
                    dismissDialog()
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_card_pay

}
