/*
 * Callback to delete or cancel an order by id, or to pay it by number and amount.
 */
package com.lordavio.switzerland.ui.adapter.callback

interface FamilyClickListener {

    /**
     * 删除或取消订单
     */
    fun delete(id: Int)

    /**
     *  支付订单
     *  @orderNo 订单号
     */
    fun payOrder(id: Int, orderNo: String, amount: Double)
}
