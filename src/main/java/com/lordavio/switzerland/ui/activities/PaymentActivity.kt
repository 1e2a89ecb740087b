/*
 * Reads the amount, order, type and optional subscription request from the starting intent. It
 * asks the view model which payment methods are allowed for that type and amount, then lists saved
 * cards first, followed by family pay, Google Pay and PayPal. The pay button sends the selected
 * entry either to the Google Pay sheet, whose result comes back through onActivityResult into pay,
 * or straight to pay. pay sends either a subscription request or a PaymentReq. The view model's
 * answers then drive a Stripe confirmation or the PayPal page, and the RxBus callback or
 * showResult opens the result page.
 */
package com.lordavio.switzerland.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityUnpaidDetailBinding
import com.lordavio.switzerland.entities.Card
import com.lordavio.switzerland.entities.OrderDetailsRes
import com.lordavio.switzerland.entities.PaymentReq
import com.lordavio.switzerland.entities.PaymentRes
import com.lordavio.switzerland.entities.SubsMemberReq
import com.lordavio.switzerland.ex.isVisible
import com.lordavio.switzerland.ex.payTypeShow
import com.lordavio.switzerland.ex.payTypeTitleShow
import com.lordavio.switzerland.ex.round
import com.lordavio.switzerland.ui.adapter.PayMethodAdapter
import com.lordavio.switzerland.ui.viewmodel.UnpaidDetailViewModel
import com.lordavio.switzerland.utils.CardUtils
import com.lordavio.switzerland.utils.DialogAppUtils
import com.lordavio.switzerland.utils.payUtils.LOAD_PAYMENT_DATA_REQUEST_CODE
import com.lordavio.switzerland.utils.payUtils.goGooglePay
import com.lordavio.switzerland.utils.payUtils.goToPay
import com.lordavio.switzerland.utils.payUtils.initGoogle
import com.lordavio.switzerland.utils.payUtils.onCallbackResult
import com.jalnolio.library_common.PaymentMethod
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.base.web.WebviewActivity
import com.jalnolio.library_common.dto.PayPalState
import com.jalnolio.library_common.ex.setThrottleListener
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.Gson
import com.jalnolio.library_common.bus.event.EventCode
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.startActivity

/**
 * Chooses how to pay what startPay hands over (rental, subscription, deposit or penalty): a saved
 * card, family pay, Google Pay, PayPal (the server's page in WebviewActivity), or a new card on
 * CardPayActivity. Card payments needing 3DS are confirmed through Stripe; every outcome ends on
 * PayResultActivity.
 */
class PaymentActivity : BasePayActivity<ActivityUnpaidDetailBinding, UnpaidDetailViewModel>() {

    /**
     * From pay_core_type, default 1. It picks the title, and when it is 2 and a SubsMemberReq is
     * present, pay sends the subscription request instead of a PaymentReq.
     */
    private var type = 1
    /**
     * The amount shown rounded, also used for the method query and for Google Pay.
     */
    private var money = 0.0
    private var orderNo: String? = null
    /**
     * Turned into an Int only when a PaymentReq is built.
     */
    private var memberId: String? = null
    private var email: String? = null
    private var subsMemberReq: SubsMemberReq? = null
    private var orderInfo: OrderDetailsRes? = null
    private var paymentsClient: PaymentsClient? = null
    /**
     * Created in initData; the pay button reads its selected entry.
     */
    private lateinit var adapter: PayMethodAdapter

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_unpaid_detail

    override fun initVariableId(): Int? = 5

    override fun initData() {
        super.initData()
        binding.headbar.initWhiteTitle(this, "", true)
        type = intent.getIntExtra("pay_core_type", 1)
        money = intent.getDoubleExtra("pay_core_money", 0.0)
        orderNo = intent.getStringExtra("pay_core_order_id")
        memberId = intent.getStringExtra("pay_core_memberId")
        email = intent.getStringExtra("pay_core_order_email")
        // Present only when the extra holds JSON. When it is null, pay always builds a PaymentReq.
        subsMemberReq = intent.getStringExtra("SubsMemberReq")?.let { Gson().fromJson(it, SubsMemberReq::class.java) }
        // payInfo: the order being paid, as JSON, shown on the details icon
        orderInfo = intent.getStringExtra("payInfo")?.let { Gson().fromJson(it, OrderDetailsRes::class.java) }
        // A penalty overrides the type for the title: isPenalty true shows title 4 whatever type
        // says.
        binding.tvDue.text = payTypeTitleShow(if (intent.getBooleanExtra("isPenalty", false)) 4 else type)
        binding.tvAmount.text = money.round()
        // The details icon appears only when payInfo was parsed.
        binding.ivDetail.isVisible(orderInfo != null)
        // The layout also holds a problem row, a scroll area and a confirm button; on this screen
        // only rlPay is shown.
        binding.rlProblem.isVisible(false)
        binding.nsv.isVisible(false)
        binding.btConfirm.isVisible(false)
        binding.rlPay.isVisible(true)
        // "try again" on the result page starts this screen anew
        viewModel.intent = intent
        // The Stripe setup and its callback are installed before any payment can start, since the
        // 3DS step reports back through this callback.
        initStripe()
        setCallBack(object : StripePayCallBack {
            override fun success(stripeId: String?) {
                // A success with a Stripe id is passed to paymentStripe to finish the payment. A
                // null id does nothing.
                stripeId?.let { viewModel.paymentStripe(it) }
            }

            // A failed Stripe confirmation goes straight to the result page with success 0 and the
            // reason.
            override fun failed(reason: String) = showResult(0, reason)
        })
        paymentsClient = initGoogle(this)
        // The second lambda opens the new-card screen. The third turns the pay button on or off as
        // the selection changes.
        adapter = PayMethodAdapter(mutableListOf(), { startCardPay() }) { viewModel.isBtnEnableField.set(it) }
        binding.rvPay.layoutManager = LinearLayoutManager(this)
        binding.rvPay.adapter = adapter
        // The answer arrives through paymentMethodEvent, which fills the adapter.
        viewModel.getPaymentMethod(type, money)
    }

    override fun initClickEvent() {
        super.initClickEvent()
        binding.ivDetail.setThrottleListener {
            // Without payInfo the icon is hidden, and a tap does nothing.
            orderInfo?.let { DialogAppUtils.instance.showOrderDetails(this, it) }
        }
        binding.btPay.setThrottleListener {
            // A tap with nothing selected is ignored.
            val card = adapter.getSelectItem() ?: return@setThrottleListener
            when (card.payType) {
                // This only opens the Google Pay sheet; its result comes back in onActivityResult.
                PaymentMethod.GOOGLE -> paymentsClient?.goGooglePay(this, money.round())
                // Family pay and PayPal send neither a card nor a token.
                PaymentMethod.FAMILYPAY, PaymentMethod.PAYPAL -> pay(card.payType, null, null)
                else -> pay(PaymentMethod.CARDPAY, card, card.bankToken)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.paymentMethodEvent.observe(this, Observer { res ->
            res ?: return@Observer
            // Saved cards get payType 0, so the pay button's else branch pays them as CARDPAY with
            // their bankToken. Their label is bankNo, or empty when that is null.
            val list = mutableListOf<Card>()
            res.cardList?.forEach {
                it.payType = 0
                it.name = it.bankNo ?: ""
                it.icon = CardUtils.getFromBrandStr(it.bankName).icon
                list.add(it)
            }
            // Each extra method is added only when its server flag is true, always after the cards
            // and in this order.
            if (res.family) list.add(Card(PaymentMethod.FAMILYPAY, R.mipmap.ic_avatar, payTypeShow(2)))
            if (res.google) list.add(Card(PaymentMethod.GOOGLE, R.mipmap.ic_google, payTypeShow(4)))
            if (res.paypal) list.add(Card(PaymentMethod.PAYPAL, 0, "PayPal"))
            adapter.update(list)
            // The list was replaced, so the button stays off until the user selects an entry
            // again.
            viewModel.isBtnEnableField.set(false)
        })
        viewModel.payClientSecret.observe(this, Observer { secret ->
            secret?.let { getMStripe()?.goToPay(this, it) { showDialog("") } }
        })
        // PayPal: the server's payment page; its return address posts 19 with the outcome
        viewModel.payLinkEvent.observe(this, Observer { startActivity<WebviewActivity>("Url" to it) })
        // 7: the payment flow was left from the result page
        addDisposable(RxBus.getDefault().toObservable(BaseEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The cancel event closes this screen.
                if (it.eventCode == EventCode.EVENT_CANCLE_PAYCORE) finish()
                val state = it.data as? PayPalState
                // Only a PayPal callback carrying a PayPalState is handled. Status 1 means
                // success; anything else is a failure carrying the given reason.
                if (it.eventCode == EventCode.EVENT_PAYPAL_CALLBACK && state != null) showResult(if (state.status == 1) 1 else 0, state.failureReason)
            })
    }

    /** The result page with the outcome; "try again" there starts this screen anew. */
    private fun showResult(success: Int, reason: String?) {
        // The server's payResult is reused when there is one, otherwise a new one is built from
        // money. In both cases success, reason and intent are overwritten.
        val res = viewModel.payResult ?: PaymentRes(money, success = success)
        res.success = success
        res.failedReason = reason
        res.intent = intent
        startActivity<PayResultActivity>("page_success_bean" to res)
        // This screen closes, so Back from the result page does not return to it.
        finish()
    }

    /** A saved card pays with its token and Stripe customer; Google Pay with its payment method id. */
    private fun pay(payType: Int, card: Card?, token: String?) {
        // For family pay, PayPal and Google Pay both values are null.
        viewModel.cardNo = card?.bankNo
        viewModel.bankType = card?.bankName
        val member = subsMemberReq
        // Example: type 2 with no SubsMemberReq extra falls through to a PaymentReq like any other
        // type.
        if (type == 2 && member != null) {
            member.customerId = card?.customerId
            member.cardToken = token
            viewModel.subscribeMember(member)
        } else {
            viewModel.payment(PaymentReq(type, orderNo, payType, token, card?.customerId, memberId?.toInt(),
                isFatherPay = intent.getBooleanExtra("isFatherPay", false), email = email))
        }
    }

    /** A new card: CardPayActivity gets the same extras, and this screen's intent for a retry. */
    private fun startCardPay() {
        // Intent(intent) copies every extra, and setClass sends the copy to CardPayActivity. The
        // original intent rides along as pay_core_intent.
        startActivity(Intent(intent).setClass(this, CardPayActivity::class.java).putExtra("pay_core_intent", intent))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a Stripe instance no result is handled, including the Google Pay one.
        val stripe = getMStripe() ?: return
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            // The lambdas show and dismiss the dialog, pay with the returned payment method id as
            // the token, or show the error.
            paymentsClient?.onCallbackResult(resultCode, data, stripe, { showDialog("") }, { dismissDialog() },
                { pm -> pay(PaymentMethod.GOOGLE, null, pm) }, { toastShow(it) })
        }
    }
}
