package unnamed

import android.animation.Animator
import android.view.View

/** Makes the animators that play on a view (SlideUpAnimator, FadeAnimation). */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator>
}
