/*
 * Base for bottom-anchored, full-width dialog fragments built on a data-binding layout and a
 * fragment-scoped view model whose class is read from the subclass's second generic argument.
 * onCreateView inflates the layout and creates and binds the model. onViewCreated then wires the
 * model's UI events (loading dialog, toast, navigation, finish, back) and runs the subclass hooks.
 * The dialog rests at 380dp high, grows on keyboard-show bus events only while it is the top
 * dialog, and returns to 380dp on hide. Rx subscriptions share one composite that is cleared when
 * the view is destroyed.
 */
package com.jalnolio.library_common.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.jalnolio.library_common.R
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.bus.event.EventCode
import com.jalnolio.library_common.ex.createIntent
import com.jalnolio.library_common.utils.ConvertUtils
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.ScreenUtil
import com.jalnolio.library_common.utils.ToastUtils
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle2.components.support.RxDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.reflect.ParameterizedType

/**
 *  描　述： 自定义BottomDialog
 */
abstract class BaseBottomSheetDialogFragment<V : ViewDataBinding, VM : BaseViewModel> : RxDialogFragment(), IBaseActivity {


    protected lateinit var binding: V

    /**
     * Binding variable id from initVariableId; null leaves the view model unbound from the layout.
     */
    private var viewModelId: Int? = null

    protected lateinit var viewModel: VM

    /**
     * Holds the keyboard subscription, anything passed to addDisposable, and whatever the view
     * model's registerRxBus adds; cleared in onDestroyView.
     */
    private val mSubscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Height in pixels used while the keyboard is shown; when null the show handler uses 380dp +
     * 200dp.
     */
    var maxScreenHeigh: Int? = null

    /**
     * 是否启用软键盘适配
     */
    var isSoftKeyboardAdjustEnabled: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.TransparentBottomSheetStyle).apply {
            //去掉标题栏默认addContentView方法,不去掉会有一条顶部分割线,且无法占满全屏
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The window's LayoutParams are edited and assigned back because the window applies
            // attribute changes only when they are set again.
            window?.attributes = window?.attributes?.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }

            //软键盘弹起时窗口向上平移
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onStart() {
        super.onStart()
        val height = ConvertUtils.dp2px(380f)
        //设置对话框大小
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
        initSoftKeyboardAdjust()
    }

    /**
     * 初始化软键盘适配
     */
    fun initSoftKeyboardAdjust() {
        if (!isSoftKeyboardAdjustEnabled) return
        // Receives every BaseEvent on the bus and handles it on the main thread, where window
        // layout must change; event codes other than keyboard show and hide are ignored.
        val value = RxBus.getDefault().toObservable(BaseEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<BaseEvent<*>> {
                    override fun accept(t: BaseEvent<*>) {
                        when (t.eventCode) {
                            EventCode.EVENT_KEYBOARDSHOW -> {
                                // When dialogs are stacked, only the one FragmentDialogManager
                                // reports as top grows, so dialogs behind it keep their size.
                                if (!FragmentDialogManager.instance.isTopFragment(this@BaseBottomSheetDialogFragment)) {
                                    return
                                }
                                // Elvis binds weaker than +, so without maxScreenHeigh the height
                                // is dp2px(380) + dp2px(200), which at density 2 gives 760 + 400 =
                                // 1160 px.
                                val height = maxScreenHeigh ?: ConvertUtils.dp2px(380f) + ConvertUtils.dp2px(200f)
                                //设置对话框大小
                                dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
                            }
                            // Shrinking has no top-dialog check, so every subscribed dialog goes
                            // back to the 380dp base.
                            EventCode.EVENT_KEYBOARDHIDE -> {
                                val height = ConvertUtils.dp2px(380f)
                                //设置对话框大小
                                dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
                            }
                        }
                    }
                })
        addDisposable(value)
    }

    /**
     * 获取对话框高度
     */
    fun getScreenHigh(): Int {
        dialog?.window?.let {
            val height = it.attributes.height
            LogUtils.d("高度:", height.toString())
            return height
        }
        // With no window, falls back to three fifths of the screen height, multiplying before the
        // integer division; a 2000 px screen gives 1200.
        return (ScreenUtil.getScreenSize(requireActivity()).y * 3) / 5
    }

    /**
     * 设置软键盘区域
     */
    fun softKeyBordDeal(editText: View) {
        //设置可获得焦点
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        //请求获得焦点
        editText.requestFocus()
        //软键盘自动弹出
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * 初始化根布局
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return 布局layout的id
     */
    abstract fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    abstract fun initVariableId(): Int?

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    private fun initViewModel(): VM? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        viewModelId = initVariableId()
        // Skips creation if viewModel was already assigned, so an existing instance is kept.
        if (!this::viewModel.isInitialized) {
            val modelClass: Class<VM>
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                // Index 1 is VM because V is the first type parameter; this reads the arguments of
                // the direct superclass.
                modelClass = type.actualTypeArguments[1] as Class<VM>
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel::class.java as Class<VM>
            }
            // ViewModelProviders scopes the model to this fragment, so the same instance comes
            // back while the fragment's store lives.
            viewModel = createViewModel(this, modelClass)
        }
        //将ViewModel和DataBinding绑定
        viewModelId?.let { binding.setVariable(it, viewModel) }
        //让ViewModel拥有View的生命周期感应
        viewModel?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
        //注入RxLifecycle生命周期
        viewModel?.injectFLifecycleProvider(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers for the view model's UI events are registered before the subclass hooks
        // initData, initClickEvent and initViewObservable run, in that order.
        super.onViewCreated(view, savedInstanceState)
        //沉浸式导航栏，并监听软键盘弹出变化
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent_half)
                .setOnKeyboardListener { isPopup, keyboardHeight ->
                    toastShow("$isPopup >>> $keyboardHeight")
                }
                .init()
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        registorUIChangeLiveDataCallBack()
        // Back presses and outside touches will not dismiss the dialog; only code can close it.
        setCancelable(false)
        //页面数据初始化方法
        initData();
        //页面事件监听的方法
        initClickEvent();
        //页面观察者初始化方法
        initViewObservable();
        //注册RxBus
        viewModel?.registerRxBus(mSubscriptions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun <T : ViewModel> createViewModel(fragment: Fragment, cls: Class<T>): T {
        return ViewModelProviders.of(fragment).get(cls)
    }

    /**
     * 刷新布局
     */
    fun refreshLayout() {
        viewModel.let {
            // Rebinds so the layout re-reads the view model; needs a non-null id from
            // initVariableId, or !! throws.
            binding.setVariable(viewModelId!!, viewModel)
        }
    }

    /**
     * 注册RxBus
     */
    override fun registerRxBus() {}

    /**
     * 注册网络变化监听
     */
    override fun initNetWorkListener() {}

    /**
     * 页面事件绑定方法  一般是LiveData页面响应式事件注册
     */
    override fun initViewObservable() {}

    /**
     * 页面事件方法初始化，如绑定事件
     */
    override fun initClickEvent() {}

    /**
     * 初始化参数
     */
    override fun initParam() {}

    /**
     * 页面数据初始化方法
     */
    override fun initData() {}

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    private fun registorUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel?.showDialogEvent?.observe(viewLifecycleOwner, Observer<String> { s -> showDialog(s) })
        //隐藏
        viewModel?.dismissDialogEvent?.observe(viewLifecycleOwner, Observer<Void> { dismissDialog() })
        //提示信息
        viewModel?.toastEvent?.observe(viewLifecycleOwner, Observer<String> { s -> activity?.let { Toast.makeText(it, s, Toast.LENGTH_SHORT).show() } })
        //跳入新页面
        viewModel?.startActivityEvent?.observe(viewLifecycleOwner, Observer<Map<String, Any?>> { params ->
            val clz = params[BaseViewModel.CLASS] as Class<out Activity>
            // The navigation event carries the Activity class under CLASS and key/value pairs
            // under BUNDLE, which are spread into createIntent's varargs.
            val bundle = params[BaseViewModel.BUNDLE] as Array<Pair<String, Any?>>
            startActivity(createIntent(requireContext(), clz, *bundle))
        })
        //关闭界面
        viewModel?.finishEvent?.observe(viewLifecycleOwner, Observer<Void> { activity?.finish() })
        //关闭上一层
        viewModel?.onBackPressedEvent?.observe(viewLifecycleOwner, Observer<Void> { activity?.onBackPressed() })
    }

    /**
     * 显示对话框
     */
    fun showDialog(title: String) {
        context?.let {
            DialogUtil.instance.showLoading(it)
        }
    }

    /**
     * 隐藏对话框
     */
    fun dismissDialog() {
        context?.let {
            DialogUtil.instance.dismissLoading()
        }
    }

    fun toastShow(text: String?) {
        ToastUtils.show(text)
    }

    fun toastShow(@StringRes resid: Int) {
        ToastUtils.show(resid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the view model from the view lifecycle and lets it drop its bus subscriptions
        // before the binding is released.
        viewModel?.run {
            viewLifecycleOwner.lifecycle.removeObserver(this)
            removeRxBus()
        }
        binding.unbind()
        // clear disposes the held subscriptions but keeps the composite usable, so a recreated
        // view can add new ones.
        mSubscriptions.clear()
    }

    override fun removeRxBus() {}

    /**
     * Subscriptions added here are disposed when the view is destroyed, not when the fragment is.
     */
    open fun addDisposable(s: Disposable) {
        mSubscriptions.add(s)
    }

    /**
     * CompositeDisposable.remove also disposes the subscription it removes.
     */
    open fun removeDisposable(s: Disposable) {
        mSubscriptions.remove(s)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
