package unnamed;

import android.content.res.Resources;

/**
 * Converts between dp and pixels with the display density of the device.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
