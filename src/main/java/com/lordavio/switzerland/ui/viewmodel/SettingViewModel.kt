/*
 * Handles logout and the check for a new app version. The update action reads the stored
 * versionCode and asks the server only if that value is non-null. When the reply reports iteration
 * true, the forced flag is stored and an update dialog is shown.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import com.lordavio.switzerland.entities.VersionRes
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.dialog.DialogUtil

class SettingViewModel(application: Application): BaseViewModel(application) {

  val updateAction = BindingCommand<Void>(BindingAction {
    val version = DataManager.getInstance().versionCode
    version?.let {
      updateVersion(it)
    }
  })

  fun logout() {
    // Unlike the other calls, this passes no lifecycleProvider, shows no dialog and ignores the
    // result.
    NetworkManager.getInstance().logout()
      .subscribe(BaseApiObserver<Any?>({
        // nothing to do
      }))
  }

  private fun updateVersion(version: String) {
    NetworkManager.getInstance()
      .getVersion("1.0.0", version, lifecycleProvider)
      .doOnSubscribe {
        showDialog()
      }.doAfterTerminate {
        dimissDialog()
      }
      .subscribe(BaseApiObserver<VersionRes>({ data ->
        if (data?.iteration == true) {
          DataManager.getInstance().setUpdateShow(data.forced)
          // A forced update (forced true) gives isShowLeft false, so the dialog's left button is
          // hidden.
          DialogUtil.getInstance().showUpdateDialog(
            isShowLeft = !data.forced
          )
        }
      }))
  }



}
