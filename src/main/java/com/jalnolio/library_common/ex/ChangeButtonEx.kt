/*
 * Extensions that give ChangeButton the shared look: the shadow follows the enabled state, with a
 * fixed blue palette, a 4dp radius and white text.
 */
package com.jalnolio.library_common.ex

import android.graphics.Color
import com.jalnolio.library_common.utils.ConvertUtils
import com.jalnolio.library_common.widget.ChangeButton

fun ChangeButton.setCommonBtnEnable(enable: Boolean) {
    setIsShowShadow(enable)
    isEnabled = enable
}

fun ChangeButton.setCommonBtnAttributes(isCommon: Boolean) {
    // When false is passed, nothing changes.
    if (isCommon){
        setBgColor(Color.parseColor("#2B82F6"), false)
        disableColor = Color.parseColor("#81B5FA")
        bgPressColor = Color.parseColor("#2972D3")
        setRound(ConvertUtils.dp2px(4f))
        textColor = Color.WHITE
    }
}
