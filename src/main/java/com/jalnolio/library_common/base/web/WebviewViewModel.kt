/*
 * View model for the web view screen, adding nothing to BaseViewModel.
 */
package com.jalnolio.library_common.base.web

import android.app.Application
import com.jalnolio.library_common.base.BaseViewModel

class WebviewViewModel(application: Application): BaseViewModel(application)
