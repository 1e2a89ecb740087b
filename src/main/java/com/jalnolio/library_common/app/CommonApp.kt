/*
 * Application-wide holder: setApplication must run before getAppContext, because reading the
 * lateinit field earlier throws UninitializedPropertyAccessException.
 */
package com.jalnolio.library_common.app

import android.app.Application
import android.content.Context

/**
 * Holds the Application for the library's utilities, and whether this is a debug build.
 */
object CommonApp {
    /**
     * Stays false until setApplication sets it.
     */
    var isDebug: Boolean = false
    private lateinit var app: Application

    fun setApplication(application: Application, isDebug: Boolean) {
        app = application
        this.isDebug = isDebug
    }

    fun getAppContext(): Context = app
}
