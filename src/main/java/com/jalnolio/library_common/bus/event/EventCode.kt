package com.jalnolio.library_common.bus.event

/**
 * bus eventCode
 */
object EventCode {


    /*---------------------- 键盘 ----------------------*/
    /**
     * 键盘显示
     */
    const val EVENT_KEYBOARDSHOW = 1
    /**
     * 键盘隐藏
     */
    const val EVENT_KEYBOARDHIDE = 2




    /**
     * 优惠券
     */
    const val EVENT_COUPON= 3
    /**
     * 语言切换
     */
    const val EVENT_LANGUAGE= 4
    /**
     * SNO结果
     */
    const val EVENT_SNORESULT = 5
    /**
     * 上报故障
     */
    const val EVENT_REPORTFAULTY = 6
    /**
     * 取消支付
     */
    const val EVENT_CANCLE_PAYCORE = 7
    /**
     * 无网络
     */
    const val EVENT_NETWORK = 8
    /**
     * token失效
     */
    const val EVENT_TOKEN_INVALID = 9




    /**
     * 自动支付
     */
    const val EVENT_PAY_AUTO = 16
    /**
     * 关闭抽屉
     */
    const val EVENT_CLOSE_DRAWER = 17
    /**
     * 优惠券列表刷新
     */
    const val EVENT_COUPON_REFRESH = 18
    /**
     * Paypal回调
     */
    const val EVENT_PAYPAL_CALLBACK = 19
    /**
     * 广告
     */
    const val EVENT_ADVERTISE = 20
    /**
     * 订单
     */
    const val EVENT_ORDER = 21
    /**
     * 订单处理完毕
     */
    const val EVENT_ORDER_FINISH= 22

    /**
     * 显示OTP验证弹窗
     */
    const val EVENT_SHOW_OTP_FRAG= 33
    /**
     * 关闭OTP验证弹窗
     */
    const val EVENT_CLOSE_OTP_FRAG= 34

    /**
     * 显示Code验证弹窗
     */
    const val EVENT_SHOW_CODE_FRAG= 35
    /**
     * 关闭Code验证弹窗
     */
    const val EVENT_CLOSE_CODE_FRAG= 36

    /**
     * 显示绑定弹窗
     */
    const val EVENT_SHOW_BIND_FRAG= 37
    /**
     * 关闭绑定弹窗
     */
    const val EVENT_CLOSE_BIND_FRAG= 38
}
