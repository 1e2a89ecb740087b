/*
 * Drives the wallet, withdrawal, card, deposit, subscription and family screens with Robolectric
 * against the ApiServer in server, and checks both the screens and, through HttpClient.api, what
 * the server then holds. Each test signs in a phone no other test uses, so its account starts as
 * the server makes new ones: a 10.00 balance, one type-7 record of 10.00, no card and no deposit.
 * The server makes a payment only after approveNext, and each payment spends that approval. So
 * every paid step calls approveNext just before paying, and a step without it ends on a failed
 * result.
 */
package com.lordavio.switzerland.ui.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnolio.library_common.PaymentMethod
import com.jalnolio.library_common.base.web.WebviewActivity
import com.lordavio.switzerland.AppTestBase
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.FamilyAddReq
import com.lordavio.switzerland.entities.SubsMemberReq
import com.lordavio.switzerland.entities.WithdrawalReq
import com.lordavio.switzerland.network.http.HttpClient
import com.lordavio.switzerland.utils.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The wallet, its records and withdrawals, payment cards, the deposit, and paying. */
@RunWith(RobolectricTestRunner::class)
class WalletPayJobsTest : AppTestBase() {

    /**
     * Bank number for withdrawals and the card form; the withdrawal state is expected to end in
     * 4242, its last four digits.
     */
    private val cardNo = "4242424242424242"

    /**
     * Waits for an exact match, so the balance must be passed with two decimals, as "5.00"; it
     * returns the activity so calls can chain.
     */
    private fun WalletActivity.shows(balance: String) = apply { waitFor("balance $balance") { binding.tvBalance.text.toString() == balance } }

    /**
     * Runs only what is already queued; used to check that a button stays off, where waiting for a
     * change that must not come would only time out.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun confirmDialog() = dialogView<View>(R.id.tv_ok).performClick()

    /** Agrees to the subscription terms in the e-mail dialog and pays. */
    private fun subscriptionEmail() {
        dialogView<EditText>(R.id.edit).setText("ann@example.org")
        dialogView<CheckBox>(R.id.checkbox).isChecked = true
        dialogView<View>(R.id.tv_pay).performClick()
    }

    /** The age is chosen (adult), so the subscription screen asks for none. */
    private fun adult() {
        // The server stores 3 as the user's type; saving the user center's reply gives the app
        // that type without a new sign-in.
        HttpClient.api.updateAge(3).blockingFirst()
        DataManager.instance.saveUser(HttpClient.api.getUserCenter().blockingFirst().data!!)
    }

    /** Pays with PayPal: the server's page opens in the web view, and the address it returns to ends the payment. */
    private fun payPal(): PayResultActivity {
        payWith { it.payType == PaymentMethod.PAYPAL }
        val page = next<WebviewActivity>()
        val web = (page.binding.container as ViewGroup).getChildAt(0) as WebView
        val link = shadowOf(web).lastLoadedUrl
        assertTrue(link.startsWith(server.url()))
        // Robolectric's WebView fetches nothing, so the page is read here. It is a meta refresh
        // whose url= part, up to the closing quote, is the success or failure address, chosen by
        // whether the payment was approved.
        val back = Regex("url=([^\"]+)").find(URL(link).readText())!!.groupValues[1]
        // Reports that address as loaded, as the web view would after the refresh.
        shadowOf(web).webViewClient.onPageFinished(web, back)
        return next()
    }

    @Test
    fun walletShowsBalanceAndPagedRecords() {
        signIn("791190001")
        // Ten withdrawals of 0.50 take 10.00 to 5.00. Each puts a type-9 record at the head, ahead
        // of the starting type-7 record, making 11 records.
        repeat(10) { HttpClient.api.withdrawalBalance(WithdrawalReq(0.5, cardNo, "Ann Muster")).blockingFirst() }
        open<WalletActivity>().shows("5.00").binding.tvRight.performClick()
        val records = next<WalletRecordActivity>()
        // Records come 10 to a page: the first page holds the ten withdrawals, the second the
        // starting record.
        waitFor("the first page") { records.viewModel.observableList.size == 10 }
        records.viewModel.loadMoreAction.execute()
        waitFor("the second page") { records.viewModel.observableList.size == 11 }
        // distinct keeps first appearances, so [9, 7] shows that the newest records come first.
        assertEquals(listOf(9, 7), records.viewModel.observableList.map { it.type }.distinct())
    }

    @Test
    fun withdrawalWithinBalanceShowsItsState() {
        signIn("791190002")
        open<WalletActivity>().shows("10.00").binding.tvWithdrawal.performClick()
        val form = next<WithdrawalActivity>()
        form.binding.edtBank.setText(cardNo)
        form.binding.edtHolder.setText("Ann Muster")
        form.binding.edtAmount.setText("4")
        // 4 is within the 10.00 balance, so the button is expected to turn on.
        waitFor("confirm enabled") { form.binding.btConfirm.isEnabled }
        form.binding.btConfirm.performClick()
        val state = next<WithdrawalStateActivity>()
        assertEquals("4.00", state.binding.tvAmountValue.text.toString())
        assertTrue(state.binding.tvTransfer.text.toString().endsWith("4242"))
        state.binding.btDone.performClick()
        // Done returns to the wallet: 10.00 - 4.00 = 6.00.
        next<WalletActivity>().shows("6.00")
    }

    @Test
    fun withdrawalOverBalanceOrEmptyIsRefused() {
        signIn("791190003")
        open<WalletActivity>().shows("10.00").binding.tvWithdrawal.performClick()
        val form = next<WithdrawalActivity>()
        form.binding.edtBank.setText(cardNo)
        form.binding.edtHolder.setText("Ann Muster")
        // One cent over the 10.00 balance.
        form.binding.edtAmount.setText("10.01")
        idle()
        assertFalse(form.binding.btConfirm.isEnabled)
        form.binding.edtAmount.setText("")
        idle()
        assertFalse(form.binding.btConfirm.isEnabled)
        form.binding.edtAmount.setText(".") // a number begun with its point
        idle()
        assertFalse(form.binding.btConfirm.isEnabled)
        form.binding.tvSetAll.performClick()
        // Set all fills in the whole balance, 10.00, which is not over it and so is accepted.
        waitFor("the whole balance, accepted") { form.binding.edtAmount.text.toString() == "10.00" && form.binding.btConfirm.isEnabled }
    }

    @Test
    fun cardsListSetDefaultDeleteAndAdd() {
        signIn("791190004")
        // The server makes an account's first card its default and adds later cards as not
        // default.
        addCard("4242")
        addCard("4444")
        val wallet = open<WalletActivity>().shows("10.00")
        assertEquals("2", wallet.binding.tvCardsNum.text.toString())
        wallet.binding.llCards.performClick()
        val list = next<CardListActivity>()
        waitFor("the cards") { list.binding.rvCard.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, list.binding.rvCard.row(0).findViewById<View>(R.id.iv_default).visibility)
        list.binding.rvCard.row(1).findViewById<View>(R.id.card_bt_set).performClick()
        // The server keeps a single default; the wait reads the view model's list, and then the
        // row's mark is checked.
        waitFor("the new default") { list.viewModel.cardListFiled.get()!![1].isDefaulted == 1 }
        assertEquals(View.VISIBLE, list.binding.rvCard.row(1).findViewById<View>(R.id.iv_default).visibility)
        // a running rental keeps the card
        val renting = HttpClient.api.rentOrder("CH0001").blockingFirst().data!!.orderNo
        // The running rental makes the server answer with result 1 and delete nothing; the app
        // shows the renting alert.
        list.binding.rvCard.row(0).findViewById<View>(R.id.card_bt_delete).performClick()
        confirmDialog()
        // the loading dialog, without a message, may still be the latest one
        waitFor("the refusal") { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_msg)?.text.toString() == list.getString(R.string.CardList_Alert_OrderRenting) }
        // Ends the order as returned and paid, so the next deletion goes through.
        server.giveBack(renting)
        list.binding.rvCard.row(0).findViewById<View>(R.id.card_bt_delete).performClick()
        confirmDialog()
        waitFor("one card left") { list.binding.rvCard.adapter?.itemCount == 1 }
        // Cards keep the order they were added in, so row 0 was the 4242 card.
        assertEquals("4444", list.viewModel.cardListFiled.get()!![0].bankNo)

        // a typed card goes to Stripe's SDK, whose servers can't be reached: the app shows the error
        list.binding.tvRight.performClick()
        val add = next<CardAddActivity>()
        add.binding.cardInput.setCardNumber(cardNo)
        add.binding.cardInput.setExpiryDate(12, 2030)
        add.binding.cardInput.setCvcCode("123")
        add.binding.btSubmit.performClick()
        waitFor("Stripe's error") { ShadowToast.getTextOfLatestToast()?.startsWith("AT-") == true }
    }

    @Test
    fun depositPaidThroughPayPalThenRefunded() {
        signIn("791190005")
        open<WalletActivity>().shows("10.00").binding.llDeposit.performClick()
        val deposit = next<DepositActivity>()
        // 24.00 is the deposit the server asks of an account that holds none.
        waitFor("the deposit owed") { deposit.binding.tvDeposit.text.toString() == "24.00" }
        assertEquals(deposit.getString(R.string.Deposit_Page_ActionTopUp), deposit.binding.btAction.text.toString())
        deposit.binding.headbar.getRightText()!!.performClick()
        next<DepositTermActivity>()
        // The terms screen opened over the deposit screen, whose button is still clicked directly.
        deposit.binding.btAction.performClick()
        // Not approved: the page leads to the failure address, and the result shows a failure with
        // 24.00 owed.
        val failed = payPal()
        assertResult(failed, false, "24.00")
        failed.binding.tvTry.performClick()
        // Covers only the payment of the next PayPal round.
        server.approveNext()
        assertResult(payPal(), true, "24.00")

        val held = open<DepositActivity>()
        // The server now holds 24.00 as the deposit, so a fresh screen offers a refund instead of
        // a top-up.
        waitFor("the deposit held") { held.binding.btAction.text.toString() == held.getString(R.string.Deposit_Page_ActionRefund) }
        held.binding.btAction.performClick()
        confirmDialog()
        next<DepositResultActivity>()
    }

    @Test
    fun rentalPaidWithACard() {
        signIn("791190006")
        addCard("4242")
        // A new rental at CH0001 is unpaid, with 2.00 due.
        val orderNo = HttpClient.api.rentOrder("CH0001").blockingFirst().data.orderNo
        val details = open<UnpaidDetailActivity>(Intent().putExtra("orderNo", orderNo))
        waitFor("the order") { details.binding.tvAmount.text.toString() == "2.00" }
        details.binding.btConfirm.performClick()
        // Set before payWith, whose payment spends it.
        server.approveNext()
        payWith { it.bankNo == "4242" }
        assertResult(next(), true, "2.00")
        // Payment state 1 means paid on the server's order.
        assertEquals(1, HttpClient.api.getOrderDetails(orderNo).blockingFirst().data!!.order.paymentState)
    }

    @Test
    fun cardPaymentNotApprovedShowsFailureAndTriesAgain() {
        signIn("791190007")
        addCard("4242")
        val deposit = open<DepositActivity>()
        waitFor("the deposit owed") { deposit.binding.tvDeposit.text.toString() == "24.00" }
        deposit.binding.btAction.performClick()
        // No approval: the server refuses the card payment and pays nothing.
        payWith { it.bankNo == "4242" }
        val result = next<PayResultActivity>()
        assertResult(result, false, "24.00")
        result.binding.tvTry.performClick()
        next<PaymentActivity>()
        open<WalletActivity>().shows("10.00")
    }

    @Test
    fun subscriptionPaidShowsTheMemberCardAndARentalUpgradesIt() {
        signIn("791190008")
        addCard("4242")
        adult()
        val sub = open<SubscriptionActivity>()
        waitFor("the plans") { sub.memberItems.isNotEmpty() }
        sub.binding.tvRenew.performClick()
        subscriptionEmail()
        server.approveNext()
        payWith { it.bankNo == "4242" }
        // 9.90 is plan 1's monthly price.
        assertResult(next(), true, "9.90")

        val member = open<SubscriptionActivity>()
        waitFor("the member card") { member.binding.ctlMember.visibility == View.VISIBLE }
        assertEquals("1 Basic", member.binding.tvPlanType.text.toString())
        member.binding.tvDetails.performClick()
        // The server records the card that was paid with, found by its token, or else the default
        // card; 4242 is the only card.
        waitFor("the details") { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_from)?.text.toString() == "Card(****4242)" }
        member.binding.tvRenew.performClick()
        waitFor("the upgrade's options") { ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount == 2 }

        // a rental offers the upgrade, priced under the plan's free hour; paying it upgrades the plan
        val orderNo = HttpClient.api.rentOrder("CH0001").blockingFirst().data!!.orderNo
        val details = open<UnpaidDetailActivity>(Intent().putExtra("orderNo", orderNo))
        // The 2.00 rental less plan 1's 60 free minutes, at 2.00 per 60 minutes, gives 2.00 - 2.00
        // = 0.00.
        waitFor("the amount under the plan") { details.binding.tvAmount.text.toString() == "0.00" }
        assertEquals("Basic", details.binding.tvPerks.text.toString())
        details.binding.btConfirm.performClick()
        subscriptionEmail()
        server.approveNext()
        payWith { it.bankNo == "4242" }
        // Paying under a plan also holds that plan's cheapest option dearer than the 9.90 held: 12
        // months at 99.00, shown as 12 Basic.
        assertResult(next(), true, "0.00")
        assertEquals(1, HttpClient.api.getOrderDetails(orderNo).blockingFirst().data!!.order.paymentState)
        val upgraded = open<SubscriptionActivity>()
        waitFor("the upgraded plan") { upgraded.binding.tvPlanType.text.toString() == "12 Basic" }
        // No Basic option is dearer than 99.00, so there is nothing left to renew to.
        assertTrue(upgraded.binding.tvRenew.visibility != View.VISIBLE)
    }

    @Test
    fun familyMembersRentalShowsOnTheMainsListWhoPaysIt() {
        val main = "791190009"
        val son = "791190010"
        signIn(main)
        addCard("4242")
        // The circle stores only the phone, so the son is in it as soon as that phone signs up.
        HttpClient.api.addFamilyMember(FamilyAddReq(null, son, "Son")).blockingFirst()

        // the son signs up after being added: he is in the circle, may pay with Family pay, and sees no add tile
        signIn(son)
        val orderNo = HttpClient.api.rentOrder("CH0001").blockingFirst().data!!.orderNo
        // Family pay is offered because the main's circle holds his phone and the main has a card.
        assertTrue(HttpClient.api.getPaymentMethod(1, 2.0).blockingFirst().data!!.family)
        adult()
        server.approveNext()
        HttpClient.api.subscribeMember(SubsMemberReq(19.9, null, 1, "son@example.org", 2, "price_2_1", cardToken = "tok_4242")).blockingFirst()
        val tiles = open<SubscriptionActivity>().viewModel.observableList
        waitFor("the circle") { tiles.isNotEmpty() }
        // With no circle of his own he sees the main's: one row, which is himself, and no add
        // tile.
        assertEquals(listOf(false), tiles.map { it.isAdd })

        signIn(main)
        val renting = open<FamilyListActivity>().binding.rvData
        waitFor("the son") { renting.adapter?.itemCount == 1 }
        assertEquals(app.getString(R.string.FamilyList_Page_Renting), renting.row(0).findViewById<TextView>(R.id.tv_content).text.toString())
        signIn(son)
        // The 27.00 paid below is the 2.00 rental plus the server's 25.00 loss penalty, and the
        // order is now unpaid.
        HttpClient.api.setLossOrderTime(orderNo).blockingFirst()
        signIn(main)
        val unpaid = open<FamilyListActivity>().binding.rvData
        waitFor("the son") { unpaid.adapter?.itemCount == 1 }
        assertEquals(app.getString(R.string.FamilyList_Page_UnPaidTx), unpaid.row(0).findViewById<TextView>(R.id.tv_content).text.toString())
        unpaid.row(0).findViewById<View>(R.id.tv_unpaid).performClick()
        server.approveNext()
        payWith { it.bankNo == "4242" }
        assertResult(next(), true, "27.00")
        val paid = open<FamilyListActivity>().binding.rvData
        // The paid amount is the sum of the son's orders marked as paid by the family.
        waitFor("the paid amount") { paid.adapter?.itemCount == 1 && paid.row(0).findViewById<TextView>(R.id.tv_content).text.toString() == "Paid: CHF 27.00" }
    }
}
