/*
 * Singleton event bus over one serialized PublishSubject, so posts from several threads reach
 * subscribers one at a time; each subscriber filters the stream by class.
 */
package com.jalnolio.library_common.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide event bus. A sticky event is also kept (the last one of each class) and handed to
 * every later toObservableSticky subscriber first.
 */
class RxBus private constructor() {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()
    private val stickyEvents = ConcurrentHashMap<Class<*>, Any>()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun postSticky(event: Any) {
        // Keyed by the runtime class: toObservableSticky for a superclass does not find a posted
        // subclass instance, although ofType still passes that instance to a live subscriber.
        stickyEvents[event.javaClass] = event
        post(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    fun <T> toObservableSticky(eventType: Class<T>): Observable<T> {
        val sticky = stickyEvents[eventType] ?: return toObservable(eventType)
        // The sticky event is emitted first, then the live ones; it stays until a later postSticky
        // of the same class replaces it.
        return toObservable(eventType).startWith(eventType.cast(sticky)!!)
    }

    companion object {
        private val instance: RxBus by lazy { RxBus() }

        @JvmStatic
        fun getDefault(): RxBus = instance
    }
}
