/*
 * Shows a searchable list of country phone codes and hands the picked code back to whoever opened
 * it. Typing or pressing the search button sends the text to the view model's findSearch, and the
 * list it publishes through letterListEvent is pushed into PhoneCodeAdapter and also switches
 * between the list and the empty-state view. Tapping a row takes the digits after '+', asks the
 * view model for the matching id, reports both through CountryCodeListener along with actionType,
 * and then posts a close event on RxBus. actionType and listener are plain fields set only by
 * newInstance.
 */
package com.lordavio.switzerland.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.FragmentCountryBinding
import com.lordavio.switzerland.ui.adapter.PhoneCodeAdapter
import com.lordavio.switzerland.ui.adapter.callback.CountryCodeListener
import com.lordavio.switzerland.ui.viewmodel.FragCountryModel
import com.jalnolio.library_common.base.BaseFragment
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.bus.event.EventCode
import com.jalnolio.library_common.utils.StrUtil
import java.util.StringTokenizer

class CountryFragment : BaseFragment<FragmentCountryBinding?, FragCountryModel?>() {
    private var mAdapter: PhoneCodeAdapter? = null
    private var manager: LinearLayoutManager? = null
    /**
     * Starts empty and is given to the adapter as its first data, so nothing shows until
     * letterListEvent delivers a list.
     */
    private val letterFix = ArrayList<String>()
    private var listener: CountryCodeListener? = null
    /**
     * Stays 1 unless newInstance sets it, and is passed back unchanged in both the close event and
     * onCodeResult.
     */
    private var actionType: Int = 1

    override fun initVariableId(): Int {
        return 5
    }

    override fun initData() {
        super.initData()
        initAdapter()
        viewModel!!.getCountryList()
        // Filtering runs after every edit, so the search button only repeats the same findSearch
        // call for the current text.
        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel!!.isSearchField.set(!StrUtil.isEmpty(s.toString()))
                viewModel!!.findSearch(s.toString())
            }

        })
    }

    override fun initClickEvent() {
        super.initClickEvent()
        binding!!.ivBack.setOnClickListener {
            RxBus.getDefault().post(BaseEvent(EventCode.EVENT_CLOSE_CODE_FRAG, actionType))
        }

        binding!!.btSearch.setOnClickListener {
            val text = binding!!.etSearch.text
            viewModel!!.findSearch(text.toString())
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel!!.letterListEvent.observe(viewLifecycleOwner, Observer {
            mAdapter?.setListViewData(it)
            // An empty result, such as a search with no match, hides the list and shows tvNoData
            // instead; any non-empty result does the reverse.
            binding!!.codeRcvList.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding!!.tvNoData.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE

        })
    }

    private fun initAdapter() {
        manager = LinearLayoutManager(activity)
        manager?.orientation = RecyclerView.VERTICAL
        binding!!.codeRcvList.layoutManager = manager

        mAdapter = PhoneCodeAdapter(activity)
        mAdapter!!.setListViewData(letterFix)
        binding!!.codeRcvList.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { i, _ ->
            val s = mAdapter?.getItem(i).toString()
            val s1 = s.trim()
            if (!TextUtils.isEmpty(s1)) {
                // Items look like "<name> +<code>"; take the part after '+'
                val tokenizer = StringTokenizer(s1, "+")
                tokenizer.nextToken()
                var code = tokenizer.nextToken()
                // The raw code text, without '+', is both used to look up codeId and passed on as
                // is.
                var codeId = viewModel!!.findCodeId(code)
                if (listener != null) {
                    listener!!.onCodeResult(actionType, codeId, code)
                }
            }

            // The close event is posted after every click, including a blank row or when no
            // listener is set.
            RxBus.getDefault().post(BaseEvent(EventCode.EVENT_CLOSE_CODE_FRAG, actionType))
        }

    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_country
    }

    companion object {

        fun newInstance(actionType: Int, callback: CountryCodeListener): CountryFragment {
            val createFragment = CountryFragment()
            createFragment.actionType = actionType;
            createFragment.listener = callback
            return createFragment;
        }
    }

}
