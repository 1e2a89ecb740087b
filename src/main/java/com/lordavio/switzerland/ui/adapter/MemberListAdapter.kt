/*
 * Lists family members with avatar, name, relation and a payment status line, in rows that slide
 * open to a delete button. The status line is chosen in a fixed order: renting, then unpaid, then
 * paid total. When the list is not on the main page the status line and unpaid button are hidden,
 * and the pay tap does nothing. Pay and delete taps go to the optional FamilyClickListener.
 * refreshData replaces the shared items list in place and redraws every row.
 */
package com.lordavio.switzerland.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allen.library.CircleImageView
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.FamilyBean
import com.lordavio.switzerland.ui.adapter.callback.FamilyClickListener
import com.jalnolio.library_common.slipe.SlideSwapAction
import com.jalnolio.library_common.utils.MathUtil
import com.bumptech.glide.Glide

class MemberListAdapter(
    val context: Context,
    val isMain:Boolean,
    val items: MutableList<FamilyBean>,
    private val modifyListener: FamilyClickListener?
) :
    RecyclerView.Adapter<MemberListAdapter.MemberHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_item_family, parent, false)
        return MemberHolder(view)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val item = items[position]
        val icon = item.icon
        // Glide loads the image as a bitmap into the circular view and shows the default avatar
        // while loading or on error; no load is started when icon is null.
        if (icon != null) {
            Glide.with(context)
                .asBitmap()
                .load(icon)
                .placeholder(R.mipmap.ic_avatar)
                .error(R.mipmap.ic_avatar)
                .into(holder.ivAvatar)
        }
        holder.tvName.text = item.nickName
        holder.tvRelation.text = item.relation

        // The branches are tried in order, so renting takes precedence: a renting member with
        // unpaidAmount 30 still gets a white border, a hidden unpaid button and the renting text.
        when {
            item.isRent -> {//当前家庭正在出租
                holder.tvUnPaid.visibility = View.INVISIBLE
                holder.ivAvatar.setBorderColor(context.resources.getColor(R.color.white))
                holder.tvContent.text = context.getString(R.string.FamilyList_Page_Renting)
            }

            // Any positive unpaid amount draws the avatar border in the alert color and shows the
            // unpaid button.
            item.unpaidAmount>0 -> {
                holder.ivAvatar.setBorderColor(context.resources.getColor(R.color.color_f65978))
                holder.tvUnPaid.visibility = View.VISIBLE
                holder.tvContent.text = context.getText(R.string.FamilyList_Page_UnPaidTx)
            }

            else -> {
                holder.ivAvatar.setBorderColor(context.resources.getColor(R.color.white))
                holder.tvUnPaid.visibility = View.INVISIBLE
                // The paid amount is rounded by MathUtil and placed into the localized format
                // string from resources.
                holder.tvContent.text =
                    String.format(
                        context.getString(R.string.FamilyList_Page_PaidAmount),
                        MathUtil.round(item.paidAmount)
                    )
            }
        }

        // This runs after the status branches and overrides their visibility, so off the main page
        // both views stay hidden whatever the payment state.
        if (!isMain){//非主页面
            holder.tvContent.visibility=View.INVISIBLE
            holder.tvUnPaid.visibility=View.INVISIBLE
        }
        holder.tvUnPaid.setOnClickListener {
            if(isMain){//主页面
                // Payment is only requested when an order number exists; a null orderNo makes the
                // tap do nothing.
                item.orderNo?.let { orderNo->
                    modifyListener?.payOrder(item.id,orderNo,item.unpaidAmount)
                }

            }
        }
        // Delete is reported by member id on every page, unlike pay.
        holder.tvDelete.setOnClickListener { modifyListener?.delete(item.id) }
    }


    class MemberHolder(view: View) : RecyclerView.ViewHolder(view),
        SlideSwapAction {
        val ivAvatar: CircleImageView = view.findViewById(R.id.iv_avatar)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvRelation: TextView = view.findViewById(R.id.tv_relation)
        val tvUnPaid: TextView = view.findViewById(R.id.tv_unpaid)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val llContent: LinearLayout = view.findViewById(R.id.ll_family)
        val tvDelete: TextView = view.findViewById(R.id.family_bt_delete)
        val llSile:LinearLayout= view.findViewById(R.id.ll_sile)

        var canOpen=true
        override fun ItemView(): View {
            return llContent
        }


        /**
         * Reports how far the row may slide: the width of the hidden delete area, or 0 when
         * canOpen is false.
         */
        override fun getActionWidth(): Float {
            return if (canOpen)  {
                llSile.width.toFloat()
            } else {
                 0f
            }
        }


    }


    /**
     * Empties the adapter's own list and copies in the new entries, so a null or empty argument
     * leaves the list empty; notifyDataSetChanged then rebinds all rows.
     */
    fun refreshData(datas: MutableList<FamilyBean>) {
        items.clear()
        if (!datas.isNullOrEmpty()) {
            items.addAll(datas)
        }
        notifyDataSetChanged()
    }

}
