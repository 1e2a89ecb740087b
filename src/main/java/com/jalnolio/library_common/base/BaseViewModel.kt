/*
 * Turns UI requests into values posted on MutableLiveData event streams that a host screen
 * observes, so the ViewModel never touches views directly. Requests with arguments pack them into
 * maps keyed by the companion object's constants, and the observer reads the same keys back out.
 * The host injects an activity or fragment lifecycle provider, which is held in a lateinit field.
 * The isLoading flag lets only the first loading request open the dialog. The IBaseViewModel
 * lifecycle and RxBus callbacks are empty hooks for subclasses to override.
 */
package com.jalnolio.library_common.base

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.jalnolio.library_common.R
import com.jalnolio.library_common.ex.call
import com.jalnolio.library_common.http.ResponseThrowable
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * @Description ViewModel基类，封装了Action和页面状态
 *
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), IBaseViewModel{

    /**
     * Starts as the application, so the default dialog texts in showSelectDialog are looked up
     * from application resources at call time.
     */
    var context: Context = application

    /**
     * The default setter of isLoading would compile to setLoading(boolean), which would clash with
     * the function below, so the setter is renamed for the JVM.
     */
    @set:JvmName("setIsLoading")
    var isLoading = true

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * Reading this through either getter before injectLifecycleProvider has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycle: LifecycleProvider<ActivityEvent>

    fun injectLifecycleProvider(lifecycle: LifecycleProvider<ActivityEvent>){
        this.lifecycle = lifecycle
    }

    fun getLifecycleProvider(): LifecycleProvider<ActivityEvent> {
        return lifecycle
    }

    /**
     * The property's default getter would have the same JVM signature as getLifecycleProvider(),
     * so it gets a different JVM name.
     */
    @get:JvmName("lifecycleProvider")
    val lifecycleProvider: LifecycleProvider<ActivityEvent> get() = lifecycle

    /**
     * Set separately from the activity provider; a host injects only the one that matches it, and
     * reading the other one fails like any unset lateinit.
     */
    private lateinit var fLifecycle: LifecycleProvider<FragmentEvent>

    fun injectFLifecycleProvider(lifecycle: LifecycleProvider<FragmentEvent>){
        this.fLifecycle = lifecycle
    }

    fun getFLifecycleProvider(): LifecycleProvider<FragmentEvent> {
        return fLifecycle
    }

    @get:JvmName("fLifecycleProvider")
    val fLifecycleProvider: LifecycleProvider<FragmentEvent> get() = fLifecycle

    //完成界面
    val finishEvent: MutableLiveData<Void> by lazy { MutableLiveData<Void>() }

    //返回界面
    val onBackPressedEvent: MutableLiveData<Void> by lazy { MutableLiveData<Void>() }

    //显示弹窗
    val showDialogEvent: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    //关闭弹窗
    val dismissDialogEvent: MutableLiveData<Void> by lazy { MutableLiveData<Void>() }

    //提示语
    val toastEvent: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * 跳转页面
     */
    val startActivityEvent: MutableLiveData<Map<String, Any?>> by lazy { MutableLiveData<Map<String, Any?>>() }

    //显示内容界面
    val showContentPageEvent: MutableLiveData<Void> by lazy { MutableLiveData<Void>() }

    //显示空界面
    val showEmptyPageEvent: MutableLiveData<Map<String, Any?>> by lazy { MutableLiveData<Map<String, Any?>>() }

    //显示加载中
    val showLoadingPageEvent: MutableLiveData<Void> by lazy { MutableLiveData<Void>() }

    //显示错误界面
    val showErrorPageEvent: MutableLiveData<Map<String, Any?>> by lazy { MutableLiveData<Map<String, Any?>>() }

    //界面背景色（不加载）
    val showNetWorkEmptyPageEvent: MutableLiveData<Void> by lazy { MutableLiveData<Void>() }

    //网络问题（弹出取消和设置网络）
    val showNetWorkErrorPageEvent: MutableLiveData<Map<String, Any?>> by lazy { MutableLiveData<Map<String, Any?>>() }

    //服务器问题（弹出去重试）
    val showServerErrorPageEvent: MutableLiveData<Map<String, Any?>> by lazy { MutableLiveData<Map<String, Any?>>() }

    //刷新界面
    val refreshEvent: MutableLiveData<Map<String, Any?>> by lazy { MutableLiveData<Map<String, Any?>>() }

    //显示txdialog
    val showSelectDialogEvent: MutableLiveData<Map<String, Any?>> by lazy { MutableLiveData<Map<String, Any?>>() }

    //进行finish操作
    fun finish() {
        finishEvent.call()
    }

    //进行返回操作
    fun onBackPressed() {
        onBackPressedEvent.call()
    }

    //显示dialog
    fun showDialog(isShow: Boolean = true) {
        if (isShow) {
            // The posted text never changes, so observers get the same value on every call.
            showDialogEvent.value = "显示"
        }
    }

    //隐藏dialog
    fun dimissDialog(isShow: Boolean = true) {
        if (isShow) {
            dismissDialogEvent.call()
        }
    }

    //显示toast
    fun toast(title: String){
        toastEvent.value = title
    }

    //跳转界面
    inline fun <reified T : Activity> startActivity(params: Array<out Pair<String, Any?>>, isToken: Boolean = false) {
        // Reified T lets the target class be taken from the type argument, e.g.
        // startActivity<T>(arrayOf("id" to 5)) posts CLASS to T's class, BUNDLE to that array and
        // TOKONCHECK to false.
        val map = mapOf(
            CLASS to T::class.java,
            BUNDLE to params,
            TOKONCHECK to isToken
        )
        startActivityEvent.value = map
    }

    /**
     * The vararg arrives as an array and goes to the overload above, so isToken keeps its default
     * of false.
     */
    inline fun <reified T : Activity> startActivity(vararg params: Pair<String, Any?>) = startActivity<T>(params)

    /**
     * When only the vararg is given, bundle defaults to it, so those pairs end up under BUNDLE;
     * TOKONCHECK is always false here.
     */
    fun startActivity(clz: Class<out Activity>, vararg params: Pair<String, Any?>, bundle: Array<out Pair<String, Any?>> = params) {
        startActivityEvent.value = mapOf(CLASS to clz, BUNDLE to bundle, TOKONCHECK to false)
    }

    //显示内容界面
    fun showContentPage() {
        showContentPageEvent.call()
    }

    //显示空界面
    fun showEmptyPage(img: Int, tips: String) {
        // The observer reads the image resource under RESID and the text under TIPS.
        val map = mapOf(
            RESID to img,
            TIPS to tips
        )
        showEmptyPageEvent.value = map
    }

    //显示加载中:统一存在。
    //注意：部分界面的加载状态需要自己处理
    fun showLoadingPage(){
        // isLoading starts true, so only the first call opens the dialog; later calls do nothing
        // until setLoading(true) re-arms it.
        if (isLoading){
            this.showDialog()
            isLoading = false
        }
    }
    /**
     * ObservableInt.set notifies only when the value changes, so notifyChange makes observers see
     * page even when it equals the current state.
     */
    fun dismissLoadingPage(page:Int, stateField: ObservableInt){
        this.dimissDialog()
        stateField.set(page)
        stateField.notifyChange()
    }

    //显示列表加载弹窗
    fun showListLoading(isShow: Boolean = true){
        // Shows the dialog whether or not isLoading is set, but still clears it, so a later
        // showLoadingPage will not open a second dialog.
        if (isShow) {
            this.showDialog()
        }
        if (isLoading){
            isLoading = false
        }
    }
    //取消列表加载弹窗
    fun dismissListLoading(isShow: Boolean = true, page: Int, stateField: ObservableInt){
        // The state field is updated and announced even when isShow is false and the dialog is
        // left open.
        if (isShow) {
            this.dimissDialog()
        }
        stateField.set(page)
        stateField.notifyChange()
    }

    //显示txdialog
    fun showSelectDialog(title: String = context.getString(R.string.Dialog_Title_Notice),
                         msg: String,
                         action:() -> Unit,
                         left: String = context.getString(R.string.tx_cancel),
                         right: String = context.getString(R.string.tx_confirm),
                         isShowLeft: Boolean = true,
                         isShowAvatar: Boolean = false,
                         name: String = "",
                         icon: String = ""){
        // The action lambda travels in the map as a value, so the observer has to cast it back to
        // () -> Unit before calling it.
        val map = mapOf(
            TITLE to title,
            MSG to msg,
            ACTION to action,
            LEFTTEXT to left,
            RIGHTTEXT to right,
            ISSHOWLEFT to isShowLeft,
            ISSHOWAVATAR to isShowAvatar,
            NICKNAME to name,
            ICON to icon
        )
        showSelectDialogEvent.value = map
    }
    //弹出错误界面
    fun showErrorPage(img: Int, tips: String, action:() -> Unit){
        val map = mapOf(
            RESID to img,
            TIPS to tips,
            ACTION to action
        )
        showErrorPageEvent.value = map
    }

    //页面网络判断分配任务
    fun networkPageSelect(e: ResponseThrowable, action:() -> Unit){
        // Passes the exception's code as the selector, so the choice of dialog depends only on
        // e.code.
        showNetworkErrorPage(e.code, action ,e)
    }
    //页面网络判断
    fun showNetworkErrorPage(code: String, action:() -> Unit ,e: ResponseThrowable){
        val map = mutableMapOf<String, Any?>(
            ACTION to action
        )
        // "1003" adds httpErrorMsg only when it is non-null and then posts the server event, and
        // "1007" posts the network event with only ACTION. Any other code, e.g. "500", also posts
        // the server event, but with only ACTION in the map.
        when (code) {
            "1003" ->
                // 服务器出了问题
                { //程序卡 服务器问题窗
                    e.httpErrorMsg?.let {
                        map.put(HTTPERRORMSG, it)
                    }
                    showServerErrorPageEvent.value = map
                }
            "1007" -> {
                //程序卡 网络问题窗
                showNetWorkErrorPageEvent.value = map
            }
            else ->
            //程序卡 服务器问题窗
                showServerErrorPageEvent.value = map
        }
    }

    //界面刷新事件 action 网络恢复后重置界面
    fun refreshAction(action: () -> Unit){
        // The observer gets the action under ACTION and can run it to rebuild the page.
        val map = mapOf(
            ACTION to action
        )
        refreshEvent.value = map
    }

    /**
     * The keys can be read from outside but can only be set from inside the class, so the maps'
     * producers and observers agree on them. Lookups are case-sensitive, e.g. ACTION is "Action",
     * not "ACTION".
     */
    companion object {
        var CLASS = "CLASS"
            private set
        var CANONICAL_NAME = "CANONICAL_NAME"
            private set
        var BUNDLE = "BUNDLE"
            private set
        var TOKONCHECK = "TOKONCHECK"
            private set

        var RESID = "RESID"
            private set
        var TIPS = "TIPS"
            private set

        var ACTION = "Action"
            private set
        var TITLE = "TITLE"
            private set
        var MSG = "MSG"
            private set
        var LEFTTEXT = "LEFTTEXT"
            private set
        var RIGHTTEXT = "RIGHTTEXT"
            private set
        var ISSHOWLEFT = "isShowLeft"
            private set
        var HTTPERRORMSG = "httpErrorMsg"
            private set
        var ISSHOWAVATAR = "isShowAvatar"
            private set
        var NICKNAME = "nickname"
            private set
        var ICON = "icon"
            private set
    }

    /**
     * No-op hook; subclasses override it to react to any lifecycle event of the owner.
     */
    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {

    }

    override fun onCreate() {

    }

    override fun onDestroy() {

    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    /**
     * No-op; subclasses override it to add their subscriptions to the given CompositeDisposable.
     */
    override fun registerRxBus(mSubscriptions: CompositeDisposable) {

    }

    override fun removeRxBus() {

    }
}
