package unnamed;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.size.AspectRatio;

/** Aspect ratios of camera sizes; CameraView's AspectRatio does the work (reduced, cached). */
public final class AspectRatioCalculator {
    private AspectRatioCalculator() {
    }

    @NonNull
    public static AspectRatio calculate(int width, int height) {
        return AspectRatio.of(width, height);
    }

    /** Reads "x:y", e.g. "16:9". */
    @NonNull
    public static AspectRatio parse(@NonNull String ratio) {
        return AspectRatio.parse(ratio);
    }
}
