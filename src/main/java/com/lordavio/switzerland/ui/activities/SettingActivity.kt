/*
 * Builds the settings screen. It shows the logout button only when a token is stored, labels the
 * current language from ConfigManager's code, and marks the version row with a red dot when
 * DataManager holds a later version string. Logout goes through a confirm dialog that ends the
 * session and opens SignInActivity. A language picked from a sheet is posted on RxBus, and tapping
 * the version runs the view model's update action.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import android.view.View
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivitySettingBinding
import com.lordavio.switzerland.ui.viewmodel.SettingViewModel
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.bus.event.EventCode
import com.jalnolio.library_common.dto.LanguageEntity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.ConfigManager
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.dialog.DialogUtil
import org.jetbrains.anko.startActivity

class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>() {

    var languageMap: Map<String, LanguageEntity>? = null
    /**
     * The list order fixes the indices the sheet dialog returns, so positions 0 to 3 map to these
     * entries.
     */
    val languageList = listOf(
            LanguageEntity("fr", "Français"),
            LanguageEntity("en", "English"),
            LanguageEntity("it", "Italiano"),
            LanguageEntity("de", "Deutsch")
    )

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initGradientTitle(this, getString(R.string.Setting_Page_Title), true)

        binding.btConfirm.visibility = if (StrUtil.isEmpty(DataManager.getInstance().token)) View.GONE else View.VISIBLE

        // withDefault only affects getValue, so get still returns null for an unknown code. The
        // elvis fallback then supplies "English"; for example, code "es" shows English.
        languageMap = languageList.associateBy { it.languageCode }.withDefault { LanguageEntity("en", "English") }
        binding.tvLanguage.text = languageMap?.get(ConfigManager.getInstance().languageCode)?.language ?: "English"

        // The version label is fixed text and starts with no drawable; onResume adds the red dot
        // when it is needed.
        binding.tvVersion.text = "V1.0.0"
        binding.tvVersion.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }


    override fun initClickEvent() {
        super.initClickEvent()
        binding.btConfirm.setThrottleListener {
            showLogoutDialog()
        }
        binding.rlLanguage.setThrottleListener {
            showLanguageSelect()
        }
        binding.tvVersion.setThrottleListener { viewModel.updateAction.execute() }
    }

    override fun onResume() {
        super.onResume()
        val versionCode = DataManager.getInstance().versionCode
        if (versionCode != null) {
            // This compares strings character by character. "1.0.1" sorts after "1.0.0" and shows
            // the dot, while "1.0.0" itself clears it. A null versionCode leaves the drawable
            // unchanged.
            binding.tvVersion.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (versionCode > "1.0.0") R.drawable.shape_oval_red else 0, 0)
        }
    }

    /**
     * 退出弹窗
     */
    private fun showLogoutDialog() {
        // On confirm, the view model logs out first and local login data is cleared; then the
        // sign-in screen opens and this one closes.
        DialogUtil.getInstance().showConfirmDialog(this,
                getString(R.string.Dialog_Title_Notice),
                getString(R.string.Setting_Page_Logout_Tip),
                confirmAction = {
                    viewModel.logout()
                    DataManager.getInstance().cleanLogin()
                    startActivity<SignInActivity>()
                    finish()
                }, left = getString(R.string.Public_Page_Cancel), isShowLeft = true,
                right = getString(R.string.Confirm), isShowRight = true)
    }

    /**
     * 选择语言
     */
    private fun showLanguageSelect() {
        val dataList = arrayListOf<String>()
        // If the current code matches none of the four entries, index 0 (Français) stays
        // preselected.
        var select = 0
        for (index in languageList.indices) {
            val item = languageList[index]
            if (item.languageCode == ConfigManager.getInstance().languageCode) {
                select = index
            }
            dataList.add(item.language)
        }
        // Event 4: App and BaseActivity save the chosen code and apply it.
        DialogUtil.getInstance().showSheetDialog(this, dataList, select, getString(R.string.Setting_Page_Select_language)) {
            RxBus.getDefault().post(BaseEvent(EventCode.EVENT_LANGUAGE, languageList[it].languageCode))
            // The sheet index points into languageList, so the same position gives both the posted
            // code and the shown name.
            binding.tvLanguage.text = languageList[it].language
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }
}
