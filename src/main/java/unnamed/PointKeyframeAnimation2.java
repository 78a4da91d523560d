/*
 * Interpolates a 2D point between a keyframe's start and end values, letting an optional value
 * callback supply the result instead.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation2 extends KeyframeValueAnimation<PointF> {
    /**
     * Returned by every getValue call that the callback does not override, so each call overwrites
     * the previous result; callers that keep a value must copy it.
     */
    private final PointF reusablePoint = new PointF();

    public PointKeyframeAnimation2(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        PointF startPoint = keyframe.startValue;
        PointF endPoint = keyframe.endValue;

        if (valueCallback != null) {
            PointF value =
                    valueCallback.getValueInternal(
                            keyframe.startFrame,
                            keyframe.endFrame,
                            startPoint,
                            endPoint,
                            keyframeProgress,
                            getLinearProgress(),
                            getProgress());
            if (value != null) {
                return value;
            }
        }
        // Linear interpolation on each axis: start (0,10), end (20,30) and progress 0.25 give
        // (5,15).
        reusablePoint.set(
                startPoint.x + (keyframeProgress * (endPoint.x - startPoint.x)),
                startPoint.y + (keyframeProgress * (endPoint.y - startPoint.y)));
        return reusablePoint;
    }
}
