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

    /** Shows the row's state when the adapter binds it. */
    abstract fun bind(holder: RecyclerView.ViewHolder, position: Int)

    /** The row at position was clicked. */
    abstract fun click(holder: RecyclerView.ViewHolder, position: Int)
}
