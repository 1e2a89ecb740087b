/*
 * Keeps one process-wide stack of activities, where the last one pushed counts as current. It can
 * finish them one at a time, by exact class, or all at once. The shared instance is created lazily
 * under a lock on first access, and callers push and pop activities themselves.
 */
package com.jalnolio.library_common.base

import android.app.Activity
import androidx.fragment.app.Fragment
import java.util.Stack

/**
 * 堆栈式管理Activity
 */
class AppManager private constructor() {

    companion object {
        /**
         * Renames the Java getter so it does not clash with the explicit getInstance() below,
         * which would otherwise compile to the same JVM signature.
         */
        @get:JvmName("instance")
        val instance:AppManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            AppManager()
        }
        fun getInstance(): AppManager = instance
    }

    lateinit var fragmentStack: Stack<Fragment>

    /* 声明一个Activity栈  */
    val activityStack = Stack<Activity>()

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity) = activityStack.add(activity)

    /**
     * 从堆栈移除Activity
     */
    fun removeActivity(activity: Activity) = activityStack.remove(activity)


    /**
     * activity 栈是否存在activity
     */
    fun isActivity() = activityStack.isNotEmpty()

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun currentActivity(): Activity = activityStack.lastElement()

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity) {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(cls: Class<*>) {
        // Matching uses exact class equality, so subclasses never match, and the return leaves the
        // method at the first hit, so only the oldest instance of that class is finished.
        activityStack.forEach {
            if (it.javaClass == cls) {
                finishActivity(it)
                return
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        activityStack.forEach {
            finishActivity(it)
        }
        activityStack.clear()
    }

    /**
     * 根据指定类名获取Activity
     */
    fun getActivity(cls: Class<*>): Activity? {
        activityStack.forEach {
            if (it.javaClass == cls) {
                return it
            }
        }
        return null
    }

}
