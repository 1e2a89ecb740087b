/*
 * Collects a new family member's phone country code, phone number and relation, and leaves the add
 * check to the view model. The country code starts from DataManager's stored code and is kept in
 * two places, the view model's countryCodeField and the label. Picking in CountryCodeActivity can
 * replace it, and the choice comes back through onActivityResult under REQUEST_CODE. Each time the
 * view model fires enableBtEvent, the add button's enabled flag is worked out again from the phone
 * and relation fields.
 */
package com.lordavio.switzerland.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityFamilyAddBinding
import com.lordavio.switzerland.ui.viewmodel.FamilyAddViewModel
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.utils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.startActivityForResult

class FamilyAddActivity : BaseActivity<ActivityFamilyAddBinding, FamilyAddViewModel>() {


    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_family_add
    /**
     * Ties the CountryCodeActivity launch to its result; the launch and the check in
     * onActivityResult must use this same value.
     */
    val REQUEST_CODE = 33
    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        // Status bar icons use the light font, and ImmersionBar's keyboard handling is turned off.
        ImmersionBar.with(this)
            .statusBarDarkFont(
                false,
                0.2f
            ).keyboardEnable(false).init()
        binding.headbar.initGradientTitle(
            this,
            getString(R.string.FamilyAdd_Page_Title),
            isShowBack = true
        )
        val countryCode = DataManager.getInstance().countryCode.code
        viewModel.countryCodeField.set(countryCode)
        // The field holds the bare code and the label adds the plus sign, so a code of 41 shows as
        // +41.
        binding.tvCountryCode.text = "+$countryCode"
        binding.tvCountryCode.setOnClickListener {
            startActivityForResult<CountryCodeActivity>(REQUEST_CODE)
        }

        binding.btAdd.setOnClickListener { viewModel.checkAddMember() }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picker returns its choice under the "code" extra; any other request code, or a
            // cancelled pick, leaves the current code as it is.
            val countryCode = data?.getStringExtra("code")
            viewModel.countryCodeField.set(countryCode)
            binding.tvCountryCode.text = "+$countryCode"

            LogUtils.i("result:${countryCode}")

        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.enableBtEvent.observe(this, Observer {
            // True only when both fields are non-null and non-empty, so a phone number entered
            // with an empty relation still gives false.
            viewModel.enableBtField.set(
                !(viewModel.phoneObserField.get().isNullOrEmpty()
                        || viewModel.relationField.get().isNullOrEmpty())
            )
        })

    }
}
