/*
 * Shows the user's saved bank cards as a list of rows that slide open to reveal actions. Each row
 * shows a brand icon, the formatted card number and a status badge for default or expired cards.
 * Taps on the revealed set-default and delete buttons send the card's id to the optional
 * CardModifyListener. The adapter reads the given items list and never changes it, so the caller
 * must notify it after editing that list.
 */
package com.lordavio.switzerland.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.CardEntity
import com.lordavio.switzerland.ui.adapter.callback.CardModifyListener
import com.lordavio.switzerland.utils.CardUtils
import com.jalnolio.library_common.slipe.SlideSwapAction
import com.jalnolio.library_common.utils.StrUtil
import com.stripe.android.model.CardBrand

/**
 * description：Card列表适配器
 */
class CardListAdapter(
    val context: Context,
    val items: MutableList<CardEntity>,
    private val modifyListener: CardModifyListener?
) : RecyclerView.Adapter<CardListAdapter.CardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_item_card, parent, false)
        return CardViewHolder(view)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = items[position]

        if (!StrUtil.isEmpty(item.bankName)) {
            // The brand string is turned into a Stripe CardBrand and its icon is used; a missing
            // bank name falls back to the Unknown brand icon.
            holder.ivBrand.setImageResource(CardUtils.getFromBrandStr(item.bankName).icon)
        } else {
            holder.ivBrand.setImageResource(CardBrand.Unknown.icon)
        }
        holder.tvCardNum.text = StrUtil.showCardNormal(item.bankNo)
        // Only a value of exactly 1 counts as default; any other value hides the badge but keeps
        // its space, since INVISIBLE still takes up layout room.
        if (item.isDefaulted == 1) {
            holder.ivDefault.visibility = View.VISIBLE
            holder.ivDefault.setImageResource(R.mipmap.ic_card_default)
        } else {
            holder.ivDefault.visibility = View.INVISIBLE
        }
        // The expired check runs after the default check, so it wins: a card that is both default
        // and expired shows only the expire icon.
        if (item.expire) {
            holder.ivDefault.visibility = View.VISIBLE
            holder.ivDefault.setImageResource(R.mipmap.ic_card_expire)
        }
        // Listeners are set again on every bind, so a recycled holder always reports the id of the
        // card it currently shows; with a null listener the taps do nothing.
        holder.tvSet.setOnClickListener { modifyListener?.setDefault(item.id) }
        holder.tvDelete.setOnClickListener { modifyListener?.delete(item.id) }
    }


    /**
     * Gives the slide helper the front content view and the width of the hidden action area it may
     * reveal.
     */
    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view), SlideSwapAction {

        val ivBrand: ImageView = view.findViewById(R.id.iv_brand)
        val tvCardNum: TextView = view.findViewById(R.id.tv_cardNo)
        val llContent: LinearLayout = view.findViewById(R.id.ll_info)

        val tvSet: TextView = view.findViewById(R.id.card_bt_set)
        val tvDelete: TextView = view.findViewById(R.id.card_bt_delete)
        val ivDefault: ImageView = view.findViewById(R.id.iv_default)

        /**
         * Container of the set-default and delete buttons behind the row; its measured width is
         * the reveal distance.
         */
        val llSile: LinearLayout = view.findViewById(R.id.ll_sile)

        /**
         * Setting this to false makes getActionWidth report 0, so no action area is offered for
         * this row.
         */
        var canOpen = true

        override fun ItemView(): View {
            return llContent
        }


        override fun getActionWidth(): Float {
            return if (canOpen) {
                llSile.width.toFloat()
            } else {
                0f
            }
        }


    }


}
