/*
 * Helpers: call() sets null on a MutableLiveData so observers react to an event without data, and
 * createIntent builds an Intent from key-value pairs through Anko.
 */
package com.jalnolio.library_common.ex

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import kotlin.Pair
import org.jetbrains.anko.internals.AnkoInternals

fun <T> MutableLiveData<T>.call() {
    setValue(null)
}

fun <T> Fragment.createIntent(ctx: Context, clazz: Class<out T>, vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(ctx, clazz, params)
