/*
 * Turns two-finger pinches into zoom steps for the camera view's gesture handling. onTouchEvent
 * feeds each event to a ScaleGestureDetector, whose onScale callback marks the gesture as active
 * and stores the latest scale change. interpolate then applies that change across a range supplied
 * by the caller.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.gesture.Gesture;

public class PinchGesture extends GestureBase {

    private final static float SCALE_MULTIPLIER = 2F;

    private ScaleGestureDetector scaleDetector;

    private float zoomLevel = 0;

    private boolean isScaling;

    public PinchGesture(@NonNull GestureBase.HostView host) {
        super(host, 2);
        setGestureType(Gesture.PINCH);
        scaleDetector = new ScaleGestureDetector(host.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                isScaling = true;
                // The scale factor is the ratio since the previous scale event, so 1.1 gives a
                // zoomLevel of 0.2, and interpolate(0.5, 0, 1) then returns 0.7 with no clamping.
                zoomLevel = (detector.getScaleFactor() - 1) * SCALE_MULTIPLIER;
                return true;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Turning off quick scale stops a double-tap-and-drag from counting as a pinch.
            scaleDetector.setQuickScaleEnabled(false);
        }
    }

    public float getZoomLevel() {
        return zoomLevel;
    }

    @Override
    public float interpolate(float currentValue, float minValue, float maxValue) {
        return currentValue + (maxValue - minValue) * getZoomLevel();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int action = event.getAction();
        // A new first touch clears the flag, so point updates start only after onScale fires
        // within this gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            isScaling = false;
        }
        scaleDetector.onTouchEvent(event);
        if (isScaling) {
            getPoint(0).x = event.getX(0);
            getPoint(0).y = event.getY(0);
            if (event.getPointerCount() > 1) {
                getPoint(1).x = event.getX(1);
                getPoint(1).y = event.getY(1);
            }
            return true;
        }
        return false;
    }
}
