package com.valmefen.dong.start.helper

import android.content.Intent

import com.valmefen.dong.start.LingDongStartModule

object LingDongStartPageHelper {

    fun getLaunchIntent(): Intent? = LingDongStartModule.instance.get().getLaunchIntent(false)
}
