package com.jalnolio.library_common

object OrderState {
    /**
     * Numeric states sent by the server; the order follows the rental lifecycle, 5 and 6 being
     * lost cases.
     */
    const val INITIAL = 0//初始状态,创建订单后
    const val RENTING = 1//租金中,领取酒
    const val TOBEPAID = 2//待支付,扫码归还酒后
    const val SURVEY = 3//待申诉,支付请求通信完成(成功或失败)后
    const val FINISH = 4//租借结束
    const val LOST_TIMEOUT = 5//超时挂失
    const val LOST_REPORTED = 6//挂失上报
}
