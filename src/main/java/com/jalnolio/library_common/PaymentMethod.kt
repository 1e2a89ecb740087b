package com.jalnolio.library_common

object PaymentMethod {
    /**
     * Codes identify the payment channel sent with a payment.
     */
    const val CARDPAY = 1//银联支付
    const val FAMILYPAY = 2//亲子支付
    const val APPLE = 3//apple支付
    const val GOOGLE = 4//GOOGLE支付
    const val PAYPAL = 5//paypal支付
}
