package com.valmefen.dong.notified

import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.R

/** Settings of the module's notifications: the page they open and their small icon. */
class LingDongNotifiedModule {

    fun get(): LingDongNotifiedModule = this

    fun getActivityClass(): Class<*>? = LingDongSdk.targetActivityClass()

    fun getSmallIcon(): Int = R.mipmap.ic_launcher

    companion object {
        @JvmStatic
        val instance: LingDongNotifiedModule by lazy { LingDongNotifiedModule() }
    }
}
