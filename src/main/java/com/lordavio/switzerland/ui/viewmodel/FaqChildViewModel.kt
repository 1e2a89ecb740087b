/*
 * Turns one FAQ category into a list item that shows its own nested list of questions. The
 * constructor stores the category, picks an icon from the category type and copies the category's
 * questions into an observable list. Each question row is bound with this object as its click
 * listener, so a tap comes back to onClick and is handed on to the parent help-center view model
 * to load that question's details.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.lordavio.switzerland.BR
import com.lordavio.switzerland.R
import com.lordavio.switzerland.callback.FaqItemListener
import com.lordavio.switzerland.entities.FaqListRes
import com.lordavio.switzerland.entities.FaqSortRes
import com.jalnolio.library_common.base.ItemViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

class FaqChildViewModel(viewModel: HelpCenterViewModel, data: FaqSortRes) :
    ItemViewModel<HelpCenterViewModel>(viewModel), FaqItemListener {
    var observableList: ObservableList<FaqListRes> = ObservableArrayList()
    val observableField = ObservableField<FaqSortRes>()
    val drawableField = ObservableField<Drawable>()

    init {
        observableField.set(data)
        val iconMap = mapOf(
            1 to R.mipmap.ic_faq_rent,
            2 to R.mipmap.ic_faq_return,
            3 to R.mipmap.ic_faq_order,
            4 to R.mipmap.ic_faq_power_bank,
            5 to R.mipmap.ic_faq_charges,
            6 to R.mipmap.ic_faq_e_wallet,
            7 to R.mipmap.ic_faq_invite,
            8 to R.mipmap.ic_faq_account,
            9 to R.mipmap.ic_faq_others
        ).withDefault { R.mipmap.ic_faq_power_bank }

        // Index lookup returns null for a type outside 1–9 (e.g. 12), so the elvis picks the
        // power-bank icon in that case.
        drawableField.set((viewModel.context.getDrawable(iconMap[data.type] ?: R.mipmap.ic_faq_power_bank)))
        data.faqList.forEach {
            observableList.add(it)
        }
    }

    /**
     * Each question is bound as BR.chiidItem in layout_item_faq_sub, with this object passed as
     * BR.listener so row taps reach onClick.
     */
    var itemBinding: ItemBinding<FaqListRes> =
        ItemBinding.of<FaqListRes>(BR.chiidItem, R.layout.layout_item_faq_sub).bindExtra(BR.listener, this)

    override fun onClick(id: Int) {
        // The FAQ id goes to the shared parent view model, which owns the detail request.
        viewModel.getFaqDetail(id)
    }

}
