/*
 * Drives the account screens end to end under Robolectric. Each test signs in or opens a screen,
 * taps its views and dialog rows, then checks the next started screen, its extras, and what
 * HttpClient.api reports afterwards. Helpers inherited from AppTestBase do the common work: they
 * open screens, pick up the screen a tap started, reach views in the latest dialog and poll until
 * a condition holds. All tests talk to the same server through HttpClient.api, so each one that
 * signs in uses its own phone number to keep its data separate.
 */
package com.lordavio.switzerland.ui.activities

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.jalnolio.library_common.utils.ConfigManager
import com.lordavio.switzerland.AppTestBase
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.network.http.HttpClient
import com.lordavio.switzerland.utils.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Help and FAQ, membership, family, invites, profile and settings against the API server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTestBase() {

    /**
     * A getter, not a stored value, so every use reads HttpClient.api as it is at that moment
     * rather than a copy taken when the test class was built.
     */
    private val api get() = HttpClient.api

    @Test
    fun faqQuestionOpensAndContactUsesTheHotline() {
        // The config is fetched and stored before the help centre opens, so the screen and its
        // contact dialogs have it from the start.
        DataManager.instance.saveConfig(api.getConfig().blockingFirst().data!!)
        val help = open<HelpCenterActivity>()
        waitFor("the FAQ") { help.viewModel.observableList.isNotEmpty() }
        // Checks the categories in exact order, so a reordering or a missing category fails here.
        assertEquals(listOf("Renting", "Returning", "Orders", "Charges", "E-wallet", "Account"), help.viewModel.observableList.map { it.observableField.get()!!.typeName })
        // Row 1 is the second category; its child at index 1 is the nested list of that category's
        // questions, and the first child of that list's first row is the tap target.
        val questions = (help.binding.rvCoupon.row(1) as ViewGroup).getChildAt(1) as RecyclerView
        (questions.row(0) as ViewGroup).getChildAt(0).performClick()
        val faq = next<FaqDetailsActivity>()
        assertEquals("How do I return a power bank?", faq.binding.tvTitle.text.toString())
        assertTrue(faq.binding.tvContent.text.startsWith("Push it into any free slot"))

        // The service button opens a contact dialog; choosing the call entry and then confirming
        // starts a screen whose data is the hotline chat address.
        help.binding.tvService.performClick()
        dialogView<View>(R.id.tv_callPhone).performClick()
        dialogView<View>(R.id.tv_ok).performClick()
        assertEquals("https://api.whatsapp.com/send?phone=+41 44 000 00 00", waitScreen().data.toString())
        // The FAQ details screen has its own contact button; choosing e-mail must address exactly
        // one recipient, which single() enforces.
        faq.binding.tvService.performClick()
        dialogView<View>(R.id.tv_email).performClick()
        assertEquals("support@example.org", waitScreen().getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun subscribeStartsThePaymentWithThePlansAmount() {
        signIn("791200002")
        val sub = open<SubscriptionActivity>()
        dialogView<RecyclerView>(R.id.dialog_list).row(2).performClick()  // no age set yet: the sheet comes first
        dialogView<View>(R.id.tv_save).performClick()
        // The plans load only after the age sheet is saved, so the test waits for them rather than
        // asserting straight away.
        waitFor("the plans") { sub.memberItems.isNotEmpty() }
        // After row 2 of the age sheet is saved, the server reports membership type 3 for this
        // user.
        assertEquals(3, api.getUserCenter().blockingFirst().data!!.type)
        sub.binding.tvRenew.performClick()
        dialogView<EditText>(R.id.edit).setText("ann@example.org")
        dialogView<CheckBox>(R.id.checkbox).isChecked = true
        dialogView<View>(R.id.tv_pay).performClick()
        val pay = next<PaymentActivity>()
        assertEquals("9.90", pay.binding.tvAmount.text.toString())
        // This is a substring check on the serialized request, so it also depends on email,
        // memberId and priceId being written next to each other in that order.
        assertTrue(pay.intent.getStringExtra("SubsMemberReq")!!.contains("\"email\":\"ann@example.org\",\"memberId\":1,\"priceId\":\"price_1_1\""))
    }

    /**
     * Signs in, adds card 4242, opens the family list and taps add, then returns the add screen
     * that this started.
     */
    private fun familyAdd(phone: String): FamilyAddActivity {
        signIn(phone)
        addCard("4242")
        open<FamilyListActivity>().binding.btAdd.performClick()
        return next()
    }

    @Test
    fun familyMemberAddedThenRemoved() {
        val add = familyAdd("791200003")
        add.binding.etPhone.setText("791200004")
        add.binding.edtRelation.setText("Son")
        // The add button is enabled asynchronously after the fields change, so the test waits for
        // it instead of clicking at once.
        waitFor("the add button") { add.binding.btAdd.isEnabled }
        add.binding.btAdd.performClick()
        // The add screen finishes only once the addition has gone through, and that is what this
        // wait detects.
        waitFor("the member's addition") { add.isFinishing }
        val sent = next<FamilyStateActivity>()  // the invitation screen, closed by Done
        sent.binding.btDone.performClick()
        assertTrue(sent.isFinishing)
        val list = open<FamilyListActivity>()
        waitFor("the member") { list.binding.rvData.adapter?.itemCount == 1 }
        val row = list.binding.rvData.row(0)
        // Name and relation are joined with a space, so a single comparison checks both text views
        // of the row.
        assertEquals("791200004 Son", "${row.findViewById<TextView>(R.id.tv_name).text} ${row.findViewById<TextView>(R.id.tv_relation).text}")
        row.findViewById<View>(R.id.family_bt_delete).performClick()
        // The view model's members field goes back to null when the list is emptied by the delete.
        waitFor("the member's removal") { list.viewModel.membersFiled.get() == null }
        // Confirms the removal on the server as well as on screen.
        assertTrue(api.getFamilyList().blockingFirst().data!!.family!!.isEmpty())
    }

    @Test
    fun familyMemberWithEmptyPhoneCannotBeAdded() {
        val add = familyAdd("791200005")
        add.binding.edtRelation.setText("Son")
        // Waits until the form's check has posted any value, so the disabled state asserted next
        // is its verdict for an empty phone and not the button's initial state.
        waitFor("the form's check") { add.viewModel.enableBtEvent.value != null }
        assertFalse(add.binding.btAdd.isEnabled)
    }

    @Test
    fun inviteRecordsArePaged() {
        val code = signIn("791200006").inviteCode
        // Twelve new users, numbered 10 through 21, each get an OTP and log in with the inviter's
        // code. That gives a full first page of 10 records and 2 more on the second page.
        for (n in 10..21) {
            api.getOTPCode("41", "7913000$n").blockingFirst()
            api.login(LoginReq("41", 213, "7913000$n", ApiServer.OTP, code, null, 0, 1)).blockingFirst()
        }
        val invite = open<InviteActivity>()
        waitFor("the ranking") { invite.viewModel.rank1Field.get() != null }
        invite.binding.btInvite.performClick()
        // The invite button starts a chooser; the intent it wraps carries the inviter's code as
        // its text.
        assertEquals(code, waitScreen().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // The header bar's right text opens the invite records.
        invite.binding.headbar.getRightText()!!.performClick()
        val records = next<InviteRecordActivity>()
        waitFor("the first page") { records.viewModel.observableList.size == 10 }
        // Scrolls to the last row and waits until the list can scroll no further, because only a
        // pull at the end asks for more.
        records.binding.rvCoupon.scrollToPosition(9)
        waitFor("the list's end") { !records.binding.rvCoupon.canScrollVertically(1) }
        for ((action, y) in listOf(0 to 400f, 2 to 100f, 1 to 100f))  // a pull up at the end asks for more
            // Actions 0, 2 and 1 are down, move and up; going from y 400 to 100 drags upward.
            records.binding.srlMerchant.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        waitFor("the second page") { records.viewModel.observableList.size == 12 }
        // The invitee numbered 10 was invited first and ends the second page, so the records run
        // from newest to oldest.
        assertEquals("791300010", records.viewModel.observableList.last().phone)
    }

    @Test
    fun profileEditsAreSavedAndReadBack() {
        signIn("791200007")
        val p = open<ProfileActivity>()
        // A non-null id means the profile has arrived from the server.
        waitFor("the profile") { p.userReq.id != null }
        p.binding.rlNickname.performClick()
        dialogView<EditText>(R.id.edit_msg).setText("Zoe")
        dialogView<View>(R.id.tv_ok).performClick()
        // Waits for both the screen's request object and the stored user, so the name is known to
        // be saved and not only typed.
        waitFor("the saved name") { p.userReq.nickname == "Zoe" && DataManager.instance.user!!.nickName == "Zoe" }
        p.binding.rlEmail.performClick()
        dialogView<EditText>(R.id.edit_msg).setText("zoe@example.org")
        dialogView<View>(R.id.tv_ok).performClick()
        waitFor("the saved e-mail") { DataManager.instance.user!!.email == "zoe@example.org" }
        p.binding.rlGender.performClick()
        // Row 1 of the gender list is saved as sex 0, which a fresh profile screen then shows as
        // the female label.
        dialogView<RecyclerView>(R.id.dialog_list).row(1).performClick()
        dialogView<View>(R.id.tv_save).performClick()
        waitFor("the saved gender") { DataManager.instance.user!!.sex == 0 }
        // A second, fresh profile screen proves the three edits are read back rather than left
        // over in the first screen's views.
        val again = open<ProfileActivity>()
        waitFor("the profile") { again.userReq.id != null }
        assertEquals(listOf("Zoe", "zoe@example.org", app.getString(R.string.Profile_Page_Female)),
            listOf(again.binding.tvNickname, again.binding.tvEmail, again.binding.tvGender).map { it.text.toString() })
    }

    @Test
    fun chosenLanguageIsSavedAndApplied() {
        val s = open<SettingActivity>()
        s.binding.rlLanguage.performClick()
        // Row 3 of the language list sets the code "de", which must reach both the stored config
        // and the app's resource locale.
        dialogView<RecyclerView>(R.id.dialog_list).row(3).performClick()
        waitFor("the language") { ConfigManager.getInstance().languageCode == "de" }
        assertEquals("de", app.resources.configuration.locale.language)
        assertEquals("Deutsch", s.binding.tvLanguage.text.toString())
    }

    @Test
    fun logOutClearsTheTokenAndReturnsToSignIn() {
        signIn("791200008")
        val s = open<SettingActivity>()
        // The confirm button starts logging out, which a dialog then confirms.
        s.binding.btConfirm.performClick()
        dialogView<View>(R.id.tv_ok).performClick()
        assertEquals(SignInActivity::class.java.name, waitScreen().component!!.className)
        // The token is emptied and the settings screen finishes, so back cannot return to it.
        assertTrue(DataManager.instance.token.isEmpty() && s.isFinishing)
    }
}
