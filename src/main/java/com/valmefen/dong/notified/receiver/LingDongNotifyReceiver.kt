/*
 * Dispatches broadcasts by action. One action is ignored. The other shows a timer-triggered
 * notification when the stored time is not today, then records the current time in BallStateStore,
 * logs the outcome and sends a tracking event. Any other action does nothing.
 */
package com.valmefen.dong.notified.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.notified.helper.LingDongNotifiedHelper
import com.relax.game.utils.util.DateTimeUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.BallStateStore
import unnamed.EventTracker
import unnamed.StringCipherUtil

class LingDongNotifyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Lets the analytics SDK record the broadcast before any handling runs.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        Log.e(StringCipherUtil.encode(""),
            "${StringCipherUtil.encode("")}${intent?.action}")
        when (intent?.action) {
            StringCipherUtil.encode("") -> {
            }
            
            StringCipherUtil.encode("") -> {
                val lastFloatTime = BallStateStore.getOffsetMillis()
                // 上次显示时间满足条件时不再显示通知
                if (!DateTimeUtil.isToday(lastFloatTime)) {
                    // Uses the SDK's context, because the receiver's own context parameter is
                    // nullable.
                    LingDongNotifiedHelper.showNotification(
                        LingDongSdk.getContext(),
                        fromTimer = true
                    )
                    // Stores the moment of showing as wall-clock milliseconds.
                    BallStateStore.setTimeMillis(System.currentTimeMillis())
                    Log.e(StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""))
                    EventTracker.trackStatus(StringCipherUtil.encode(""), "")
                } else {
                    Log.e(StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""))
                }
            }
            else -> {

            }
        }
    }



}
