package unnamed;

import android.content.res.Resources;

/** dp to pixels by the system's display density, for code that holds no context. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
