/*
 * Click helpers built on RxBinding: one passes at most one click per second, the other runs the
 * action only on a double click.
 */
package com.jalnolio.library_common.ex

import android.view.View
import com.jalnolio.library_common.utils.LogUtils
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

fun View.setThrottleListener(action: () -> Unit) {
    // throttleFirst passes a click and drops the rest for one second, so taps at 0, 400 and 1200
    // ms run the action at 0 and 1200.
    RxView.clicks(this).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Consumer<Any> {
        override fun accept(o: Any) {
            action()
        }
    })
}

fun View.setDoubleClickListener(action:() -> Unit) {
    // share lets debounce and buffer use one click source.
    val clickObservable: Observable<Any> = RxView.clicks(this).share()

    clickObservable?.let {
        // 使用 debounce 操作符将 Observable 转换为新的 Observable，这个新的 Observable 在连续发出的事件中只会选择一个事件进行下游传递
        val debouceObservable: Observable<Any> = clickObservable.debounce(200, TimeUnit.MILLISECONDS)
        // 使用 buffer 操作符将 Observable 转换为新的 Observable，这个新的 Observable 会将两个 Observable 中的事件组成一个列表，如果两个事件相隔时间小于 200 毫秒，则放入同一个列表中，否则放入不同的列表中
        clickObservable.buffer(debouceObservable).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // Each buffer closes after a 200 ms pause, so two taps 150 ms apart form one list of
            // size 2.
            if (it.size >= 2) {
                // 当列表的大小大于等于 2 时，则认为当前是双击操作
                action()
            }
        }, {
            LogUtils.d(it.message)
        })
    }
}
