/*
 * Network check through ConnectivityManager that uses CommonApp's context, so setApplication must
 * have run; with no active network it returns false.
 */
package com.jalnolio.library_common.http

import android.content.Context
import android.net.ConnectivityManager
import com.jalnolio.library_common.app.CommonApp

object NetworkUtil {
    /** Whether the device has a connected network. */
    fun isConnected(): Boolean {
        val cm = CommonApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
