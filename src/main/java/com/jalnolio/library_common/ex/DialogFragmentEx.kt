/*
 * Asks the shared FragmentDialogManager instance to remove this dialog, popping it from the
 * manager's stack.
 */
package com.jalnolio.library_common.ex

import androidx.fragment.app.DialogFragment
import com.jalnolio.library_common.base.FragmentDialogManager

/**
 * DialogFragment 扩展方法
 */

/**
 * 弹窗出栈
 */
fun DialogFragment.dismissStack() {
    FragmentDialogManager.getInstance().remove(this)
}
