/*
 * Lets the user pick a phone country code from a list and returns the choice to the calling
 * screen. initData installs an empty adapter, asks the view model for the country list and re-runs
 * the search on every edit of the search box. The letterListEvent observer then replaces the
 * adapter data and switches between the list and the empty view. Tapping an entry splits out the
 * code, looks up its id through the view model, sets both as the result and finishes.
 */
package com.lordavio.switzerland.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityCountryBinding
import com.lordavio.switzerland.ui.adapter.PhoneCodeAdapter
import com.lordavio.switzerland.ui.viewmodel.CountryCodeViewModel
import com.jalnolio.library_common.adapter.BaseRecyclerAdapter
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.utils.StrUtil
import java.util.StringTokenizer

class CountryCodeActivity : BaseActivity<ActivityCountryBinding, CountryCodeViewModel>() {

    private var mAdapter: PhoneCodeAdapter? = null

    private var manager: LinearLayoutManager? = null

    /**
     * Empty list used as the adapter's first data until the view model emits. Nothing in this
     * class adds to it.
     */
    private val letterFix: MutableList<String> = mutableListOf()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_country;
    }

    override fun initVariableId(): Int?{
        return 5
    }

    override fun initData() {
        super.initData()
        initAdapter()

        viewModel.getCountryList()
        binding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                viewModel.apply {
                    // The search flag is true only while the box holds text. The filter runs on
                    // every change, so the search button only repeats the current query.
                    isSearchField.set(!StrUtil.isEmpty(s.toString()))
                    findSearch(s.toString())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.letterListEvent.observe(this){
            mAdapter?.setListViewData(it)
            // An empty result hides the list and shows the no-data view, and a non-empty one does
            // the reverse.
            binding.codeRcvList.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.tvNoData.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun initClickEvent() {
        super.initClickEvent()
        binding.btSearch.setOnClickListener {
            viewModel.findSearch(binding.etSearch.text.toString())
        }
    }

    private fun initAdapter() {
        manager = LinearLayoutManager(this)
        manager?.orientation = LinearLayoutManager.VERTICAL
        binding.codeRcvList.layoutManager = manager
        mAdapter = PhoneCodeAdapter(this)
        mAdapter?.setListViewData(letterFix)
        binding.codeRcvList.adapter = mAdapter

        mAdapter?.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<Any?> {
            override fun onItemClick(position: Int, data: Any?) {
                var mobile: String? = mAdapter?.getItem(position).toString()
                mobile = mobile?.trim().toString()
                if (!TextUtils.isEmpty(mobile)) {
                    // Entry has the form "<name>+<code>"; skip the name part
                    val token = StringTokenizer(mobile, "+")
                    // For an entry such as "Switzerland+41", the first token is "Switzerland" and
                    // the second is "41", which becomes the code. An entry with no text after a
                    // '+' makes the second nextToken throw NoSuchElementException.
                    token.nextToken()
                    val code = token.nextToken()
                    val id = viewModel.findCodeId(code)
                    val intent = Intent().apply {
                        putExtra("id",id)
                        putExtra("code",code)
                    }
                    setResult(Activity.RESULT_OK,intent)
                }
                // Runs for blank entries too, so the caller then gets no result extras.
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
