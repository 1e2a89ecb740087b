/*
 * Lists payment cards with a fixed add-card row at position 0 and keeps at most one card selected.
 * The constructor inserts the add-card entry into the caller's list, and update keeps that same
 * entry at the front of each new list. Tapping a card toggles it, clears all others and reports
 * the new state through action. The selected card and its payType can then be read with
 * getSelectItem and getCheckPayType.
 */
package com.lordavio.switzerland.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.LayoutItemPayBinding
import com.lordavio.switzerland.entities.Card
import com.lordavio.switzerland.ex.isVisible
import com.jalnolio.library_common.ex.setThrottleListener

class PayMethodAdapter(
  var data: MutableList<Card>,
  var addCardAction: () -> Unit,
  val action: (Boolean) -> Unit
) :
  RecyclerView.Adapter<PayMethodAdapter.BindingHolder>() {

  var bindingList = mutableListOf<LayoutItemPayBinding>()

  init {
    // Inserts into the list passed in, so the caller's list also gains this entry at index 0.
    data.add(0, Card(0, R.mipmap.ic_pay_add_card, ""))
  }

  /**
   * Takes the add-card entry from the old list, puts it at the front of the new list (changing the
   * caller's list), then copies that list into data.
   */
  fun update(list: MutableList<Card>) {
    bindingList.clear()
    list.add(0, data.get(0))
    data.clear()
    data.addAll(list)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
    return BindingHolder(
      LayoutInflater.from(parent.context)
        .inflate(
          R.layout.layout_item_pay,
          parent,
          false
        )
    )
  }


  override fun onBindViewHolder(holder: BindingHolder, position: Int) {
    val card = data[position]
    holder.bindData(card)
    holder.binding?.run {
      ivAdd.setImageResource(card.icon)
      rlContent.setBackgroundResource(R.mipmap.ic_bg_pay_add)

      ivSelect.isVisible(false)
      // Row 0 keeps the add-card background and no tick; card rows show the selected or normal
      // background.
      if (position != 0) {
        rlContent.setBackgroundResource(
          if (card.isCheck) R.mipmap.ic_bg_pay_select
          else R.drawable.shape_stroke_pay_normal
        )
        ivSelect.isVisible(card.isCheck)
        // For payType 0 the name is shown after a masked number prefix; other pay types show the
        // name as it is.
        if (card.payType == 0) {
          tvNamePay.text = "**** **** **** ${card.name}"
        } else {
          tvNamePay.text = card.name
        }
      }

      // Example with rows [add, A, B] and A selected: tapping B clears A, sets B and calls
      // action(true); tapping B again clears it, calls action(false) and leaves nothing selected.
      rlContent.setThrottleListener {
        if (position == 0) {
          addCardAction()
        } else {
          data.forEach {
            when (it) {
              card -> {
                it.isCheck = !card.isCheck
                action(it.isCheck)
              }

              else -> {
                it.isCheck = false
              }
            }
          }
          notifyDataSetChanged()
        }
      }
      bindingList.add(this)
    }
  }


  /**
   * Returns the first checked entry, or null when nothing is checked.
   */
  fun getSelectItem(): Card? {
    data.forEach {
      if (it.isCheck) {
        return it
      }
    }
    return null
  }

  /**
   * Returns -1 when no entry is checked, so callers can tell that no pay type is chosen.
   */
  fun getCheckPayType(): Int {
    data.listIterator().forEach {
      if (it.isCheck) {
        return it.payType
      }
    }
    return -1
  }

  override fun getItemCount(): Int = data.size

  inner class BindingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var binding = DataBindingUtil.bind<LayoutItemPayBinding>(itemView)

    fun bindData(data: Card) {
      // variable id 2 is the layout's card item variable
      binding?.setVariable(2, data)
    }
  }

}
