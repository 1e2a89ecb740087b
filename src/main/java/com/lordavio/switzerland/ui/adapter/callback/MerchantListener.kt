/*
 * Callback passing a chosen merchant back, or asking for map navigation to it.
 */
package com.lordavio.switzerland.ui.adapter.callback

import com.lordavio.switzerland.entities.MerchantInfo

interface MerchantListener {

    fun onResult(merchant: MerchantInfo)

    /**
     * 地图导航
     */
    fun onMapGo(merchant: MerchantInfo)
}
