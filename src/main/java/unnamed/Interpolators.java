package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

/** Interpolators of the label drawables. */
public final class Interpolators {
    /** Android's default for animations: slow at both ends. */
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private Interpolators() {
    }
}
