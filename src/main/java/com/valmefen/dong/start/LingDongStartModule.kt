package com.valmefen.dong.start

import android.content.Intent

import com.valmefen.dong.LingDongSdk

/** Names the page that notification and widget clicks open: the app's launcher page. */
class LingDongStartModule {

    fun get(): LingDongStartModule = this

    fun getLaunchIntent(newTask: Boolean): Intent? {
        val context = LingDongSdk.getContext()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    companion object {
        @JvmStatic
        val instance: LingDongStartModule by lazy { LingDongStartModule() }
    }
}
