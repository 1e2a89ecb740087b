/*
 * Two key names plus three distinct integer coupon type codes, 1 to 3, compared by value.
 */
package com.jalnolio.library_common

object CouponType {
    const val COUPONTYPEKEY = "CouponTypeKey"
    const val COUPONID = "couponId"

    const val COUPONTYPE_COMMON = 1 //个人中心进入参加后台支持的串改优惠卷类型
    const val COUPONTYPE_SELECT = 2 //选择优惠卷
    const val COUPONTYPE_HISTORY = 3 //历史优惠卷
}
