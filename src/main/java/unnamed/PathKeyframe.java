/*
 * Copies another keyframe's start and end values, interpolator and frame range, and keeps that
 * keyframe for its two control points, which updatePath uses to build the curve between start and
 * end.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

/**
 * Keyframe that also holds the path between its start and end points.
 */
public class PathKeyframe extends Keyframe<PointF> {
  private final Keyframe<PointF> keyframe;
  // Path from the start value to the end value; null while none has been built.
  @Nullable private Path path;

  public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
    super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
        keyframe.startFrame, keyframe.endFrame);
    this.keyframe = keyframe;
    // Building here means getPath can return a path right after construction whenever the end
    // point exists and differs from the start.
    updatePath();
  }

  @Nullable
  public Path getPath() {
    return path;
  }

  public void updatePath() {
    boolean endEqualsStart = endValue != null && startValue != null &&
        startValue.equals(endValue.x, endValue.y);

    // No path is built when the end point is missing or equals the start, and any earlier path is
    // left unchanged. Example: start (0,0) and end (0,0) build nothing, so getPath stays null.
    if (endValue == null || endEqualsStart) {
      return;
    }

    path = Utils.createPath(startValue, endValue, keyframe.pathCp1,
        keyframe.pathCp2);
  }
}
