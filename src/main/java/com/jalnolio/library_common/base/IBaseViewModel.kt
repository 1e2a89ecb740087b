/*
 * Lifecycle observer contract for view models: each annotated method runs on its own event of the
 * observed owner, and onAny also runs on every event with the owner and the event. registerRxBus
 * receives the container to add bus subscriptions to, and removeRxBus ends them.
 */
package com.jalnolio.library_common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * What a view model hears from the screen it is observing: the lifecycle events, and when to
 * register and remove its bus subscriptions.
 */
interface IBaseViewModel : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(owner: LifecycleOwner, event: Lifecycle.Event)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause()

    fun registerRxBus(mSubscriptions: CompositeDisposable)

    fun removeRxBus()
}
