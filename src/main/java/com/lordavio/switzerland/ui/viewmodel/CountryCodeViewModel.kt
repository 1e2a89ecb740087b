/*
 * Loads the country dial-code list, caches it in DataManager and turns it into display strings
 * posted through letterListEvent. Each string has the form "en+code+flag". The flag is the section
 * title on the first hot entry and on the first sorted entry of the full list; every other entry
 * gets "-". findSearch filters the full country list and reposts the result, and findCodeId maps a
 * dial code back to a country id. The private lists are filled by loadData and partly cleared by
 * getCountryList.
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
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.PinyinComparator

import java.util.Collections

class CountryCodeViewModel(application: Application) : BaseViewModel(application) {

    //Back
    val finishAction = BindingCommand<Any>(BindingAction { finish() })

    private val allList = mutableListOf<CountryItem>()

    private val hotList = mutableListOf<CountryItem>()

    private val letterCountry = mutableListOf<String>()

    private val hotCountry = mutableListOf<String>()

    private val allCountry = mutableListOf<String>()

    private val otherCountry = mutableListOf<CountryItem>()

    /**
     * Created on first use, which is the first sort in parseData.
     */
    private val mComparator: PinyinComparator by lazy { PinyinComparator() }

    val letterListEvent = SingleLiveEvent<List<String>>()

    val isSearchField = ObservableField(false)

    val isFillDataField = ObservableBoolean(true)

    fun getCountryList() {
        allList.clear()
        hotList.clear()
        allCountry.clear()
        getCountry()
        // Posted right after the request starts, so the view first receives the just-cleared list.
        // loadData reposts it once the response arrives.
        letterListEvent.value = allCountry
    }

    private fun getCountry() {
        NetworkManager.getInstance().getCountry(lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                if (it != null) {
                    DataManager.getInstance().setCountryList(it)
                    loadData(it)
                }
            }))
    }

    private fun loadData(it: CountryListRes) {
        if (it.hotCountry.isNotEmpty()) {
            hotList.addAll(it.hotCountry)
        }
        if (it.allCountry.isNotEmpty()) {
            allList.addAll(it.allCountry)
        }
        //hotCountry
        it.hotCountry.forEachIndexed { i, countryItem ->

            val hotflag = if (i == 0) context.getString(R.string.CountryCode_Page_Hot) else "-"

            // With a first hot item of en "China" and code "86", this gives "China+86+" followed
            // by the hot title. A later item of en "Japan" and code "81" gives "Japan+81+-".
            hotCountry.add(countryItem.en + "+" + countryItem.code + "+" + hotflag)
        }

        // Hot entries come first, followed by the sorted entries of the full list.
        allCountry.addAll(hotCountry)

        allCountry.addAll(parseData(it.allCountry))

        otherCountry.clear()
        otherCountry.addAll(it.allCountry)

        letterListEvent.value = allCountry
    }

    private fun parseData(list: List<CountryItem>): List<String> {
        letterCountry.clear()
        val otherTemp = mutableListOf<String>()
        list.forEachIndexed { _, countryItem ->
            otherTemp.add(countryItem.en + "+" + countryItem.code)
        }
        // Sorts the whole "en+code" string with PinyinComparator before the section flags are
        // appended.
        Collections.sort(otherTemp, mComparator)

        // The first entry carries the section title, the rest a "-" marker
        otherTemp.forEachIndexed { i, it ->

            val hotflag = if (i == 0) context.getString(R.string.CountryCode_Page_All) else "-"

            letterCountry.add(it + "+" + hotflag)
        }
        // Returns the shared letterCountry field itself. The next parseData call therefore clears
        // and refills a list object that may already have been posted.
        return letterCountry
    }

    fun findSearch(filter: String) {
        // With no data loaded, or a lone "+" (the field separator), the view receives an empty
        // list.
        if (otherCountry.isEmpty() || filter == "+") {
            letterListEvent.value = emptyList()
            return
        }
        var temp = mutableListOf<String>()
        // An empty filter or a lone parenthesis restores the full hot-plus-all list.
        if (TextUtils.isEmpty(filter) || filter == "(" || filter == ")") {
            temp.clear()
            temp = allCountry
            letterListEvent.value = temp
        } else {
            temp.clear()
            val searchList = mutableListOf<CountryItem>()
            otherCountry.forEach {
                // Case-insensitive substring match on the code followed by the English name. For
                // example, "86" matches code "86" and "chi" matches "China". Hot entries are left
                // out, so the results carry only the All section title.
                if ((it.code + it.en).lowercase().contains(filter.lowercase())) {
                    searchList.add(it)
                }
            }
            letterListEvent.value = parseData(searchList)
        }
    }

    /**
     * Returns the id of the first allList entry whose code matches, then checks hotList. If
     * nothing is loaded or no code matches, it returns 0.
     */
    fun findCodeId(code: String): Int {
        if (allList.isEmpty() && hotList.isEmpty()) {
            return 0
        }
        allList.forEachIndexed { _, countryItem ->
            if (countryItem.code == code) {

                LogUtils.i("select:${countryItem.id},${countryItem.code},${countryItem.en},${countryItem.abb}")

                return countryItem.id
            }
        }
        hotList.forEachIndexed { _, countryItem ->
            if (countryItem.code == code) {
                return countryItem.id
            }
        }
        return 0
    }
}
