/*
 * Rx helpers that switch threads and tie streams to activity or fragment lifecycles through
 * RxLifecycle.
 */
package com.jalnolio.library_common.http

import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Works on the io scheduler, delivers on the main thread. */
fun <T> Observable<T>.io2Main(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * The extension already compiles to a static io2Main(Observable), so this function needs another
 * JVM name to avoid the clash.
 */
@JvmName("io2MainOf")
fun <T> io2Main(observable: Observable<T>): Observable<T> = observable.io2Main()

/** Disposes the stream at the activity event that ends the one it was subscribed in. */
fun <T> Observable<T>.bindToLifecycle(provider: LifecycleProvider<ActivityEvent>): Observable<T> =
    compose(provider.bindToLifecycle<T>())

/**
 * Fragment counterpart: disposes at the fragment event that ends the one in which the stream was
 * subscribed.
 */
fun <T> Observable<T>.bindToFLifecycle(provider: LifecycleProvider<FragmentEvent>): Observable<T> =
    compose(provider.bindToLifecycle<T>())
