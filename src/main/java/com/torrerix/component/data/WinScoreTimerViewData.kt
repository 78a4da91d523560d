/*
 * Holds optional image URLs for a timer view's start, stop and refresh buttons, on top of
 * BaseJsonViewData.
 */
package com.torrerix.component.data

import unnamed.StringCipherUtil

data class WinScoreTimerViewData (

    /**
     * startBtnImgUrl : 按钮背景
     * stopBtnImgUrl : 按钮背景
     * freshBtnImgUrl : 重新计算按钮
     */
    var startBtnImgUrl: String? = "",
    var stopBtnImgUrl: String? = "",
    var freshBtnImgUrl: String? = ""

): BaseJsonViewData() {
    /**
     * Joins encoded labels with the start, stop and refresh URLs in that order; a null URL prints
     * as null.
     */
    override fun toString(): String {
        return "${StringCipherUtil.encode("")}$startBtnImgUrl${StringCipherUtil.encode("")}" +
                "$stopBtnImgUrl${StringCipherUtil.encode("")}$freshBtnImgUrl)"
    }
}
