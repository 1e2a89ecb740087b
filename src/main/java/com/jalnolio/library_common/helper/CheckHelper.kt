/*
 * Base for list check helpers: subclasses keep which rows are checked and report each drawn state
 * and each click through the HandleStateChange they hold.
 */
package com.jalnolio.library_common.helper

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the checked state of a list's rows; the caller draws the state and hears of clicks
 * through HandleStateChange.
 */
abstract class CheckHelper(protected val handle: HandleStateChange) {

    interface HandleStateChange {
        fun stateChange(holder: RecyclerView.ViewHolder, check: Boolean)
        fun clickWhich(position: Int)
    }
}
