/*
 * Loops a two-frame tip animation while activity.isTipsPlaying stays true and the coroutine is
 * active. Each round shows the first image pair for 100 ms and then the second pair for 100 ms,
 * three times, and then waits 800 ms. The flag is checked again before each frame, so a stop
 * leaves the first pair shown.
 */
package com.torrerix.page_step.activity

import android.widget.ImageView
import android.widget.TextView
import com.torrerix.component.util.GlideUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// 两组提示图每 100ms 交替显示，共三次，然后停顿 800ms 再重复
suspend fun CoroutineScope.startTips(activity: AudioActivity, view:ImageView, itemIv:TextView) {
    while (activity.isTipsPlaying && isActive) {
        repeat(3) {
            if (activity.isTipsPlaying && isActive) {
                // Loads touch views, so they switch to Main, while the delays run on the caller's
                // dispatcher.
                withContext(Dispatchers.Main) {
                    GlideUtils.load(activity.labelText, view)
                    GlideUtils.load(activity.secondTipKey, itemIv)
                }
                delay(100)
                if (activity.isTipsPlaying && isActive) {
                    withContext(Dispatchers.Main) {
                        GlideUtils.load(activity.tipImageUrl, view)
                        GlideUtils.load(activity.tipLabel, itemIv)
                    }
                    delay(100)
                } else {
                    GlideUtils.load(activity.labelText, view)
                    GlideUtils.load(activity.secondTipKey, itemIv)
                }
            } else {
                GlideUtils.load(activity.labelText, view)
                GlideUtils.load(activity.secondTipKey, itemIv)
            }
        }
        if (activity.isTipsPlaying) {
            delay(800)
        }
    }
}
