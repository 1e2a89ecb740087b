/*
 * Extension helpers that format amounts, times and payment labels for display and toggle view
 * visibility. The amount helpers build on round(), which delegates to MathUtil, and several
 * helpers fall back to the placeholder "- -" for unknown or empty input.
 */
package com.lordavio.switzerland.ex

import android.view.View
import com.jalnolio.library_common.utils.DateUtil
import com.jalnolio.library_common.utils.MathUtil
import com.jalnolio.library_common.utils.StrUtil

fun Double.round(): String {
    return MathUtil.round(this)
}

fun Float.round(): String {
    return MathUtil.round(this)
}

/**
 * plus goes before the currency, so 3.5.withUnit("-") gives "-CHF " followed by 3.5.round().
 */
fun Double.withUnit(plus: String = ""): String {
    return plus + "CHF " + round()
}

fun Double.withUnitPay(): String {
    return "CHF " + round()
}

fun String.withUnit(): String {
    return "CHF $this"
}

fun Long.time() : String {
    return DateUtil.getOrderTime(this)
}

fun View.isVisible(visible: Boolean){
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Codes 1 to 4 map to fixed labels, and any other code, null included, gives "- -". bankNo is only
 * used for code 1.
 */
fun payTypeShow(type: Int?, bankNo: String? = null): String{
    val bankCardNo = when {
        StrUtil.isEmpty(bankNo) -> null
        else -> bankNo
    }
    return when(type){
        1 -> { //card
            "By Card" + "($bankCardNo)"
        }
        2 -> { //family
            "Family Pay"
        }
        3 -> {
            "Apple Pay"
        }
        4 -> {
            "Google Pay"
        }
        else -> "- -"
    }
}

fun View.setAmountVisibility(amount: Double?) {
    isVisible(amount != null && amount > 0)
}

fun payTypeTitleShow(type: Int?): String {
    return when(type){
        1 -> {
            "Rental payment"
        }
        2 -> {
            "Subscription"
        }
        3 -> {
            "Pay deposit"
        }
        4 -> {
            "Penalty"
        }
        else -> "- -"
    }
}

fun String?.stringOrNot(): String {
    return if (StrUtil.isEmpty(this)) "- -"
    else this!!
}

/**
 * Returns true only for values above zero, so 0.0 and negative amounts count as empty.
 */
fun Double.isNotEmpty(): Boolean {
    return this > 0
}
