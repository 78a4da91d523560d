/*
 * Reads five gesture settings from a styled-attribute array once, in the constructor, and stores
 * them as raw ints. Each getter converts its int to a GestureAction on every call. The array is
 * neither kept nor recycled here, so the caller still owns it.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.gesture.GestureAction;

/**
 * The gesture config read from attributes.
 */
public class GestureConfig {

    private int tap;
    private int longTap;
    private int pinch;
    private int scrollHorizontal;
    private int scrollVertical;

    /**
     * Each attribute falls back to the matching GestureAction default when it is absent, so a view
     * that sets no gesture attributes gets all five defaults.
     */
    public GestureConfig(@NonNull TypedArray a) {
        tap = a.getInteger(R.styleable.CameraView_cameraGestureTap,
                GestureAction.DEFAULT_TAP.value());
        longTap = a.getInteger(R.styleable.CameraView_cameraGestureLongTap,
                GestureAction.DEFAULT_LONG_TAP.value());
        pinch = a.getInteger(R.styleable.CameraView_cameraGesturePinch,
                GestureAction.DEFAULT_PINCH.value());
        scrollHorizontal = a.getInteger(R.styleable.CameraView_cameraGestureScrollHorizontal,
                GestureAction.DEFAULT_SCROLL_HORIZONTAL.value());
        scrollVertical = a.getInteger(R.styleable.CameraView_cameraGestureScrollVertical,
                GestureAction.DEFAULT_SCROLL_VERTICAL.value());
    }

    /**
     * Single conversion point shared by every getter, so all five map ints to actions the same
     * way.
     */
    private GestureAction toGestureAction(int value) {
        return GestureAction.fromValue(value);
    }

    public GestureAction getScrollVertical() {
        return toGestureAction(scrollVertical);
    }

    public GestureAction getLongTap() {
        return toGestureAction(longTap);
    }

    public GestureAction getScrollHorizontal() {
        return toGestureAction(scrollHorizontal);
    }

    public GestureAction getPinch() {
        return toGestureAction(pinch);
    }

    public GestureAction getTap() {
        return toGestureAction(tap);
    }
}
