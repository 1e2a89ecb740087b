/*
 * Builds the app's dialogs: weekly opening hours, an order's cost breakdown, subscription upgrade,
 * subscription email and payment, subscription details, a credit-or-deposit choice and a contact
 * sheet. Each method follows the same order: inflate a layout, wrap it in a dialog from the
 * inherited helper, fill the views from the given entity, wire the buttons, size the window from
 * the screen width, then show it. Choices go back to the caller only through the lambdas passed
 * in. The contact sheet alone keeps its dialog in the inherited dialog field, while the others
 * hold it in a local. Because helper is read with safe calls, a null helper means no dialog is
 * built and every dismiss and show call is skipped.
 */
package com.lordavio.switzerland.utils

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.AmountArray
import com.lordavio.switzerland.entities.BusinessTime
import com.lordavio.switzerland.entities.MemberDetailsRes
import com.lordavio.switzerland.entities.OrderDetailsRes
import com.lordavio.switzerland.entities.SubInfo
import com.lordavio.switzerland.entities.SubsMemberReq
import com.lordavio.switzerland.ex.isVisible
import com.lordavio.switzerland.ex.round
import com.lordavio.switzerland.ex.setAmountVisibility
import com.lordavio.switzerland.ex.time
import com.lordavio.switzerland.ex.withUnit
import com.lordavio.switzerland.ui.adapter.UpgradeAdapter
import com.jalnolio.library_common.base.web.WebviewActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.DateUtil
import com.jalnolio.library_common.utils.ScreenUtil
import com.jalnolio.library_common.utils.SearchEditText
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.ToastUtils
import com.jalnolio.library_common.utils.dialog.DialogUtil
import org.jetbrains.anko.email
import org.jetbrains.anko.startActivity

/**
 * Adds app dialogs on top of DialogUtil, whose helper, dialog field, cleanDialog, showDialog and
 * showConfirmDialog are used here.
 */
class DialogAppUtils : DialogUtil() {

    companion object {

        /**
         * One shared instance, created on first access; Kotlin's default lazy mode is
         * synchronized, so concurrent first callers still get the same object.
         */
        val instance: DialogAppUtils by lazy {
            DialogAppUtils()
        }
        // callers write getInstance() as well
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Shows the week's hours as a centred dialog with a Close link and no callbacks.
     */
    fun showTimeList(context: Activity, timeDTO: BusinessTime) {

        val li = LayoutInflater.from(context)
        val view = li.inflate(R.layout.layout_dialog_time, null)

        val dialog = helper?.createBaseDialog(context, R.style.AlertDialogStyle, false, view)

        val tvDay01 = view.findViewById<TextView>(R.id.tv_day01)
        val tvDay02 = view.findViewById<TextView>(R.id.tv_day02)
        val tvDay03 = view.findViewById<TextView>(R.id.tv_day03)
        val tvDay04 = view.findViewById<TextView>(R.id.tv_day04)
        val tvDay05 = view.findViewById<TextView>(R.id.tv_day05)
        val tvDay06 = view.findViewById<TextView>(R.id.tv_day06)
        val tvDay07 = view.findViewById<TextView>(R.id.tv_day07)

        // Monday to Sunday map onto tv_day01 to tv_day07 in order, so the layout's day labels must
        // follow the same order.
        tvDay01.text = timeDTO.mon
        tvDay02.text = timeDTO.tues
        tvDay03.text = timeDTO.wed
        tvDay04.text = timeDTO.thur
        tvDay05.text = timeDTO.fri
        tvDay06.text = timeDTO.sat
        tvDay07.text = timeDTO.sun

        view.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            dialog?.dismiss()
        }

        // Width is 80% of the screen width, truncated by toInt: 1080 gives 864, and 1081 gives
        // 864.8, which becomes 864.
        helper?.adjustSizeGravity(dialog, (ScreenUtil.getScreenSize(context).x * 0.8).toInt(), 0, Gravity.CENTER)

        dialog?.show()


    }

    /**
     * Shows an order's breakdown as a full-width sheet at the bottom; every row's text is set, and
     * each amount row decides its own visibility.
     */
    fun showOrderDetails(context: Activity, orderInfo: OrderDetailsRes) {

        val li = LayoutInflater.from(context)
        val view = li.inflate(R.layout.layout_order_details, null)

        val dialog = helper?.createBaseDialog(context, R.style.AlertDialogStyle, false, view)

        val tvOrderID = view.findViewById<TextView>(R.id.tv_order_id)
        val tvOrderTime = view.findViewById<TextView>(R.id.tv_order_time)

        val tvDuration = view.findViewById<TextView>(R.id.tv_duration)
        val tvRental = view.findViewById<TextView>(R.id.tv_rental)
        val rlRental = view.findViewById<RelativeLayout>(R.id.rl_rental)
        val tvDiscount = view.findViewById<TextView>(R.id.tv_discount)
        val rlDiscount = view.findViewById<RelativeLayout>(R.id.rl_discount)
        val rlSubscription = view.findViewById<RelativeLayout>(R.id.rl_subscription)
        val tvSubscription = view.findViewById<TextView>(R.id.tv_Subscription)


        val tvRentPlan = view.findViewById<TextView>(R.id.tv_rent_plan)

        val llProblem = view.findViewById<LinearLayout>(R.id.ll_problem)
        val rlDuration = view.findViewById<RelativeLayout>(R.id.rl_duration)
        val rlPenalty = view.findViewById<RelativeLayout>(R.id.rl_penalty)
        val tvPenalty = view.findViewById<TextView>(R.id.tv_penalty)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)


        // The problem section appears when the order is lost, failed, or both.
        llProblem.isVisible(orderInfo.order.lost || orderInfo.order.fail)

        tvOrderID.text = orderInfo.order.orderNo
        tvOrderTime.text = orderInfo.order.createTime.time()

        // Rental and penalty are shown with a "+" sign, while discount and subscription are shown
        // with "-", as deductions.
        rlRental.setAmountVisibility(orderInfo.order.orderAmount)
        tvRental.text = orderInfo.order.orderAmount.withUnit("+")

        // Duration is endTime minus createTime, in their shared unit: 1000 and 4000 give 3000. A
        // zero or negative result hides the row, but its text is still set.
        val duration: Long = orderInfo.order.endTime - orderInfo.order.createTime

        rlDuration.isVisible(duration>0)
        tvDuration.text = DateUtil.time2textTimeString2(duration)

        rlDiscount.setAmountVisibility(orderInfo.order.plateCouponAmount)
        tvDiscount.text = orderInfo.order.plateCouponAmount.withUnit("-")


        rlSubscription.setAmountVisibility(orderInfo.order.memberAmount)
        tvSubscription.text = orderInfo.order.memberAmount.withUnit("-")

        rlPenalty.setAmountVisibility(orderInfo.order.penaltyAmount)
        tvPenalty.text = orderInfo.order.penaltyAmount.withUnit("+")

        // With no billing data, the rent plan text keeps the layout's default; the five arguments
        // must match the placeholder order in PricePlan_Page_PlanText.
        orderInfo.billing?.let {

             val s = context.getString(R.string.PricePlan_Page_PlanText)

             tvRentPlan.text = String.format(s,it.upfrontDuration,it.upfrontAmount,it.amount,it.dayAmount,it.maxRentDuration)

        }

        // An empty description leaves the message view as inflated; otherwise a bullet is put
        // before the text.
        if (!StrUtil.isEmpty(orderInfo.order.description)) {
            tvMessage.text = "• " + orderInfo.order.description
        }

        view.findViewById<TextView>(R.id.tv_cancel).setThrottleListener {
            dialog?.dismiss()
        }


        helper?.adjustSizeGravity(dialog, ScreenUtil.getScreenSize(context).x, 0, Gravity.BOTTOM)

        dialog?.show()


    }


    /**
     * Upgrade subscription plan
     */
    fun showUpgrade(context: Activity, info: SubInfo, action: (SubsMemberReq) -> Unit): Dialog? {

        val li = LayoutInflater.from(context)
        val view = li.inflate(R.layout.layout_dialog_upgradle_subscription, null)

        // Builds the upgrade dialog; unlike the detail dialogs, it passes true as the third
        // argument to createBaseDialog.
        val dialog = helper?.createBaseDialog(context, R.style.AlertDialogStyle, true, view)

        val tvPay = view.findViewById<TextView>(R.id.tv_pay)
        val tvPerksOne = view.findViewById<TextView>(R.id.tv_perks_one)

        val rvList = view.findViewById<RecyclerView>(R.id.rv_list)

        // With no equity data, the perks line keeps its layout visibility and text; freeDuration
        // is divided by 60 before formatting, so 120 shows as 2.
        info.equityDTO?.let {

            tvPerksOne.isVisible(it.isRentFree)

            var s = context.getString(R.string.Subscription_Plan_Perks_One)

            s = String.format(s,(it.freeDuration/60).toString())

            tvPerksOne.text = s

        }

        // plan currently selected in the list
        var req: AmountArray? = null

        // The adapter's callback overwrites req with each plan the user taps, so only the latest
        // choice is submitted.
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = UpgradeAdapter(info.amountArray) {
            req = it
        }

        // Pay does nothing until a plan is picked, and it never dismisses the dialog; the caller
        // closes it through the returned Dialog.
        tvPay.setThrottleListener {
            req?.let {

                // Builds the request from the chosen plan's amount, cycle and priceId plus the
                // subscription id, with empty strings in the second and fourth fields.
                action.invoke(
                    SubsMemberReq(it.amount, "", it.cycle, "", info.id, it.priceId)
                )

            }
        }

        helper?.adjustSizeGravity(dialog, (ScreenUtil.getScreenSize(context).x * 0.8).toInt(), 0, Gravity.CENTER)

        dialog?.show()

        // Null when helper is null.
        return dialog
    }

    /**
     * Subscription email input and payment
     */
    fun showSubsEmail(context: Activity, item: SubInfo,isAuto:Boolean = true,action: (String) -> Unit): Dialog? {

        val li = LayoutInflater.from(context)
        val view = li.inflate(R.layout.layout_dialog_subscription_email, null)

        val dialog = helper?.createBaseDialog(context, R.style.AlertDialogStyle, true, view)

        val tvRule = view.findViewById<TextView>(R.id.tv_rule)
        val tvAmount = view.findViewById<TextView>(R.id.tv_unit_amount)
        val text = view.findViewById<SearchEditText>(R.id.edit)
        val box = view.findViewById<CheckBox>(R.id.checkbox)
        val tvPay = view.findViewById<TextView>(R.id.tv_pay)
        val tvJump = view.findViewById<TextView>(R.id.tv_jump)
        val tvAgreement = view.findViewById<TextView>(R.id.tv_agreement)


        // Prefills the field with the stored user's email when a user is present; otherwise the
        // field stays as inflated.
        DataManager.instance.user?.run {
            text.setText(email)
        }

        // The rounded amount ends with "/", and the rest of the price line comes from the layout.
        tvAmount.text = "${item.amount.round()}/"

        tvRule.text = "${item.cycle} ${item.title}"

        tvAgreement.setThrottleListener{

            context.startActivity<WebviewActivity>(
                Pair("Url", "http://agreements.example/pages/#/subscription"), Pair("TitleStr", context.getString(R.string.Subscription_Plan_Agreement_Terms))
            )

        }


        // Pay checks the agreement box first and the email second; action runs only when both
        // pass.
        tvPay.setThrottleListener {


            val s = text.text.toString()

            when{

                // If the box is unticked, a confirm dialog asks for agreement. On confirm, the box
                // is ticked and the flow goes on only if s is a valid email; an invalid one fails
                // silently, with no toast. s holds the text from the moment Pay was tapped, so
                // later edits are not seen.
                !box.isChecked->{

                    showConfirmDialog(context,
                        context.getString(R.string.Public_Page_Notice),
                        context.getString(R.string.Subscription_Plan_AgreeMent),
                        {
                            box.isChecked = true

                            if (!StrUtil.isEmpty(s) && StrUtil.emailFormat(s)) {

                                if (isAuto)  dialog?.dismiss()

                                action.invoke(s)

                            }

                        }
                    )

                    // Stops here so action cannot run before the agreement is confirmed.
                    return@setThrottleListener
                }

                // An empty or badly formatted email shows an error toast and keeps the dialog
                // open.
                StrUtil.isEmpty(s) || !StrUtil.emailFormat(s)->{

                    ToastUtils.show(context.getString(R.string.Profile_Alert_ErrorEmail))

                    return@setThrottleListener
                }
            }



            // With isAuto false, the dialog stays open after action, and the caller must dismiss
            // the returned Dialog.
            if (isAuto)  dialog?.dismiss()

            action.invoke(s)

        }

        helper?.adjustSizeGravity(dialog, (ScreenUtil.getScreenSize(context).x * 0.8).toInt(), 0, Gravity.CENTER)

        dialog?.show()

        return dialog
    }


    /**
     * Read-only summary of the current subscription; only Done closes it.
     */
    fun showSubsDetails(context: Activity, info: MemberDetailsRes) {

        val li = LayoutInflater.from(context)
        val view = li.inflate(R.layout.layout_dialog_subscription_details, null)

        val dialog = helper?.createBaseDialog(context, R.style.AlertDialogStyle, false, view)

        val tvPlan = view.findViewById<TextView>(R.id.tv_plan)
        val tvDate = view.findViewById<TextView>(R.id.tv_date)
        val tvPrice = view.findViewById<TextView>(R.id.tv_price)
        val tvRenewal = view.findViewById<TextView>(R.id.tv_renewal)
        val tvFrom = view.findViewById<TextView>(R.id.tv_from)
        val tvDone = view.findViewById<TextView>(R.id.tv_done)


        // The cycle is shown with a fixed English "Months" suffix, not a string resource.
        tvPlan.text = "${info.cycle} Months"
        tvDate.text = DateUtil.getOrderDate(info.memberEnd)
        // A null amount shows the "- -" placeholder.
        tvPrice.text = info.amount?.withUnit() ?: "- -"
        tvRenewal.text = DateUtil.getOrderDate(info.memberInvalid)

        // A null bankNo shows just "Card"; "1234" shows "Card(****1234)".
        tvFrom.text = ("Card" + (info.bankNo?.let {


            "(****$it)"

        } ?: ""))


        tvDone.setThrottleListener {

            dialog?.dismiss()

        }

        helper?.adjustSizeGravity(dialog, (ScreenUtil.getScreenSize(context).x * 0.8).toInt(), 0, Gravity.CENTER)

        dialog?.show()
    }


    /**
     * Offers two paths, binding a card or paying the deposit; each dismisses the dialog before
     * calling its callback.
     */
    fun showCreditPay(context: Activity, amount: Double?, bindAction: () -> Unit, payAction: () -> Unit) {

        val li = LayoutInflater.from(context)
        val view = li.inflate(R.layout.layout_dialog_credit_bind, null)

        val dialog = helper?.createBaseDialog(context, R.style.AlertDialogStyle, false, view)

        val tvCredit = view.findViewById<TextView>(R.id.tv_credit)
        val tvDeposit = view.findViewById<TextView>(R.id.tv_deposit)
        val tvDone = view.findViewById<TextView>(R.id.tv_done)

        // A null amount gives the "- -" placeholder, which fills the deposit tip's format
        // argument.
        val s = amount?.round() ?: "- -"

        tvDeposit.text = context.getString(R.string.Home_Page_Help_Deposit_Tip, s)

        tvCredit.setThrottleListener {

            dialog?.dismiss()
            bindAction.invoke()

        }

        // The deposit tip text is also the tap target for paying the deposit.
        tvDeposit.setThrottleListener {

            dialog?.dismiss()
            payAction.invoke()
        }


        tvDone.setThrottleListener {

            dialog?.dismiss()

        }

        helper?.adjustSizeGravity(dialog, (ScreenUtil.getScreenSize(context).x * 0.8).toInt(), 0, Gravity.CENTER)

        dialog?.show()

    }


    /**
     * dialog Contact
     */
    fun showContactDialog(
        context: Activity,
        phone: String,
        email: String,
        confirm: (View) -> Unit = {},
        noConfirm: (View) -> Unit = {}
    ) {

        // Works on the inherited dialog field, not a local, so cleanDialog runs first to clear any
        // earlier dialog held there, and showDialog shows the new one.
        cleanDialog()

        val view: View = LayoutInflater.from(context).
        inflate(R.layout.layout_dialog_contact, null)


        dialog = helper?.createBaseDialog(context, R.style.AlertDialogStyle, true, view)

        val tvCallPhone: TextView = view.findViewById(R.id.tv_callPhone)
        val tvEmail: TextView = view.findViewById(R.id.tv_email)

        tvCallPhone.text = phone
        tvEmail.text = email

        // Tapping the phone number only passes the root view to confirm; the dialog stays open,
        // and dialing is left to the caller.
        tvCallPhone.setOnClickListener {
            confirm.invoke(view)
        }

        // Tapping the email opens an email composer addressed to email, with an empty subject and
        // body, then calls noConfirm.
        tvEmail.setOnClickListener {

            context.email(email, "", "")
            noConfirm.invoke(view)
        }

        // Full screen width, anchored to the bottom like the order details sheet.
        helper?.adjustSizeGravity(dialog, ScreenUtil.getScreenSize(context).x, 0, Gravity.BOTTOM)

        showDialog()
    }
}
