package com.jalnolio.library_common

//这里注意了 大了会超屏 需要适配
object FontScale {
    //默认字体缩放
    const val DEFAULT = 1.0f
    //法语默认字体缩放
    const val FRSCALE = 0.93f
}
