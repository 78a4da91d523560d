package com.valmefen.dong.notified.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.valmefen.dong.notified.LingDongNotifiedModule
import com.valmefen.dong.start.activity.LingDongTempActivity

import unnamed.StringCipherUtil

/** Posts the module's daily notification and answers whether a posted one is still shown. */
class LingDongNotifiedHelper {

    fun getChannelId(context: Context, channelName: String): String = context.packageName + channelName

    /** Calls back with true when a notification whose extras carry this style is still in the shade. */
    fun checkNotifiedShown(context: Context, style: String, callback: (Boolean) -> Unit) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && manager.activeNotifications.any {
            it.notification.extras.getString(StringCipherUtil.encode("")) == style
        }
        callback.invoke(shown)
    }

    companion object {
        private const val NOTIFY_ID = 1943

        @JvmStatic
        val instance: LingDongNotifiedHelper by lazy { LingDongNotifiedHelper() }

        /** Shows the daily notification; a click opens the trampoline page, which forwards to the start page. */
        @JvmStatic
        fun showNotification(context: Context, fromTimer: Boolean) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelName = StringCipherUtil.encode("")
            val channelId = instance.getChannelId(context, channelName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            val intent = Intent(context, LingDongTempActivity::class.java)
            intent.putExtra(StringCipherUtil.encode(""), fromTimer)
            val pendingIntent = PendingIntent.getActivity(
                context, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val extras = Bundle()
            extras.putString(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
            val notification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(LingDongNotifiedModule.instance.get().getSmallIcon())
                .setContentTitle(StringCipherUtil.encode(""))
                .setContentText(StringCipherUtil.encode(""))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setExtras(extras)
                .build()
            manager.notify(NOTIFY_ID, notification)
        }
    }
}
