/*
 * Implementers receive the Application through init to set themselves up.
 */
package com.jalnolio.library_common.utils

import android.app.Application

/**
 * 描述:工具类初始化
 */
interface Util {
    fun init(application: Application)
}
