/*
 * Supplies one animator that slides a view up into place from one measured height below.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * @Describe 自定义动画
 */
class SlideUpAnimator : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        // Uses measuredHeight, so the view must be measured first; a height of zero gives no
        // motion.
        val animator = ObjectAnimator.ofFloat(view,"translationY", view.measuredHeight.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf<Animator>(animator)
    }
}
