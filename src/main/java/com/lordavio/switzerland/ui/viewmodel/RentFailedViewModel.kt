/*
 * Decides where a failed rental goes next. getRentFailedResult asks the server about the order
 * without showing a dialog. If the server reports the item is in the cabinet, the find screen
 * opens; otherwise the report screen opens with the order number. This screen closes in either
 * case.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import com.lordavio.switzerland.entities.RentFailedCkRes
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.RentFailFindActivity
import com.lordavio.switzerland.ui.activities.RentFailReportActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.http.BaseApiObserver

class RentFailedViewModel(application: Application) : BaseViewModel(application) {

    var orderNo: String = ""

    fun getRentFailedResult(orderNo: String) {
        NetworkManager.instance
            .getRentFailedResult(orderNo, getLifecycleProvider())
            .subscribe(
                BaseApiObserver<RentFailedCkRes>(
                    onResult = {
                        it?.let {
                            // finish runs after any result, even null, so with no data the screen
                            // closes without opening another one.
                            if (it.isInCabinet) {
                                startActivity(RentFailFindActivity::class.java)
                            } else {
                                startActivity(RentFailReportActivity::class.java,"orderNo" to orderNo)
                            }
                        }
                        finish()
                    }
                ))
    }
}
