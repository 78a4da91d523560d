/*
 * Builds an ARGB int from a hex string and a fractional alpha, and tints drawables.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.DrawableCompat

object ColorUtils2 {
    fun hexToColorWithAlpha(srcColor: String, alpha: Float): Int {
        var srcColor = srcColor
        // Keeps only the last six characters, so any alpha digits in the input are ignored;
        // shorter input throws.
        srcColor = StringCipherUtil.decode("") + srcColor.substring(srcColor.length - 6)

        val red = srcColor.substring(1, 3).toInt(16)
        val green = srcColor.substring(3, 5).toInt(16)
        val blue = srcColor.substring(5, 7).toInt(16)

        // Alpha in 0..1 scales to 0..255 by truncation, so 0.5 gives 127.
        return Color.argb((alpha * 255).toInt(), red, green, blue)
    }

    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? {
        if (drawable == null) return null
        val wrap = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrap, color)
        return wrap
    }
}
