/*
 * Adapter for the rows of a sheet dialog that inflates the given item layout for every row with
 * the activity's inflater. The texts come from the SheetData at that position.
 * SingleCheckHelper.bind draws the checked look, and a click goes to SingleCheckHelper.click,
 * which moves the check and reports the row.
 */
package com.jalnolio.library_common.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jalnolio.library_common.R
import com.jalnolio.library_common.helper.SheetData
import com.jalnolio.library_common.helper.SingleCheckHelper

/**
 * Rows of a sheet dialog: the title in R.id.sheet_item_name and, where the item layout has
 * R.id.sheet_item_desc, the description (hidden when empty). Checking and clicks go to the helper.
 */
class BottomSheetAdapter(
    private val helper: SingleCheckHelper,
    private val data: List<SheetData>,
    private val activity: Activity,
    @LayoutRes private val itemLayout: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(itemLayout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // The safe calls let an item layout leave out either view without failing.
        holder.itemView.findViewById<TextView>(R.id.sheet_item_name)?.text = item.title
        holder.itemView.findViewById<TextView>(R.id.sheet_item_desc)?.apply {
            text = item.description
            visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        helper.bind(holder, position)
        // adapterPosition is read when the click happens, so a row rebound at another position
        // reports the new one.
        holder.itemView.setOnClickListener { helper.click(holder, holder.adapterPosition) }
    }

    override fun getItemCount() = data.size
}
