/*
 * Animates a money amount from a start value up to twice that value over three seconds. Each frame
 * passes the current amount to a callback, and doubleEnd runs once the animator ends.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator

object MoneyAnimator {
    private var animator: ValueAnimator? = null
    var currentMoney = 0f

    fun startAnimation(
        startMoney: Float,
        callback: (Float) -> Unit,
        doubleEnd: () -> Unit
    ) {
        // Animates a 0 to 1 fraction that is mapped onto the amount range in the update listener.
        animator = ValueAnimator.ofFloat(0f, 1f)
        var money = 0f
        // The target is double the start, e.g. startMoney 5 gives currentMoney 10.
        currentMoney = startMoney * 2
        animator?.duration = 3000L // 设置动画持续时间
        animator?.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            // With start 5 and target 10, a fraction of 0.5 gives 5 + (10 - 5) * 0.5 = 7.5.
            money = startMoney + (currentMoney - startMoney) * animatedValue
            callback.invoke(money)
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Android also calls onAnimationEnd after cancel(), so doubleEnd runs in that case
            // too.
            override fun onAnimationEnd(animation: Animator) {
                doubleEnd.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator?.start()
    }

}
