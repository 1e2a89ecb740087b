/*
 * Supplies an abstract activity base that ties a data-binding layout to a ViewModel, relays the
 * ViewModel's UI events, and switches the screen between content, empty, loading and error pages.
 * onCreate runs a fixed sequence. It applies the saved language, styles the status bar, inflates
 * the binding and obtains the ViewModel, subscribes to the ViewModel's LiveData events, then calls
 * the subclass hooks and subscribes to RxBus. When registerReceiver is called, connectivity
 * broadcasts are posted to RxBus as network events. The RxBus handler reads pageState, isStatePage
 * and refreshAction to either swap the state page or show a network dialog. onDestroy tears down
 * the receiver, the subscriptions, the ViewModel observer and the binding.
 */
package com.jalnolio.library_common.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog
import com.jalnolio.library_common.PHOTO_ALBUM
import com.jalnolio.library_common.R
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.bus.event.EventCode
import com.jalnolio.library_common.http.NetworkUtil
import com.jalnolio.library_common.utils.CommUtil
import com.jalnolio.library_common.utils.ConfigManager
import com.jalnolio.library_common.utils.FileUtils
import com.jalnolio.library_common.utils.PermissionPageUtils
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.ToastUtils
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.jalnolio.library_common.widget.status_view.scorpio.Scorpio
import com.gyf.immersionbar.ImmersionBar
import com.sl.utakephoto.compress.CompressConfig
import com.sl.utakephoto.crop.CropOptions
import com.sl.utakephoto.exception.TakeException
import com.sl.utakephoto.manager.ITakePhotoResult
import com.sl.utakephoto.manager.UTakePhoto
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.reflect.ParameterizedType
import java.util.Locale

import org.jetbrains.anko.internals.AnkoInternals

/**
 * V is the generated binding type and VM the ViewModel type. VM is read reflectively from the
 * direct superclass's second type argument, so a subclass should name a concrete class there.
 */
abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel> : RxAppCompatActivity(), IBaseActivity {
    /**
     * Holds the binding variable id from initVariableId. When it is null the ViewModel is not set
     * on the layout, and refreshLayout must not be called.
     */
    private var viewModelId: Int? = null
    private lateinit var dialog: MaterialDialog
    /**
     * Gates both the RxBus network branch and the receiver unregistration in onDestroy. onCreate
     * sets it to true through initNetWorkListener, so a subclass that wants it off does so by
     * overriding that hook.
     */
    var isNetWorkListener: Boolean = true
    val netWorkListener: Boolean
        get() = isNetWorkListener
    /**
     * Replaced with a new instance on every permission request.
     */
    private var rxPermissions: RxPermissions? = null
    /**
     * Set only by initStateContainerView. It decides whether connectivity changes swap pages
     * inside containerView or show the global network dialog.
     */
    var isStatePage = false
    private var containerView: View? = null
    var errorTitle: String? = ""
    /**
     * Created lazily on first use. That first use is registerReceiver, or onDestroy if
     * registerReceiver was never called. Unregistering a receiver that was never registered throws
     * IllegalArgumentException, which onDestroy's empty catch absorbs.
     */
    private val netReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                // getNetworkInfo can return null for a type the device lacks, which the safe calls
                // below treat as not connected.
                val wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                // event code 8: network state
                if (mobNetInfo?.isConnected() != true && wifiNetInfo?.isConnected() != true) {
                    Log.e("dddd", "网络不可以用")
                    RxBus.getDefault().postSticky(BaseEvent(EventCode.EVENT_NETWORK, false))

                } else {
                    Log.e("dddd", "网络可以用")
                    RxBus.getDefault().postSticky(BaseEvent(EventCode.EVENT_NETWORK, true))


                }
            }
        }
    }
    lateinit var binding: V
        protected set
    lateinit var viewModel: VM
        protected set
    // 0 content, 1 empty, 2 network error, 3 server error
    var pageState: Int = 0
    /**
     * Stored from the ViewModel's refreshEvent. It runs only when the connection returns while a
     * state page shows the network error (pageState 2).
     */
    var refreshAction: (() -> Unit)? = null

    /**
     * Events are handled on the main thread. The disposable goes into mSubscriptions, which
     * onDestroy clears.
     */
    override fun registerRxBus() {
        val d = RxBus.getDefault().toObservableSticky(BaseEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { baseEvent ->
                    when {
                        // language changed
                        EventCode.EVENT_LANGUAGE == baseEvent.eventCode-> {
                            // A language event must carry a String; any other payload throws
                            // ClassCastException inside the subscriber.
                            val langString = baseEvent.data as String
                            ConfigManager.getInstance().saveLanguageCode(langString)
                            // Only the Resources configuration changes. Views that are already
                            // inflated keep their current text unless they are rebuilt.
                            changeAppLanguage()
                        }
                        // network state changed
                        baseEvent.eventCode == EventCode.EVENT_NETWORK -> {
                            // The labelled return ends handling of this one event; the
                            // subscription stays active.
                            if (!isNetWorkListener) {
                                return@Consumer
                            }
                            var netState = baseEvent.data as Boolean

                            // Trace for an online event: on a state page showing pageState 2 it
                            // shows content and then runs refreshAction if set. On a state page in
                            // any other state nothing happens. Without a state page the network
                            // dialog is dismissed.
                            if (netState) {
                                if (isStatePage) {
                                    if (pageState == 2) {
                                        showContentPage()
                                        if (refreshAction!=null) {
                                            refreshAction!!.invoke()
                                            return@Consumer
                                        }

                                    }
                                } else {
                                    DialogUtil.getInstance().dismissNetWorkDialog()
                                }

                            } else {
                                // An offline event is dropped when NetworkUtil.isConnected still
                                // reports a connection at the time it is handled.
                                if (NetworkUtil.isConnected()) {
                                    return@Consumer
                                }
                                if (isStatePage) {
                                    // The retry button here opens the system wireless settings
                                    // rather than running refreshAction.
                                    showNetWorkErrorPage {
                                        jumpToNetWorkSetting()
                                    }

                                    return@Consumer
                                }
                                // Activities that never called initStateContainerView get a dialog
                                // instead of an error page.
                                DialogUtil.getInstance().showNetWorkDialog(this)

                            }
                        }
                    }

                })
        addDisposable(d)
    }
    /**
     * Uses languageSet when given, otherwise the saved code. The code becomes only the language
     * part of the Locale.
     */
    private fun changeAppLanguage(languageSet: String? = null) {
        val language = languageSet ?: ConfigManager.getInstance().languageCode
        val locale = Locale(language)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = locale
        // Code "en" forces a font scale of 1.0. Every other code takes initFontScale(), which this
        // class passes straight to super.
        conf.fontScale = if (language == "en")1.0f else initFontScale()
        res.updateConfiguration(conf, dm)
    }
    /**
     * @param type 1 prefixes the text with "AT-", 0 shows it as is
     */
    fun toastShow(text: String?, type: Int = 0) {
        // For example, toastShow("x", 1) shows "AT-x". A null text shows "null", because Kotlin
        // string concatenation renders null that way.
        val str = if (type == 1) "AT-" else ""
        ToastUtils.show(str + text)

    }
    fun toastShow(resid: Int, type: Int = 0) {
        toastShow(getString(resid), type)
    }

    fun showDialog(title: String) {
        // Shows DialogUtil's shared loading dialog on this activity.
        DialogUtil.getInstance().showLoading(this)
    }

    fun dismissDialog() {
        DialogUtil.getInstance().dismissLoading()
    }
    /**
     * Call this before any network event or page method that relies on containerView. The title
     * becomes the heading of every error page built by showErrorPage.
     */
    fun initStateContainerView(v: View? = null, title: String? = null) {
        containerView = v
        errorTitle = title
        isStatePage = true
    }
    /**
     * Not called by onCreate, so a subclass must call it to receive connectivity broadcasts.
     * onDestroy unregisters the receiver only while isNetWorkListener is true.
     */
    fun registerReceiver() {
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(netReceiver, filter)
    }
    override fun initNetWorkListener() {
        isNetWorkListener = true
    }
    override fun removeRxBus() {
    }
    private fun initViewDataBinding(savedInstanceState: Bundle?) {

        // Sets the layout as the activity content and keeps the generated binding.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))

        viewModelId = initVariableId()
        // A viewModel that a subclass already assigned is kept; otherwise its class comes from the
        // generic superclass.
        if (!::viewModel.isInitialized) {
            val modelClass: Class<VM>
            val type = javaClass.genericSuperclass
            // Only the direct superclass is inspected. If it is not parameterized, a plain
            // BaseViewModel is created. The second argument must be a concrete class, since a type
            // variable cannot be cast to Class.
            modelClass = if (type is ParameterizedType) {
                type.actualTypeArguments[1] as Class<VM>
            } else {
                BaseViewModel::class.java as Class<VM>
            }
            // The provider is scoped to this activity, so after a configuration change the same
            // instance is returned.
            viewModel = createViewModel(this, modelClass)
        }
        viewModelId?.let {
            binding.setVariable(it, viewModel)
        }
        // Registering the ViewModel as a lifecycle observer gives it this activity's lifecycle
        // callbacks until onDestroy removes it.
        lifecycle.addObserver(viewModel)
        viewModel.injectLifecycleProvider(this)
    }

    /**
     * The lifecycleProvider property below delegates here. Its JvmName keeps the property getter's
     * JVM signature from clashing with this function's.
     */
    open fun getLifecycleProvider(): LifecycleProvider<ActivityEvent> {
        return this
    }

    @get:JvmName("lifecycleProvider")
    val lifecycleProvider: LifecycleProvider<ActivityEvent> get() = getLifecycleProvider()

    fun <T : ViewModel> createViewModel(activity: FragmentActivity, cls: Class<T>): T {
        return ViewModelProviders.of(activity).get(cls)
    }

    fun refreshLayout() {
        // Rebinds the same ViewModel to force the layout to refresh. This throws if initVariableId
        // returned null.
        binding.setVariable(viewModelId!!, viewModel)
    }

    fun showEmptyPage(img:Int,tips:String) {
        pageState = 1
        Scorpio.with(this, containerView)
                .empty()
                .setImg(img)
                .setTips(tips)
                .show()
    }

    fun showContentPage(container: View? = containerView) {
        pageState = 0

        Scorpio.with(this, container).content().show()
    }

    fun showLoadingPage() {
        Scorpio.with(this, containerView).loading().show()
    }
    /**
     * The retry listener restores content before running action, so the action can switch to
     * loading or another error page itself. pageState is not changed here; the named wrappers set
     * it first.
     */
    fun showErrorPage(img:Int,tips:String,retryText:String, action: () -> Unit = {}, container: View?= containerView) {
        Scorpio.with(this, container)
                .error()
                .setImg(img)
                .setTips(tips).setContext(this)
                .setTitle(errorTitle)
                .setRetryText(retryText).setOnRetryListener {
                    showContentPage()
                    action.invoke()
                }
                .show()


    }
    fun showNetWorkErrorPage(action: () -> Unit = {}) {
        // State 2 is the value the network-restored branch in registerRxBus checks before running
        // refreshAction.
        pageState = 2
        val img=R.mipmap.ic_error_not_network
        val tip=getString(R.string.Error_Not_Internet_Content)
        val retryText=getString(R.string.Error_Not_Internet_Setting)
        showErrorPage(img,tip,retryText,action)
    }
    fun showServerErrorPage(action: () -> Unit, msg:String?=null) {
        pageState = 3
        val img=R.mipmap.ic_error_server
        // A non-null msg replaces the default server error text entirely.
        val tip=msg?:getString(R.string.Error_Server_Content)
        val retryText=getString(R.string.Error_Server_Refresh)
        showErrorPage(img,tip,retryText,action)
    }
    fun showNetWorkEmptyPage() {
        val img=R.mipmap.ic_empty_netword
        val tips=getString(R.string.Empty_Not_Internet)
        // Routes through showEmptyPage, so pageState becomes 1.
        showEmptyPage(img,tips)
    }


    protected open fun hideInputKeyboard(v: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard however it was shown; focus is then cleared so it does not
        // reopen.
        imm.hideSoftInputFromWindow(v.windowToken, 0)

        v.clearFocus()

    }

    /**
     * Whether the touch lies outside the given view when it is an EditText.
     */
    protected open fun isShouldHideKeyBord(v: View, ev: MotionEvent): Boolean {
        // Views other than an EditText always return false, so focus on them never hides the
        // keyboard.
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            // The bounds are exclusive. With left 20 and width 100, x values of 20 and 120 count
            // as outside, while 21 to 119 count as inside.
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    open fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            inputManager.hideSoftInputFromWindow(view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    open fun hideSoftInput(token: IBinder) {
        try {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showKeyBoard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first because the input method shows only for a view that can take
        // input.
        view.requestFocus()

        inputMethodManager.showSoftInput(view, 0)
    }

    fun softKeyBordDeal(editText: View) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // Asks the window to keep the soft keyboard visible for as long as this mode stays set.
        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    open fun requestPermission2(callback: (com.tbruyelle.rxpermissions2.Permission) -> (Unit), permissions: Array<String>, isReCallback: Boolean = false) {
        rxPermissions = RxPermissions(this)
        // requestEach emits one Permission per requested name. The callback runs for each granted
        // one, and for denied ones only when isReCallback is true.
        rxPermissions?.requestEach(*permissions)?.subscribe { permission ->
            if (permission.granted) {
                callback.invoke(permission)
            } else {
                if (isReCallback) {
                    callback.invoke(permission)
                }

            }
        }
    }

    /**
     * On denial calls failAction and offers to open the permission settings page.
     */
    open fun requestPermission(callback: (com.tbruyelle.rxpermissions2.Permission) -> (Unit), permissions: Array<String>, failAction: (com.tbruyelle.rxpermissions2.Permission) -> (Unit) = {}, tips: String? = null) {
        // For each denied permission, failAction runs first and then a confirm dialog appears. Two
        // denied permissions therefore produce two dialogs.
        rxPermissions = RxPermissions(this)
        rxPermissions?.requestEach(*permissions)?.subscribe { permission ->
            if (permission.granted) {
                callback.invoke(permission)
            } else {
                failAction.invoke(permission)
                // The default text is formatted with the permission name. A non-empty tips
                // replaces it for every denied permission.
                var tipContent=getString(R.string.Permission_tip, permission.name)
                if(!StrUtil.isEmpty(tips)){
                    tipContent=tips!!
                }
                DialogUtil.getInstance().showConfirmDialog(this, getString(R.string.Dialog_Title_Notice), tipContent, {
                    val pageUtils = PermissionPageUtils(this)
                    // The confirm button opens the permission settings page through
                    // PermissionPageUtils.
                    pageUtils.OpenPermissionPage()
                    if (::dialog.isInitialized) {
                        dialog.dismiss()
                    }
                },{

                }, null, false, getString(R.string.Dialog_Right_Setting))
            }
        }
    }

    fun openGps(failAction: () -> (Unit) = {}) {
        // failAction always runs before the dialog, whatever the user chooses.
        failAction.invoke()

        DialogUtil.getInstance().showConfirmDialog(this, getString(R.string.Dialog_Title_Notice), getString(R.string.open_Gps), {
            // The confirm button opens the system location settings.
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        },{
        }, null, false, getString(R.string.Dialog_Right_Setting))
    }

    open fun addDisposable(s: Disposable) {
        // Everything added here is disposed when onDestroy clears the container.
        mSubscriptions.add(s)
    }

    open fun removeDisposable(s: Disposable) {
        mSubscriptions.remove(s)
    }

    open fun initTakePhotoManager(context: Context?, type: Int, callback: (String, Uri?) -> Unit) {
        // The context argument is used only when copying the picked image to a file.
        val manager = UTakePhoto.with(this)
        // 21: pick from album, otherwise use the camera
        if (type == PHOTO_ALBUM) {
            manager.openAlbum()
        } else {
            manager.openCamera()
        }
        // Crop uses a 100 by 100 aspect and output size. Compression uses a threshold of 70 in
        // units defined by the UTakePhoto library.
        manager
                .setCrop(CropOptions.Builder()
                        .setAspectX(100)
                        .setAspectY(100)
                        .setOutputX(100).setOutputY(100)
                        .create())
                .setCompressConfig(CompressConfig.Builder()
                        .setLeastCompressSize(70)
                        .create()
                )
                .build(object : ITakePhotoResult {

                    override fun takeSuccess(uriList: List<Uri>) {
                        // Only the first URI is used; any further ones are ignored.
                        if (uriList.isNotEmpty()) {
                            try {
                                // Copies the stream to a file with a random name ending in ".jpg",
                                // then passes that path and the source URI to the callback.
                                val path: String = FileUtils.InputStream2File(context, contentResolver.openInputStream(uriList[0]), CommUtil.getRandomString() + ".jpg", uriList[0])
                                callback.invoke(path, uriList[0])
                            } catch (e: Exception) {
                                e.printStackTrace()
                                toastShow(e.message)
                            }
                        }
                    }

                    override fun takeCancel() {

                    }

                    override fun takeFailure(ex: TakeException) {
                        // A failure only shows a toast; the callback is not invoked.
                        toastShow(ex.message)
                    }
                })
    }
    /**
     * Binds the ViewModel's UI events to this activity.
     */
    private fun registorUIChangeLiveDataCallBack() {
        // Each observer is bound to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        viewModel.showDialogEvent.observe(this, Observer { title ->
            showDialog(title)
        })
        viewModel.dismissDialogEvent.observe(this, Observer {
            dismissDialog()
        })
        viewModel.toastEvent.observe(this, Observer { message ->
            toastShow(message)
        })
        // The event map must hold a Class under CLASS and an Array of Pairs under BUNDLE; the
        // pairs become the intent extras.
        viewModel.startActivityEvent.observe(this, Observer { params ->
            startActivity(
                AnkoInternals.createIntent(this,params[BaseViewModel.CLASS] as Class<Activity>,
                            params[BaseViewModel.BUNDLE] as Array<Pair<String, Any?>>))
        })
        viewModel.finishEvent.observe(this, Observer {
            finish()
        })
        viewModel.onBackPressedEvent.observe(this, Observer {
            onBackPressed()
        })
        viewModel.showContentPageEvent.observe(this, Observer {
            showContentPage()
        })
        viewModel.showEmptyPageEvent.observe(this, Observer {
            // RESID must hold an Int and TIPS a String, or the cast throws.
            showEmptyPage(it[BaseViewModel.RESID] as Int, it[BaseViewModel.TIPS] as String)
        })
        viewModel.showErrorPageEvent.observe(this, Observer {
            // The retry text is empty, and pageState is left as it was.
            showErrorPage(it[BaseViewModel.RESID] as Int, it[BaseViewModel.TIPS] as String, "", (it[BaseViewModel.ACTION] as (() -> Unit)))
        })
        viewModel.showNetWorkEmptyPageEvent.observe(this, Observer {
            showNetWorkEmptyPage()
        })
        viewModel.showServerErrorPageEvent.observe(this, Observer {

            var tips: String?=null
          // A String under HTTPERRORMSG is appended on a new line after the default server text.
          // For example, "timeout" becomes the default text, a line break, then "timeout". Without
          // it tips stays null and the default text is used.
          val msg=it[BaseViewModel.HTTPERRORMSG]
            if(msg!=null&&msg is String){
                tips=getString(R.string.Error_Server_Content) + "\n" + msg
            }
            showServerErrorPage((it[BaseViewModel.ACTION] as (() -> Unit)),tips)
        })
        viewModel.showNetWorkErrorPageEvent.observe(this, Observer {
            val action = it[BaseViewModel.ACTION] as () -> Unit
            // retry repeats the failed request
            showNetWorkErrorPage(action)
        })
        viewModel.showLoadingPageEvent.observe(this, Observer {
            showLoadingPage()
        })
        viewModel.refreshEvent.observe(this, Observer {
            // Only stores the action; registerRxBus invokes it when the network comes back on the
            // network error page.
            refreshAction=it[BaseViewModel.ACTION] as () -> Unit
        })
        viewModel.showSelectDialogEvent.observe(this, Observer {
            // This local shadows the property, so confirming the dialog runs the event's action
            // and leaves the stored refreshAction untouched.
            val refreshAction=it[BaseViewModel.ACTION]  as () -> Unit
            val title=it[BaseViewModel.TITLE]  as String
            val msg=it[BaseViewModel.MSG]  as String
            val leftText=it[BaseViewModel.LEFTTEXT]  as String
            val rightText=it[BaseViewModel.RIGHTTEXT]  as String
            val isShowLeft=it[BaseViewModel.ISSHOWLEFT]  as Boolean
            val isShowAvatar=it[BaseViewModel.ISSHOWAVATAR]  as Boolean
            val nickname=it[BaseViewModel.NICKNAME]  as String
            val icon=it[BaseViewModel.ICON]  as String
            DialogUtil.getInstance().showConfirmDialog(this, title, msg, {
                refreshAction.invoke()
            }, null, leftText, isShowLeft, rightText, true,isShowAvatar,nickname,icon)
        })

    }


    /**
     * Holds the runtime subclass's simple name.
     */
    val tagSimple: String = javaClass.simpleName
    /**
     * Shared by registerRxBus, addDisposable and the ViewModel's registerRxBus call in onCreate.
     */
    private val mSubscriptions = CompositeDisposable()

    /**
     * Returns the layout resource id passed to DataBindingUtil.setContentView.
     */
    abstract fun initContentView(savedInstanceState: Bundle?): Int

    /**
     * Returning null skips setting the ViewModel as a layout variable.
     */
    abstract fun initVariableId(): Int?

    fun initViewModel(): VM? {
        return null
    }

    override fun initParam() {}

    override fun initViewObservable() {}

    override fun initClickEvent() {}

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation so the layout resolves strings in the saved language.
        changeAppLanguage()

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
        // viewModel must exist before the LiveData observers are attached on the next line.
        initViewDataBinding(savedInstanceState)
        registorUIChangeLiveDataCallBack()
        AppManager.getInstance().addActivity(this)


        // The subclass hooks run in this order: initNetWorkListener, initParam, registerRxBus,
        // initData, initClickEvent, initViewObservable.
        initNetWorkListener()
        initParam()
        registerRxBus()
        initData()
        initClickEvent()
        initViewObservable()
        // Hands the activity's CompositeDisposable to the ViewModel, so its subscriptions are
        // cleared along with the activity's in onDestroy.
        viewModel.registerRxBus(mSubscriptions)

    }
    override fun initFontScale(): Float {
        return super.initFontScale()
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, and the event is always passed on to super.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = this.currentFocus
            if (v != null && isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            // Wrapping with ViewPump lets its interceptors act on views inflated by this activity.
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
        } else {
            super.attachBaseContext(newBase)
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // Detaches the ViewModel from the lifecycle before asking it to drop its RxBus
        // subscriptions.
        viewModel?.let {
            lifecycle.removeObserver(it)
            viewModel.removeRxBus()
        }

        binding?.unbind()
        try {
            if (isNetWorkListener) {
                unregisterReceiver(netReceiver)
            }

        } catch (e: java.lang.Exception) {
        }
        // clear disposes every subscription in the container while keeping the container usable.
        mSubscriptions.clear()
        dismissDialog()

        // Removes this activity from AppManager, mirroring the addActivity call in onCreate.
        AppManager.getInstance().removeActivity(this)
    }
    fun jumpToNetWorkSetting() {
        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        // Content is shown at once, so pageState becomes 0. When the network returns afterwards,
        // the pageState 2 branch in registerRxBus no longer applies.
        showContentPage()
    }
};
