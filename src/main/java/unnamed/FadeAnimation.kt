/*
 * Builds one animator that fades a view's alpha from a start value up to fully opaque at a steady
 * rate over 300 milliseconds.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimation @JvmOverloads constructor(
    private val from: Float = defaultFrom,
) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(
            view, "alpha",
            from, 1f
        ).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf(animator)
    }

    companion object {
        private const val defaultFrom = 0f
    }
}
