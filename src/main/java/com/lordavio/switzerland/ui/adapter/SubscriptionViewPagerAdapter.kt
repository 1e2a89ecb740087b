/*
 * Pages a list of subscription options as cards in a ViewPager and marks the first option selected
 * when the adapter is built. Each page inflates a data-bound item view. It draws the selected or
 * normal look from the item's isCheck flag and caches the page's binding by position. Tapping a
 * card restyles every cached binding so that only that position looks selected. It then passes the
 * tapped SubInfo to action.
 */
package com.lordavio.switzerland.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.LayoutItemSubscriptionBinding
import com.lordavio.switzerland.entities.SubInfo
import com.lordavio.switzerland.ex.isVisible
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.LogUtils

class SubscriptionViewPagerAdapter(
    var context: Context,
    var data: MutableList<SubInfo>,
    var action: (SubInfo) -> Unit = {}
) :
    PagerAdapter() {

    // Holds the bindings of pages created so far, indexed by page position. The click handler
    // walks this list to restyle all pages at once.
    private val list = mutableListOf<LayoutItemSubscriptionBinding>()

    init {
        // Only the first item is flagged here. Other items keep the isCheck value they arrive
        // with, and an empty list is left untouched.
        if (data.isNotEmpty()) {
            data[0].isCheck = true
        }
        list.clear()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page's root view itself as the key, so comparing the two
        // directly is enough.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: LayoutItemSubscriptionBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(container.context),
            R.layout.layout_item_subscription,
            container,
            false
        )
        val info = data[position]
        binding?.let {
            // binding variable id of the item data
            it.setVariable(2, data[position])
        }
        binding?.let {
            // A page created again for a position that is already cached replaces its old binding.
            // For example, once pages 0 and 1 exist, recreating page 0 overwrites list[0] and the
            // size stays 2.
            if (position < list.size) {
                list[position] = it
            } else {
                list.add(position, it)
            }
            it.rlContent.setBackgroundResource(
                if (info.isCheck) R.mipmap.ic_subscribe_select else R.mipmap.ic_subscribe_normal
            )
            it.ivSelect.isVisible(info.isCheck)
            it.rlContent.setThrottleListener {
                LogUtils.d("SubscriptionAdapter", "$position >>>>>>")
                // Example with three cached pages and a tap on position 1: index 1 gets the select
                // background and a visible tick, indexes 0 and 2 get the normal look, and action
                // is called once with data[1].
                list.forEachIndexed { index, item ->
                    LogUtils.d("SubscriptionAdapter2", "$position >>>>>> $index")
                    item.rlContent.setBackgroundResource(
                        if (index == position) R.mipmap.ic_subscribe_select else R.mipmap.ic_subscribe_normal
                    )
                    item.ivSelect.isVisible(index == position)
                    if (index == position) {
                        action.invoke(info)
                    }
                }
            }
        }
        // The same root view is added to the container and returned as the page key, which
        // destroyItem casts back to View to remove it.
        container.addView(binding!!.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
