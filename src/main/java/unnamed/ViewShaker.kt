/*
 * Starts two endlessly repeating property animations on a view and provides separate debouncers
 * for clicks and taps. The animators and last-event times live in this singleton, so every caller
 * in the process shares them.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import unnamed.StringCipherUtil.encode

object ViewShaker {

    private const val CLICK_INTERVAL_MS = 500L

    private var firstAnimator = ObjectAnimator()
    private var secondAnimator = ObjectAnimator()
    private var lastClickTime: Long = 0
    private var lastTapTime: Long = 0

    fun shake(view: View, context: Context) {
        val property = encode("")
        // Amplitudes of 10 and 20 are converted to pixels; each animation goes from 0 to its peak
        // and back to 0.
        val shakeByPx1 = DimensionUtils.toPx(context, 10)
        val shakeByPx2 = DimensionUtils.toPx(context, 20)

        firstAnimator = ObjectAnimator.ofFloat(
            view,
            property,
            0f,
            shakeByPx1,
            0f
        )

        secondAnimator = ObjectAnimator.ofFloat(
            view,
            encode(""),
            0f,
            shakeByPx2,
            0f
        )

        firstAnimator.duration = 1100
        // A repeat count of -1 is ValueAnimator.INFINITE, so the animation runs until it is
        // cancelled.
        firstAnimator.repeatCount = -1
        firstAnimator.repeatMode = ObjectAnimator.RESTART

        secondAnimator.duration = 1100
        secondAnimator.repeatCount = -1
        secondAnimator.repeatMode = ObjectAnimator.RESTART

        firstAnimator.start()
        secondAnimator.start()
    }

    fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // A click within 500 ms of the last accepted one is rejected and does not move the
        // timestamp. For example, with a click accepted at 1000 ms, one at 1300 ms is rejected and
        // one at 1600 ms is accepted.
        return if (currentTime - lastClickTime < CLICK_INTERVAL_MS) {
            true
        } else {
            lastClickTime = currentTime
            false
        }
    }

    /**
     * Keeps its own timestamp, so taps and clicks do not debounce each other.
     */
    fun isRapidTap(): Boolean {
        val currentTime = System.currentTimeMillis()
        return if (currentTime - lastTapTime < CLICK_INTERVAL_MS) {
            true
        } else {
            lastTapTime = currentTime
            false
        }
    }
}
