package unnamed

import android.content.Context

/**
 * The dp and sp sizes that the views ask for, in pixels. The dp conversion stands in
 * ScreenUtils2.dpToPx; the callers name it in several forms.
 */
object DimensionUtils {
    fun dpToPx(context: Context, dp: Int): Int = ScreenUtils2.dpToPx(context, dp.toFloat())

    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp)

    fun dip2px(context: Context, dp: Int): Int = dpToPx(context, dp)

    fun dp(context: Context, dp: Int): Int = dpToPx(context, dp)

    fun toPx(context: Context, dp: Int): Float = dpToPx(context, dp).toFloat()

    fun sp(context: Context, sp: Int): Int =
        (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
