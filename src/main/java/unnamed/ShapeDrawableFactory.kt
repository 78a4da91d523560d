/*
 * Builds GradientDrawable backgrounds in code: a solid fill, a linear multi-color gradient, or a
 * bare 1-pixel outline, each set up on a fresh instance with corner radius and stroke.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

object ShapeDrawableFactory {

    fun createSolid(
        color: Int = Color.WHITE, radius: Float = 0f,
        strokeWidth: Int = 0, strokeColor: Int = Color.WHITE
    ): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
            setStroke(strokeWidth, strokeColor)
        }
    }

    fun createGradient(
        colors: IntArray, radius: Float = 0f,
        strokeWidth: Int = 0, strokeColor: Int = Color.WHITE,
        type: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ): GradientDrawable {
        // The orientation sets the direction the colors run, left to right by default.
        return GradientDrawable(type, colors).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setStroke(strokeWidth, strokeColor)
        }
    }

    // 创建线条
    fun createStroke(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            // No fill color is set here, only the 1-pixel outline.
            setStroke(1, color)
        }
    }
}
