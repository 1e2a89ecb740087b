/*
 * Single-choice state for a RecyclerView: bind draws a row from the stored index, and click moves
 * the index and redraws the old and new rows, both through HandleStateChange.stateChange.
 */
package com.jalnolio.library_common.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnolio.library_common.R

/**
 * One checked row at most; `check` is the row checked at first (-1: none).
 * @param isHide true hides the check box (R.id.sheet_item_box) of the rows that are not checked
 */
class SingleCheckHelper(
    handle: HandleStateChange,
    private val recyclerView: RecyclerView,
    private var check: Int,
    private val isHide: Boolean = false
) : CheckHelper(handle) {

    /** Shows the row's state when the adapter binds it. */
    fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        show(holder, position == check)
    }

    /** The row at position was clicked. */
    fun click(holder: RecyclerView.ViewHolder, position: Int) {
        val old = check
        check = position
        // With check 2 and a click on 5, row 2 is drawn unchecked if it is on screen; if it has
        // scrolled away, bind draws it unchecked later, because check is now 5.
        if (old != position) recyclerView.findViewHolderForAdapterPosition(old)?.let { show(it, false) }
        show(holder, true)
        handle.clickWhich(position)
    }

    private fun show(holder: RecyclerView.ViewHolder, checked: Boolean) {
        handle.stateChange(holder, checked)
        if (isHide) {
            holder.itemView.findViewById<View>(R.id.sheet_item_box)?.visibility = if (checked) View.VISIBLE else View.INVISIBLE
        }
    }
}
