/*
 * Loads the country code list through NetworkManager, caches it in DataManager, and turns it into
 * tagged display strings that letterListEvent sends to the view. getCountryList resets the lists
 * and starts the request. The response reaches loadData, which fills allList and hotList for id
 * lookups and builds allCountry as the hot entries followed by the pinyin-sorted entries from
 * parseData. otherCountry keeps the raw full list so findSearch can filter it and emit again.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.CountryItem
import com.lordavio.switzerland.entities.CountryListRes
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.PinyinComparator

import java.util.Collections

class FragCountryModel(application: Application) : BaseViewModel(application) {

    private val allList = mutableListOf<CountryItem>()
    private val hotList = mutableListOf<CountryItem>()

    /**
     * Reused buffer that parseData clears and returns, so each call overwrites the list handed out
     * by the previous call; allCountry copies it with addAll and keeps its contents.
     */
    private val letterCountry: MutableList<String> = ArrayList()
    private val hotCountry: MutableList<String> = ArrayList()
    private val allCountry: MutableList<String> = ArrayList()

    private val otherCountry: MutableList<CountryItem> = ArrayList()

    private val mComparator: PinyinComparator by lazy { PinyinComparator() }

    val letterListEvent = SingleLiveEvent<List<String>>()

    val isSearchField = ObservableField<Boolean>(false)

    val isFillDataField = ObservableBoolean(true)

    fun getCountryList() {
        allList.clear()
        hotList.clear()
        hotCountry.clear()
        allCountry.clear()

        getCountry()

        // This emits allCountry as it was just cleared, before the asynchronous response arrives;
        // loadData emits again once data is in.
        letterListEvent.value = allCountry
    }

    private fun getCountry() {
        NetworkManager.getInstance()
            .getFragCountry(getFLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                it?.let {
                    DataManager.getInstance().setCountryList(it)
                    loadData(it)
                }
            }))
    }

    private fun loadData(res: CountryListRes) {
        if (res.hotCountry.isNotEmpty()) {
            hotList.addAll(res.hotCountry)
        }
        if (res.allCountry.isNotEmpty()) {
            allList.addAll(res.allCountry)
        }

        // Each hot entry is en+code+head, and only the first gets the hot label: three items give
        // the heads label, -, -, so a section header is drawn once.
        res.hotCountry.forEachIndexed { index, it ->
            val head = if (index == 0) context.getString(R.string.CountryCode_Page_Hot) else "-"
            hotCountry.add("${it.en}+${it.code}+$head")
        }
        allCountry.addAll(hotCountry)
        allCountry.addAll(parseData(res.allCountry))
        otherCountry.clear()
        otherCountry.addAll(res.allCountry)

        letterListEvent.value = allCountry
    }

    /**
     * Formats items as en+code, sorts them with the pinyin comparator, then appends the all label
     * to the first string and - to each of the others.
     */
    private fun parseData(list: List<CountryItem>): List<String> {
        letterCountry.clear()
        val maps = mutableListOf<String>()
        list.forEachIndexed { _, item ->
            maps.add("${item.en}+${item.code}")
        }
        //sort pinyin
        Collections.sort(maps, mComparator)

        maps.forEachIndexed { index, it ->
            val head = if (index == 0) context.getString(R.string.CountryCode_Page_All) else "-"
            letterCountry.add("$it+$head")
        }

        return letterCountry
    }

    fun findSearch(filter: String) {
        // With no data loaded or a lone + the list is emptied; empty text or a bare bracket
        // restores the full list.
        if (otherCountry.isEmpty() || filter == "+") {
            letterListEvent.value = emptyList<String>()
            return
        }
        val filterItems = mutableListOf<CountryItem>()

        if (TextUtils.isEmpty(filter) || filter == "(" || filter == ")") {
            letterListEvent.value = allCountry
            return
        } else {
            filterItems.clear()
            val searchList = mutableListOf<CountryItem>()
            for (item in otherCountry) {
                // Matching is case-insensitive against code followed by en: for code 41 and en
                // Switzerland, both 41s and swi match.
                val name = item.code + item.en
                if (name.lowercase().contains(filter.lowercase())) {
                    searchList.add(item)
                }
            }
            letterListEvent.value = parseData(searchList)
        }
    }

    /**
     * Returns the id of the first item whose code matches, checking allList before hotList; 0
     * means no data has loaded yet or nothing matched.
     */
    fun findCodeId(code: String): Int {
        if (allList.isEmpty() && hotList.isEmpty()) return 0
        allList.forEachIndexed { _, item ->
            if (item.code == code) {
                LogUtils.i("select:${item.id},${item.code},${item.en},${item.abb}")
                return item.id
            }
        }
        hotList.forEachIndexed { _, item ->
            if (item.code == code) {
                return item.id
            }
        }
        return 0
    }
}
