package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.gesture.Gesture;

/**
 * A camera gesture (PinchGesture): it follows the touch points of its host view, and turns the
 * gesture into a new value of a control between its bounds.
 */
public abstract class GestureBase {

    /** The view whose touches the gesture reads. */
    public interface HostView {
        @NonNull
        Context getContext();
    }

    private final PointF[] points;
    private Gesture gestureType;

    protected GestureBase(@NonNull HostView host, int points) {
        this.points = new PointF[points];
        for (int i = 0; i < points; i++) {
            this.points[i] = new PointF();
        }
    }

    protected final void setGestureType(@NonNull Gesture gestureType) {
        this.gestureType = gestureType;
    }

    @NonNull
    public final PointF getPoint(int which) {
        return points[which];
    }

    public abstract boolean onTouchEvent(@NonNull MotionEvent event);

    public abstract float interpolate(float currentValue, float minValue, float maxValue);
}
