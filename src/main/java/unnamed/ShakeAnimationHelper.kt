package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator

object ShakeAnimationHelper {
    private var animator: ObjectAnimator? = null
    fun startShake(view: View, context: Context) {
        animator = ObjectAnimator.ofFloat(
            view,
            StringCipherUtil.encode(""),
            0F, DimensionUtils.dpToPx(context, 10).toFloat(), 0F, -DimensionUtils.dpToPx(context, 10).toFloat(), 0F)
        animator?.interpolator = LinearInterpolator()
        animator?.duration = 3000
        animator?.repeatMode = ValueAnimator.RESTART
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.start()
    }
    fun stopShake() {
        animator?.removeAllListeners()
        animator?.end()
    }
}
