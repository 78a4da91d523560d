package com.valmefen.dong

import android.app.Application
import android.content.Context

/** Entry of the LingDong notification and widget module: the Application hands itself and the page that notifications open. */
class LingDongSdk {

    companion object {
        private var application: Application? = null
        private var targetActivity: Class<*>? = null

        @JvmStatic
        fun init(application: Application, targetActivityClass: Class<*>) {
            this.application = application
            this.targetActivity = targetActivityClass
        }

        @JvmStatic
        fun getApplication(): Application =
            application ?: throw IllegalStateException(LingDongSdk::class.java.simpleName)

        @JvmStatic
        fun getContext(): Context = getApplication().applicationContext

        /** The module asks its server for configuration only once the app has set it up. */
        @JvmStatic
        fun canRequest(): Boolean = application != null

        @JvmStatic
        fun targetActivityClass(): Class<*>? = targetActivity
    }
}
