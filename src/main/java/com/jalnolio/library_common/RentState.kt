/*
 * Integer rent status codes 0 to 8, each distinct. Declaration order is not numeric order, so
 * compare them by value, never by position.
 */
package com.jalnolio.library_common

object RentState {

    const val ACCOUNT_CREDIT_INVALID = 7//付款方式全部失效
    const val NO_PAID_Account = 6//付款方式全部失效，Account
    const val CREDIT_EXPIRED_SubAccount = 8//自动支付子账号信用卡都过有效期
    const val CREDIT_EXPIRED_ACCOUNT = 5//自动支付酒店账号信用卡过有效期
    const val NORMAL = 0//正常状态
    const val NO_DEPOSIT_OR_BANKCARD = 1//无押金或银行卡
    const val NO_PAID = 2//都未支付
    const val NO_PAID_SubAccount = 3
    const val UPPER_LIMIT = 4//到已租赁上限
}
