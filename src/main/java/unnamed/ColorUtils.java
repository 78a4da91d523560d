/*
 * Static helpers for packed ARGB int colors: hex formatting, replacing or scaling alpha, and
 * linear per-channel blending between two colors.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.math.MathUtils;

public class ColorUtils {

    public static String colorToHexString(@ColorInt int color) {
        // %08X prints all 32 bits as unsigned hex, for example 0x80FF0000 becomes "#80FF0000".
        String hexString = String.format("#%08X", color);
        return hexString;
    }

    public static int withAlpha(@ColorInt int baseColor, float alphaPercent) {
        // Alpha is scaled from full opacity, so 0.5 gives alpha 127 whatever the source alpha was.
        return withAlphaScaled(baseColor, alphaPercent, true);
    }

    public static int blendColors(@ColorInt int color0, @ColorInt int color1, float transitionPercent) {
        // Each channel moves linearly from color0 toward color1 and is truncated toward zero. For
        // example, alpha 0 to 255 at 0.5 gives 127.
        float percent = MathUtils.clamp(transitionPercent, 0.0F, 1.0F);
        int alpha = Color.alpha(color0);
        int newAlpha = (int) ((Color.alpha(color1) - alpha) * percent) + alpha;
        int r = Color.red(color0);
        int newR = (int) ((Color.red(color1) - r) * percent) + r;
        int g = Color.green(color0);
        int newG = (int) ((Color.green(color1) - g) * percent) + g;
        int b = Color.blue(color0);
        int newB = (int) ((Color.blue(color1) - b) * percent) + b;
        return Color.argb(newAlpha, newR, newG, newB);
    }

    /**
     * Scales either full opacity or the color's own alpha by the given factor.
     */
    public static int withAlphaScaled(@ColorInt int baseColor, float alphaPercent, boolean ignoreSourceAlpha) {
        // With a source alpha of 200 and ignoreSourceAlpha false, 0.5 gives 100; alphaPercent is
        // expected within 0..1 so that alpha fits in 8 bits.
        int alpha = (int) (alphaPercent * (ignoreSourceAlpha ? 255 : (baseColor >> 24 & 255)));
        // The 0xFFFFFF mask keeps RGB and drops the old alpha before the new one is shifted into
        // the top byte.
        return baseColor & 16777215 | alpha << 24;
    }
}
