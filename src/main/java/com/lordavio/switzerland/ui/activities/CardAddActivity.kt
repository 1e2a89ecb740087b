/*
 * Collects a new payment card, typed into the Stripe card input or filled in from a card.io scan,
 * turns it into a Stripe token, and passes a request built from that token to the view model's
 * bindCard. initParam sets up Stripe and the input, initData reads the default flag and attaches
 * the validation and submit listeners, and initViewObservable opens the scanner when the view
 * model emits eventScan. The scan comes back through onActivityResult, which fills the same input,
 * so scanned cards still go through the same submit and tokenization path.
 */
package com.lordavio.switzerland.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityCardAddBinding
import com.lordavio.switzerland.entities.CardAddReq
import com.lordavio.switzerland.ui.viewmodel.CardAddViewModel
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.LogUtils
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.Token
import com.stripe.android.view.CardValidCallback
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

class CardAddActivity :
    BasePayActivity<ActivityCardAddBinding, CardAddViewModel>(), BasePayActivity.StripePayCallBack {

    /**
     * Request code sent with the scanner intent; onActivityResult only handles results carrying
     * this value.
     */
    private val requestScanCode = 1001

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initParam() {
        super.initParam()
        // Registers this activity for the success and failed callbacks, which are both empty here.
        setCallBack(this)
        initStripe()
        // Postal code is switched off and not required, so the input can be valid with only
        // number, expiry and CVC.
        binding.cardInput.postalCodeEnabled = false
        binding.cardInput.postalCodeRequired = false
        binding.headbar.initTitle(this, getString(R.string.CardAdd_Page_Title), true)
    }

    override fun initData() {
        super.initData()
        // Whether the card starts as default comes from the "data" extra; it is false when the
        // extra is absent.
        val isDefault = intent.getBooleanExtra("data", false)
        binding.cbSetDefault.isChecked = isDefault
        // The keyboard request runs 200 ms later on the input's message queue, not during initData
        // itself.
        binding.cardInput.postDelayed({
            showKeyBoard(binding.cardInput.findFocus())
        }, 200L)

        //添加验证
        binding.cardInput.setCardValidCallback(object : CardValidCallback {
            override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
                // Each edit copies the current validity into isEnabledField; the set of invalid
                // fields is ignored.
                viewModel.isEnabledField.set(isValid)
            }
        })

        binding.btSubmit.setThrottleListener {
            //将set_default告诉服务端
            val newDefault = binding.cbSetDefault.isChecked
            // card is null while the input is incomplete, and then the click does nothing.
            val card = binding.cardInput.card
            if (card != null) {
                // A card that fails validateCard only shows a toast; no dialog is opened.
                if (!card.validateCard()) {
                    toastShow(getString(R.string.CardAdd_Page_Notify))
                } else {
                    // The dialog stays open while tokenization runs; the null-card and error
                    // callbacks close it.
                    showDialog("")
                    getMStripe()?.createCardToken(card, callback = object : ApiResultCallback<Token> {
                        override fun onSuccess(result: Token) {
                            val tokenCard = result.card
                            if (tokenCard != null) {
                                // Falls back to the CVC typed in the input when the token's card
                                // has none.
                                val cvc = tokenCard.cvc ?: card.cvc

                                //发送消息给提交服务端
                                val addCard = CardAddReq(
                                    bankCvv = cvc,
                                    bankExpire = "${tokenCard.expMonth}/${tokenCard.expYear}",
                                    bankName = tokenCard.brand.displayName,
                                    bankNo = tokenCard.last4,
                                    bankType = tokenCard.funding?.name,
                                    token = result.id,
                                    defaulted = newDefault
                                )
                                // The expiry is built without padding, so month 3 and year 2027
                                // are sent as "3/2027"; bankNo holds only the last four digits.
                                viewModel.bindCard(addCard)

                                LogUtils.i(
                                    tagSimple,"result->id= ${result.id} card->id=${result.card?.id} customerId=${tokenCard.customerId}")

                            } else {
                                // A token without card data is treated like an invalid card.
                                toastShow(getString(R.string.CardAdd_Page_Notify))
                                dismissDialog()
                            }
                        }

                        override fun onError(e: Exception) {
                            // Shows the exception message with toast mode 1, then closes the
                            // loading dialog.
                            toastShow(e.message, 1)
                            dismissDialog()
                        }

                    })
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_card_add
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.eventScan.observe(this, Observer {
            // Below API 23 (M) scanning is refused with a toast instead of launching card.io.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                toastShow(getString(R.string.CardAdd_Alert_ScanUnable))
            }else {
                val scanIntent = Intent(this, CardIOActivity::class.java).apply {
                    // 需要指定至少返回信用卡号码。
                    // 所有其他字段都是可选的。
                    putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
                    // The scanner must also return expiry and CVV, but not a postal code.
                    putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
                    putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
                }

                // requestScanCode 是传递给 onActivityResult 的整数
                // 当 CardIOActivity 完成时。
                startActivityForResult(scanIntent, requestScanCode)
                }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are handled only for the scan request code and only when data is present;
        // resultCode is not checked.
        if (requestCode == requestScanCode && data != null) {
            if (data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                // The scan extra is cast to card.io's CreditCard.
                val scanResult =
                    data.getParcelableExtra<Parcelable>(CardIOActivity.EXTRA_SCAN_RESULT) as CreditCard

                // 将扫描结果填入卡片输入框。
                var resultStr = ("""
                    Card Number: ${scanResult.redactedCardNumber}
                    """).trimIndent()

                // The full number goes into the input, while only the redacted number goes into
                // the summary text.
                binding.cardInput.setCardNumber(scanResult.cardNumber)

                // 如果需要，请尝试获取到期日。
                if (scanResult.isExpiryValid) {
                    resultStr += ("""Expiration Date: ${scanResult.expiryMonth}/${scanResult.expiryYear}""")
                        .trimIndent()
                    // The expiry is copied only when card.io reports it as valid.
                    binding.cardInput.setExpiryDate(scanResult.expiryMonth, scanResult.expiryYear)
                }



                // 如果 cvv 包含在响应中
                if (scanResult.cvv != null) {
                    // 永远不要记录 CVV.
                    resultStr += "CVV has " + scanResult.cvv.length + " digits."
                    // The CVC is put into the input, and the summary records only its length.
                    binding.cardInput.setCvcCode(scanResult.cvv)
                }

                // 如果邮政编码包含在响应中
                if (scanResult.postalCode != null) {
                    resultStr += ("""Postal Code: ${scanResult.postalCode}""").trimIndent()
                }
            }
        }
    }

    override fun success(stripeId: String?) {
    }

    override fun failed(reason: String) {

    }
}
