/*
 * Drives a paged, searchable list of merchant branches for data binding. Every load goes through
 * getBranchList, which requests page + 1 for mLatLng and the search key. It appends the results to
 * observableList, then shows either an empty page or the content. refreshData first clears the
 * list and resets page to 0, while getMoreBranch bumps page and appends. Nothing is fetched while
 * mLatLng is null. Row taps reach onResult and onMapGo because this view model is bound to each
 * row as its listener, and the adapter restyles the rent and return badges per row.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.lordavio.switzerland.BR
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.LayoutItemBranchBinding
import com.lordavio.switzerland.entities.MerchantInfo
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.BranchDetailActivity
import com.lordavio.switzerland.ui.adapter.callback.MerchantListener
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.MapJumpUtil
import com.google.android.gms.maps.model.LatLng
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class BranchListViewModel(application: Application) : BaseViewModel(application), MerchantListener {

     /**
      * Location sent with every branch query; while it is null, refreshData still clears the list,
      * resets page and shows loading, but no request is made.
      */
     var mLatLng: LatLng? = null

    val finishAction = BindingCommand<Any>(BindingAction { finish() })
    /**
     * Search restarts from the first page with the list loading shown, unlike pull-to-refresh,
     * which passes false.
     */
    val searchAction = BindingCommand<Any>(BindingAction { refreshData(true) })

    //是否可以配置搜索框UI
    val isSearchField: ObservableField<Boolean> =
        ObservableField(false)

    //是否可以配置主页面UI
    val isFillDataField: ObservableBoolean =
        ObservableBoolean(true)

    //配置查询关键字字段
    val searchKeyField: ObservableField<String> =
        ObservableField("")

    // 列表加载状态
    val stateField: ObservableInt = ObservableInt(0)

    /**
     * Collects every loaded page in order; only refreshData empties it.
     */
    var observableList: ObservableList<MerchantInfo> =
        ObservableArrayList<MerchantInfo>()

    /**
     * Each row gets its item plus this view model as its listener, which is how row taps arrive at
     * onResult and onMapGo.
     */
    var itemBinding: ItemBinding<MerchantInfo> =
        ItemBinding.of<MerchantInfo>(BR.item, R.layout.layout_item_branch)
            .bindExtra(BR.listener,this)

    //定位地址
    private var currentLatLng: LatLng? = null

    // 页码
    var page = 0
    var isRefresh = false

    /**
     * Starts over at page 0, so the next request asks for page 1. The key is built with a string
     * template from the current search text.
     */
    fun refreshData(isShow: Boolean) {
        setLoading(true)
        observableList.clear()
        page = 0
        mLatLng?.let {
            getBranchList(it, "${searchKeyField.get()}", isShow)
        }
    }

    private fun getMoreBranch() {
        // Advances page before requesting, so after a refresh (page 0, request 1) the first
        // load-more sets page 1 and requests page 2.
        page += 1
        mLatLng?.let {
            getBranchList(it, "${searchKeyField.get()}", false)
        }
    }

    init {
        // The device location read here is stamped on every loaded item, separately from the query
        // location mLatLng.
        currentLatLng = DataManager.instance.getLocationInfo()
    }

    // 下拉刷新事件
    val refreshAction = BindingCommand<Any>(BindingAction { refreshData(false) })

    // 上拉加载更多事件
    val loadMoreAction = BindingCommand<Any>(BindingAction {
        getMoreBranch()
    })

    /**
     * Holds only the most recent page returned, replaced on each response, unlike observableList.
     */
    private val merchantList: MutableList<MerchantInfo> = mutableListOf()

    var adapter: BindingRecyclerViewAdapter<MerchantInfo> =
        object : BindingRecyclerViewAdapter<MerchantInfo>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                @LayoutRes layoutRes: Int,
                position: Int,
                item: MerchantInfo
            ) {
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                (binding as LayoutItemBranchBinding).apply {
                    // Both branches set background and text colour because row views are reused;
                    // without the else branch, a recycled row could keep the available styling for
                    // an item with zero.
                    if (item.rent > 0) {
                        itemTvRentAvailable.setBackgroundResource(R.drawable.shape_main_rent)
                        itemTvRentAvailable.setTextColor(
                            this@BranchListViewModel.context.resources.getColor(
                                R.color.white
                            )
                        )
                    } else {
                        itemTvRentAvailable.setBackgroundResource(R.drawable.shape_main_gray)
                        itemTvRentAvailable.setTextColor(
                            this@BranchListViewModel.context.resources.getColor(
                                R.color.color_bbb9bf
                            )
                        )
                    }
                    if (item.recovery > 0) {
                        itemTvReturnAvailable.setBackgroundResource(R.drawable.shape_main_return)
                        itemTvReturnAvailable.setTextColor(
                            this@BranchListViewModel.context.resources.getColor(
                                R.color.white
                            )
                        )
                    } else {
                        itemTvReturnAvailable.setBackgroundResource(R.drawable.shape_main_gray)
                        itemTvReturnAvailable.setTextColor(
                            this@BranchListViewModel.context.resources.getColor(
                                R.color.color_bbb9bf
                            )
                        )
                    }
                }
            }
        }

    /**
     * Hands refreshAction a closure that repeats this exact request (same location, key and flag),
     * then requests page + 1.
     */
    fun getBranchList(latLng: LatLng, key: String, show: Boolean) {
        this.refreshAction({ ->
            getBranchList(latLng, key, show)
        })
        NetworkManager.getInstance()
            .getBranchPageList(latLng, page + 1, key, lifecycleProvider)
            .doOnSubscribe {
                showListLoading(show)
            }.doAfterTerminate {
                // Runs after success or error, so list loading is dismissed either way; it is
                // given the current page and stateField.
                dismissListLoading(show, page, stateField)
            }
            .subscribe(
                BaseApiObserver<List<MerchantInfo>?>(
                    onResult = { baseResponse ->
                        baseResponse?.forEach {
                            // Items are appended, not replaced, so load-more pages stack below
                            // earlier ones.
                            it.currentLatlng = currentLatLng
                            observableList.add(it)
                        }
                        baseResponse?.let {
                            merchantList.clear()
                            merchantList.addAll(it)
                        }
                        if (observableList.isEmpty()) {
                            // The check is on the whole accumulated list, so an empty later page
                            // still shows content when earlier pages had items.
                            showEmptyPage(
                                R.mipmap.ic_result_smile,
                                context.getString(R.string.CountryCode_Page_NullData)
                            )
                        } else {
                            showContentPage()
                        }
                    },
                    onServerError = {

                    },
                    networkAction = {
                        this.networkPageSelect(it, { ->
                            getBranchList(latLng, key, show)
                        })
                    }
                )
            )
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from the first page with loading shown, discarding pages loaded
        // before.
        refreshData(true)
    }

    override fun onResult(merchant: MerchantInfo) {

        // The detail screen receives the merchant id under the key "id".
        val parameters = arrayOf("id" to merchant.id)

        // The map names the target activity and its bundle, and sets TOKONCHECK to false for this
        // navigation.
        startActivityEvent.value = mapOf<String, Any>(
            BaseViewModel.CLASS to BranchDetailActivity::class.java,
            BaseViewModel.BUNDLE to parameters,
            BaseViewModel.TOKONCHECK to false
        )
    }

    override fun onMapGo(merchant: MerchantInfo) {
        // Uses the merchant's own coordinates, not the query location.
        MapJumpUtil.jumpToGoogleMap(context, merchant.lat, merchant.lng)
    }

}
