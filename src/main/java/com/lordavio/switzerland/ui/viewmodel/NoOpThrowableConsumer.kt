/*
 * An Rx error Consumer that drops any Throwable it is given.
 */
package com.lordavio.switzerland.ui.viewmodel

import io.reactivex.functions.Consumer

val NoOpThrowableConsumer = Consumer<Throwable> {}
