package com.valmefen.dong

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.valmefen.dong.notified.receiver.LingDongNotifyReceiver

import unnamed.StringCipherUtil

/** Entry of the LingDong notification and widget module: the Application hands itself and the page that notifications open. */
class LingDongSdk {

    companion object {
        private var application: Application? = null
        private var targetActivity: Class<*>? = null

        @JvmStatic
        fun init(application: Application, targetActivityClass: Class<*>) {
            this.application = application
            this.targetActivity = targetActivityClass
            startNotifyTimer(application)
        }

        /** The timer whose broadcast LingDongNotifyReceiver answers with the daily notification (shown once a day). */
        private fun startNotifyTimer(context: Context) {
            val intent = Intent(context, LingDongNotifyReceiver::class.java).setAction(StringCipherUtil.encode(""))
            val timer = PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setInexactRepeating(
                AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR, timer
            )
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
