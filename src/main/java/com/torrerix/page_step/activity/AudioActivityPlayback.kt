/*
 * Waits five seconds, then releases the activity's player on the main thread unless the coroutine
 * was cancelled meanwhile.
 */
package com.torrerix.page_step.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun releasePlayerAfterDelay(activity: AudioActivity) {
    delay(5000)
    withContext(Dispatchers.Main) {
        if (isActive) {
            AudioActivity.callReleasePlayer(activity)
        }
    }
}
