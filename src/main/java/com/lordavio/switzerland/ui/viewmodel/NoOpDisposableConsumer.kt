/*
 * A Consumer that ignores the Disposable it receives on subscription.
 */
package com.lordavio.switzerland.ui.viewmodel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

val NoOpDisposableConsumer = Consumer<Disposable> {}
