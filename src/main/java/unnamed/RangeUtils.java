package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

/** Range checks of LottieValueAnimator; Lottie's MiscUtils does them. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static float clamp(float number, float min, float max) {
        return MiscUtils.clamp(number, min, max);
    }

    public static boolean contains(float number, float rangeMin, float rangeMax) {
        return MiscUtils.contains(number, rangeMin, rangeMax);
    }
}
