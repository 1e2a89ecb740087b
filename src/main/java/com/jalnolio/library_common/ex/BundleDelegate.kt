/*
 * Property delegates that read and write a value in a Bundle under the property's own name.
 * bundleDelegate gets the Bundle from a caller-supplied function, while Fragment.args uses the
 * fragment's arguments. Writes go through bundleOf, so the value must be a type that bundleOf
 * accepts.
 */
package com.jalnolio.library_common.ex

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Bundle轻量化
 */
// 定义一个 Bundle 支持类
inline fun <F, reified T> bundleDelegate(
    noinline bundleProvider: (F) -> Bundle
): ReadWriteProperty<F, T> = object : ReadWriteProperty<F, T> {
    override fun getValue(thisRef: F, property: KProperty<*>): T {
        return bundleProvider(thisRef).get(property.name) as T
    }

    override fun setValue(thisRef: F, property: KProperty<*>, value: T) {
        bundleProvider(thisRef).putAll(bundleOf(property.name to value))
    }
}

// Fragment 委托，用于获取参数
inline fun <reified T> Fragment.args(): ReadWriteProperty<Fragment, T> {
    return object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // An empty Bundle is created on first access so that requireArguments does not throw.
            if (arguments == null) {
                arguments = Bundle()
            }
            return requireArguments().get(property.name) as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            if (arguments == null) {
                arguments = Bundle()
            }
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }
}
