package com.lordavio.switzerland.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lordavio.switzerland.AppTestBase
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.CardAddReq
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.network.http.HttpClient
import com.lordavio.switzerland.utils.DataManager
import apiserver.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTestBase() {
    private fun next(): Intent { var i: Intent? = null; waitFor("next") { i = nextScreen(); i != null }; return i!! }
    private fun dlg() = ShadowDialog.getLatestDialog()
    private fun RecyclerView.at(p: Int): View { measure(0, 0); layout(0, 0, 1000, 4000); return findViewHolderForAdapterPosition(p)!!.itemView }
    private fun t(name: String, f: () -> Unit) = try { f() } catch (e: Throwable) { println("PROBE $name FAILED"); e.printStackTrace(System.out) }

    @Test
    fun probe() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { println("PROBE RXERR"); it.printStackTrace(System.out) }
        t("help") {
            val help = open<HelpCenterActivity>()
            waitFor("faq") { help.viewModel.observableList.isNotEmpty() }
            println("PROBE faq=${help.viewModel.observableList.map { it.observableField.get()!!.typeName }}")
            val rv = help.binding.rvCoupon
            val sub = rv.at(0).let { (it as android.view.ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.first { it is RecyclerView } } } as RecyclerView
            sub.at(0).performClick()
            val i = next()
            println("PROBE faq next=${i.component?.className} ${i.getStringExtra("date")}")
            val d = open<FaqDetailsActivity>(i)
            println("PROBE faq detail=${d.binding.tvTitle.text} / ${d.binding.tvContent.text}")
            DataManager.instance.saveConfig(HttpClient.api.getConfig().blockingFirst().data!!)
            help.binding.tvService.performClick()
            dlg().findViewById<View>(R.id.tv_callPhone).performClick()
            dlg().findViewById<View>(R.id.tv_ok).performClick()
            println("PROBE whatsapp=${next().data}")
            help.binding.tvService.performClick()
            dlg().findViewById<View>(R.id.tv_email).performClick()
            val e = next(); println("PROBE email=${e.action} ${e.data} ${e.extras?.keySet()?.map { k -> k + "=" + e.extras!!.get(k).toString() }}")
        }
        t("subscribe") {
            signIn("791200002")
            val s = open<SubscriptionActivity>()
            println("PROBE sub dialog=${dlg()?.isShowing}")
            val list = dlg().findViewById<RecyclerView>(R.id.dialog_list)
            list.at(2).performClick()
            dlg().findViewById<View>(R.id.tv_save).performClick()
            waitFor("plans") { s.memberItems.isNotEmpty() }
            println("PROBE plans=${s.memberItems.map { it.title + it.amount }}")
            s.binding.tvRenew.performClick()
            dlg().findViewById<EditText>(R.id.edit).setText("a@example.org")
            dlg().findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked = true
            dlg().findViewById<View>(R.id.tv_pay).performClick()
            val p = next(); println("PROBE pay=${p.component?.className} ${p.getDoubleExtra("pay_core_money", -1.0)} ${p.getStringExtra("SubsMemberReq")}")
            val pay = open<PaymentActivity>(p)
            println("PROBE pay amount=${pay.binding.tvAmount.text}")
        }
        t("family") {
            signIn("791200003")
            HttpClient.api.bindCreditCard(CardAddReq("123", "12/30", "visa", "4242", "credit", true, "tok_1")).blockingFirst()
            val l = open<FamilyListActivity>()
            l.binding.btAdd.performClick()
            Thread.sleep(1500); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            println("PROBE fam toast=${ShadowToast.getTextOfLatestToast()} dlg=${dlg()} cards=${HttpClient.api.getCardList().blockingFirst().data}")
            val a = open<FamilyAddActivity>(next())
            a.binding.etPhone.setText("791200004")
            a.binding.edtRelation.setText("Son")
            println("PROBE add enabled=${a.binding.btAdd.isEnabled}")
            a.binding.btAdd.performClick()
            waitFor("added") { a.isFinishing }
            val l2 = open<FamilyListActivity>()
            waitFor("list") { l2.binding.rvData.adapter?.itemCount == 1 }
            val row = l2.binding.rvData.at(0)
            println("PROBE row=${row.findViewById<android.widget.TextView>(R.id.tv_name).text}")
            row.findViewById<View>(R.id.family_bt_delete).performClick()
            println("PROBE confirm dialog=${dlg()?.isShowing}")
            waitFor("removed") { l2.viewModel.membersFiled.get() == null }
            println("PROBE removed")
        }
        t("invite") {
            val u = signIn("791200005")
            for (n in 1..12) {
                HttpClient.api.getOTPCode("41", "7913000$n").blockingFirst()
                HttpClient.api.login(LoginReq("41", 213, "7913000$n", ApiServer.OTP, u.inviteCode, null, 0, 1)).blockingFirst()
            }
            signIn("791200005")
            val inv = open<InviteActivity>()
            waitFor("rank") { inv.viewModel.rank1Field.get() != null }
            println("PROBE rank=${inv.viewModel.rank1Field.get()} list=${inv.viewModel.observableList.size}")
            inv.binding.btInvite.performClick()
            val sh = next(); println("PROBE share=${sh.action} ${sh.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)}")
            inv.binding.headbar.getRightText()!!.performClick()
            val r = open<InviteRecordActivity>(next())
            waitFor("records") { r.viewModel.observableList.isNotEmpty() }
            println("PROBE records=${r.viewModel.observableList.size}")
        }
        t("profile") {
            signIn("791200006")
            val p = open<ProfileActivity>()
            waitFor("user") { p.userReq.id != null }
            p.binding.rlNickname.performClick()
            dlg().findViewById<EditText>(R.id.edit_msg).setText("Zoe")
            println("PROBE dlg=${dlg()} ok=${dlg().findViewById<View>(R.id.tv_ok).isEnabled}")
            dlg().findViewById<View>(R.id.tv_ok).performClick()
            Thread.sleep(1500); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            println("PROBE prof toast=${ShadowToast.getTextOfLatestToast()} ${ShadowToast.shownToastCount()} server=${HttpClient.api.getUserCenter().blockingFirst().data!!.nickName}")
            waitFor("saved") { ShadowToast.getTextOfLatestToast() != null }
            println("PROBE nick=${p.binding.tvNickname.text}")
            println("PROBE toast=${ShadowToast.getTextOfLatestToast()} server=${HttpClient.api.getUserCenter().blockingFirst().data!!.nickName}")
        }
        t("setting") {
            signIn("791200007")
            val s = open<SettingActivity>()
            s.binding.rlLanguage.performClick()
            dlg().findViewById<RecyclerView>(R.id.dialog_list).at(3).performClick()
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            println("PROBE lang=${com.jalnolio.library_common.utils.ConfigManager.getInstance().languageCode} text=${s.binding.tvLanguage.text}")
            s.binding.btConfirm.performClick()
            dlg().findViewById<View>(R.id.tv_ok).performClick()
            println("PROBE logout next=${next().component?.className} token=${DataManager.instance.token}")
        }
    }
}
