/*
 * Immutable flags for which payment options are offered, plus saved cards and a coupon.
 */
package com.lordavio.switzerland.entities

data class PaymentMethodRes (
    val apple: Boolean,
    val card: Boolean,
    val cardList: List<Card>,
    val coupon: Coupon,
    val family: Boolean,
    val google: Boolean,
    val haveCoupon: Boolean,
    val paypal: Boolean
)
