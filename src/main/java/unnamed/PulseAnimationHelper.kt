/*
 * Runs endless pulse animations on views: each startPulse creates two ObjectAnimators on the given
 * view, each cycling 0.8 → 1 → 0.8 over 1000 ms and restarting forever. It records both so that
 * cancelAll can stop every animator started so far.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View

object PulseAnimationHelper {
    private val animators = mutableListOf<ObjectAnimator>()
    private val pulseAnimators = mutableListOf<ObjectAnimator>()

    fun startPulse(view: View) {
        val firstAnimator = ObjectAnimator.ofFloat(view, StringCipherUtil.encode(""), 0.8f,1f,0.8f)
        val secondAnimator = ObjectAnimator.ofFloat(view, StringCipherUtil.encode(""), 0.8f,1f,0.8f)
        animators.add(firstAnimator)
        pulseAnimators.add(secondAnimator)
        firstAnimator.duration = 1000
        secondAnimator.duration = 1000
        firstAnimator.repeatMode = ObjectAnimator.RESTART
        firstAnimator.repeatCount = ObjectAnimator.INFINITE
        secondAnimator.repeatMode = ObjectAnimator.RESTART
        secondAnimator.repeatCount = ObjectAnimator.INFINITE
        firstAnimator.start()
        secondAnimator.start()
    }

    /**
     * Cancels the animators but keeps them in both lists, so a later call cancels them again.
     */
    fun cancelAll() {
        animators.forEach { it.cancel() }
        pulseAnimators.forEach { it.cancel() }
    }
}
