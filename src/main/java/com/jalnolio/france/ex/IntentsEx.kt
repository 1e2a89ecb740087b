/*
 * Launches activities through Anko's internal starter and passes objects between screens as Gson
 * JSON strings. startActivity can make a launch depend on a stored token. toJson produces the
 * strings that getObject reads back from an Intent extra into the reified type. startPay packs
 * payment details into the extras of a PaymentActivity launch under fixed keys.
 */
package com.jalnolio.france.ex

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.lordavio.switzerland.ui.activities.PaymentActivity
import com.lordavio.switzerland.ui.activities.SignInActivity
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.utils.StrUtil
import com.google.gson.Gson

import org.jetbrains.anko.internals.AnkoInternals

// When isToken is set and no token is stored, the sign-in screen is opened instead
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>, isToken: Boolean = false) {
    if (isToken) {
        if (StrUtil.isEmpty(DataManager.getInstance().getToken())) {
            // The caller's params are not passed to the sign-in screen, and T is not opened
            // afterwards.
            AnkoInternals.internalStartActivity(this, SignInActivity::class.java, arrayOf())
            return
        }
    }
    AnkoInternals.internalStartActivity(this, T::class.java, params)
}

//泛型实化
inline fun <reified T> Intent.getObject(key: String) :T? {
    // A missing extra gives null, and text that is not valid JSON for T makes Gson throw.
    val json = getStringExtra(key)
    val value: T? = if (json != null) {
        val gson = Gson()
        gson.fromJson(json, T::class.java)
    } else {
        null
    }
    return value
}
fun Any.toJson(): String {
    return Gson().toJson(this)
}
fun startPay(
    type: Int, money: Double, orderNo: String?, context: Context, isPenalty: Boolean = false,isFatherPay:Boolean = false, payInfo: String? = null,
    subsMemberReq: String? = null,memberId:String?=null,email:String?=null,
    orderAmount:Double?=null,
    penaltyAmount:Double?=null
) {
    // These key strings must match the names PaymentActivity reads.
    AnkoInternals.internalStartActivity(context, PaymentActivity::class.java,arrayOf("pay_core_type" to type,
        "pay_core_money" to money,
        "pay_core_order_id" to orderNo,
        "isPenalty" to isPenalty,
        "isFatherPay" to isFatherPay,
        "payInfo" to payInfo,
        "SubsMemberReq" to subsMemberReq,
        "pay_core_memberId" to memberId,
        "pay_core_order_email" to email,
        "pay_core_order_amount" to orderAmount,
        "pay_core_penalty_amount" to penaltyAmount)
    )
}
