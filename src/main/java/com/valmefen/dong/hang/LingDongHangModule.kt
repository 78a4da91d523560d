package com.valmefen.dong.hang

import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.R
import com.valmefen.dong.data.LingDongBackNotifiedData
import com.valmefen.dong.data.LingDongHangData
import com.valmefen.dong.data.LingDongStyleData

import unnamed.StringCipherUtil

/** Settings of the floating ("hang") notifications: switches, default styles and texts, server styles. */
class LingDongHangModule {

    var hangEnabled = true
    var lowSuccessAllowed = true
    var styleDataList: List<LingDongStyleData> = emptyList()
    private val notifiedConfig = NotifiedConfig()

    fun get(): LingDongHangModule = this

    fun isHangEnabled(): Boolean = hangEnabled

    fun isLowSuccessAllowed(): Boolean = lowSuccessAllowed

    fun getStyleData(type: String): LingDongStyleData? = styleDataList.firstOrNull { it.moduleType == type }

    fun getNotifiedConfig(): NotifiedConfig = notifiedConfig

    fun getTargetActivityClass(): Class<*>? = LingDongSdk.targetActivityClass()

    class NotifiedConfig {
        private val hangDataList: List<LingDongHangData> = listOf(
            LingDongHangData(StringCipherUtil.encode(""), "", R.mipmap.img_notified_style_one),
            LingDongHangData(StringCipherUtil.encode(""), "", R.mipmap.img_notified_style_two)
        )
        private val backNotifiedList: List<LingDongBackNotifiedData> = listOf(
            LingDongBackNotifiedData(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
        )

        fun getHangDataList(): List<LingDongHangData> = hangDataList

        fun getBackNotifiedList(): List<LingDongBackNotifiedData> = backNotifiedList
    }

    companion object {
        @JvmStatic
        val instance: LingDongHangModule by lazy { LingDongHangModule() }
    }
}
