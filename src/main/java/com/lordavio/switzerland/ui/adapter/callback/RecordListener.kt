/*
 * Callback with the merchant listener's shape: a merchant result or map navigation to it.
 */
package com.lordavio.switzerland.ui.adapter.callback

import com.lordavio.switzerland.entities.MerchantInfo

interface RecordListener {

    fun onResult(merchant: MerchantInfo)

    /**
     * 地图导航
     */
    fun onMapGo(merchant: MerchantInfo)
}
