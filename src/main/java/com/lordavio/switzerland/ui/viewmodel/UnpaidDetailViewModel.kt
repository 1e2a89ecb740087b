/*
 * Runs an unpaid-order detail screen: it loads the order, fetches payment methods, submits
 * payments or memberships, and sends each outcome either to the result screen or to the view as a
 * client secret or payment link. Each request goes through NetworkManager, which shows a loading
 * dialog on subscribe and dismisses it after the request ends. Results reach the view through
 * SingleLiveEvent and observable fields. The fields bankType, cardNo, cardAdd and payResult are
 * shared state: payment saves cardAdd and payResult when a client secret comes back, and
 * paymentStripe later reads them, so it depends on an earlier payment call.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import android.content.Intent

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.lordavio.switzerland.entities.CardAddReq
import com.lordavio.switzerland.entities.OrderDetailsRes
import com.lordavio.switzerland.entities.PaymentMethodRes
import com.lordavio.switzerland.entities.PaymentReq
import com.lordavio.switzerland.entities.PaymentRes
import com.lordavio.switzerland.entities.SubsMemberReq
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.PayResultActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.LogUtils

class UnpaidDetailViewModel(application: Application) : BaseViewModel(application) {
    val orderEvent = SingleLiveEvent<OrderDetailsRes?>()
    val orderField = ObservableField<OrderDetailsRes?>()

    val paymentMethodEvent = SingleLiveEvent<PaymentMethodRes?>()
    val isBtnEnableField = ObservableBoolean(false)
    val payClientSecret = SingleLiveEvent<String?>()
    val payLinkEvent = SingleLiveEvent<String>()

    /**
     * cardNo and bankType are copied onto every payment result, so the view sets them before
     * calling payment or paymentStripe.
     */
    var bankType: String? = null
    var cardNo:String? = null
    var cardAdd: CardAddReq? = null
    var payResult:PaymentRes? = null

    /**
     * isShow turns both the dialog show and the dismiss on or off, which allows a silent refresh.
     * A null response is dropped, so the last loaded order stays in place.
     */
    fun getOrderInfo(orderNo: String, isShow: Boolean = true) {
        NetworkManager.getInstance().getOrderDetails(orderNo, lifecycleProvider)
            .doOnSubscribe { showDialog(isShow) }
            .doAfterTerminate { dimissDialog(isShow) }
            .subscribe(BaseApiObserver({
                it?.let {
                    // The field keeps the latest order for data binding, while the event gives a
                    // one-shot notice to observers.
                    orderField.set(it)
                    orderEvent.value = it
                }
            }))
    }

    /**
     * Attached to the result bean only in the branch that fails with a failedReason.
     */
    var intent: Intent? = null
    /**
     * The lock covers only building and subscribing the request; the response callback runs later,
     * outside it.
     */
    @Synchronized
    fun payment(req: PaymentReq, isBind: Boolean = false, bindCardReq: CardAddReq? = null) {
        NetworkManager.getInstance().payment(req, lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                it?.let {
                    it.cardNo = cardNo
                    it.bankType = bankType
                    payResult = it
                    // Code 1 means paid and code 3 means the client must confirm with a secret.
                    // Every other code goes to the else branch.
                    when (it.success) {
                        // The card is bound only when bindCardReq is non-null and isBind is true.
                        // A bind error becomes failedReason, but the result page still opens as
                        // paid.
                        1-> bindCard(bindCardReq, isBind) { es ->
                            it.failedReason = es
                            startActivity(
                                PayResultActivity::class.java,
                                Pair("page_success_bean", it)
                            )
                            finish()
                        }
                        3 -> {
                            // Saved so paymentStripe can bind the card after the view confirms
                            // with the posted secret.
                            cardAdd = bindCardReq
                            payClientSecret.postValue(it.clientSecret)
                        }
                        else -> {
                            // With no clientSecret and no failedReason, only a payment page
                            // (payLink, PayPal) is opened; the log line records the response.
                            if (it.clientSecret == null){
                                it.payLink?.let { link -> payLinkEvent.value = link }
                                // For example, a response with a payLink and no failedReason only
                                // emits the link. With a failedReason, it also opens the result
                                // page and finishes.
                                if(it.failedReason != null) {
                                    it.intent = intent
                                    startActivity(
                                        PayResultActivity::class.java,
                                        Pair("page_success_bean", it)
                                    )
                                    finish()
                                }
                                LogUtils.e("Pay_Error", it.toString())
                            } else {
                                cardAdd = bindCardReq
                                payClientSecret.postValue(it.clientSecret)
                            }
                        }
                    }
                }
            }))
    }


    /**
     * Non-null payment method lists go to paymentMethodEvent; a null response is dropped.
     */
    fun getPaymentMethod(type: Int, amount: Double)  = NetworkManager.getInstance().getPaymentMethod(type,amount,lifecycleProvider)
        .doOnSubscribe { showDialog() }
        .doAfterTerminate { dimissDialog() }
        .subscribe(BaseApiObserver({
            it?.let {
                paymentMethodEvent.value = it
            }
        }))

    fun paymentStripe(paymentIntent: String) = NetworkManager.getInstance().paymentStripe(paymentIntent, lifecycleProvider)
        .doOnSubscribe { showDialog() }
        .doAfterTerminate { dimissDialog() }
        .subscribe(BaseApiObserver ({
            // The card is bound only if payment saved a card request. The stored result is then
            // marked success 1, so a code-3 response shows as paid after this call succeeds.
            bindCard(cardAdd, cardAdd != null) {
                payResult?.success = 1
                payResult?.cardNo = cardNo
                payResult?.bankType = bankType
                payResult?.failedReason = it
                startActivity(
                    PayResultActivity::class.java,
                    Pair("page_success_bean", payResult)
                )
                finish()
            }
        }))

    fun subscribeMember(req: SubsMemberReq, isBind: Boolean = false, bindCardReq: CardAddReq? = null) = NetworkManager.getInstance().subscribeMember(req, lifecycleProvider)
        .doOnSubscribe { showDialog() }
        .doAfterTerminate { dimissDialog() }
        .subscribe(BaseApiObserver({
            bindCard(bindCardReq, isBind) {
                // The result bean is built locally from req.amount with success 1, since the
                // subscribe response body is not read; a bind failure reason goes on it.
                payResult = PaymentRes(req.amount,success =1)
                payResult?.failedReason = it
                startActivity(
                    PayResultActivity::class.java,
                    Pair("page_success_bean", payResult)
                )
                finish()
            }
    }))

    /**
     * The response is ignored here, and nothing navigates afterwards.
     */
    fun upgradeMember(req: SubsMemberReq) = NetworkManager.getInstance().upgradeMember(req, lifecycleProvider)
        .doOnSubscribe { showDialog() }
        .doAfterTerminate { dimissDialog() }
        .subscribe(BaseApiObserver({
        }))

    fun getOrderAmount(orderNo: String, equity: String, action: (Double) -> Unit) = NetworkManager.getInstance().getOrderAmount(orderNo, equity, lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                // action runs only for a non-null response and receives its realAmount.
                it?.let { res -> action(res.realAmount) }
            }))

    /**
     * action gets null when no binding is requested or the binding succeeds. It gets the server's
     * error message when the binding fails.
     */
    private fun bindCard(bindCardReq: CardAddReq?, isBind: Boolean = false, action: (String?) -> Unit) {
        bindCardReq?.let {
            if (isBind) {
                NetworkManager.getInstance().bindCreditCard(bindCardReq, lifecycleProvider)
                    .doOnSubscribe { showDialog() }
                    .doAfterTerminate { dimissDialog() }
                    .subscribe(BaseApiObserver({ action(null) }, {
                        action(it.errMsg)
                    }, false))
            } else {
                action(null)
            }
        }?: action(null)
    }
}
