/*
 * Shows upgrade amount options in a RecyclerView as single-choice cards. Building the adapter
 * marks the first option checked and reports it through action at once, so the caller gets a
 * default before any row is drawn. Each bound row picks its background from isCheck. A tap
 * rewrites isCheck on every item, reports the tapped one and rebinds all rows.
 */
package com.lordavio.switzerland.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.LayoutUpgradeItemBinding
import com.lordavio.switzerland.entities.AmountArray
import com.jalnolio.library_common.ex.setThrottleListener

class UpgradeAdapter(var data: List<AmountArray>, var action: (AmountArray) -> Unit) :
    RecyclerView.Adapter<UpgradeAdapter.BindingHolder>() {

    init {
        if (data.isNotEmpty()) {
            data[0].isCheck = true
            // action runs inside the constructor, so anything it touches must already exist when
            // the adapter is created.
            action(data[0])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return BindingHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_upgrade_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val cardItem = data[position]
        holder.bindData(cardItem)
        holder.binding?.let {
            it.rlItem.setBackgroundResource(
                if (cardItem.isCheck) R.drawable.shape_upgrade_select
                else R.drawable.shape_upgrade_normal
            )
            it.rlItem.setThrottleListener {
                // Selection lives in the items' own isCheck flags. Items are compared with ==, so
                // every item equal to the tapped one is checked and gets its own action call. With
                // three distinct items, tapping the second leaves only that one true.
                data.forEach { item ->
                    if (item == cardItem) {
                        item.isCheck = true
                        action(cardItem)
                    } else {
                        item.isCheck = false
                    }
                }
                // Rebinding every row redraws the backgrounds of rows whose flag just changed.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = data.size

    inner class BindingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: LayoutUpgradeItemBinding? = null

        init {
            // Binds to the view inflated in onCreateViewHolder. While binding is null, bindData
            // and onBindViewHolder skip their work.
            binding = DataBindingUtil.bind(itemView)
        }

        fun bindData(card: AmountArray) {
            binding?.let {
                // binding variable id of the item data
                it.setVariable(2, card)
            }
        }
    }
}
