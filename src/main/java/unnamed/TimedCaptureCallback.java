/*
 * Measures each capture against a time limit: onCaptureStarted stamps the start time, and
 * onCaptureCompleted compares the current time with that stamp plus timeoutMillis, passing the
 * session to the controller's handleTimeout when the capture isn't finished.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class TimedCaptureCallback extends BaseCaptureCallback {
    private long lastCaptureTime;
    private long timeoutMillis;
    private CameraController3 controller;

    public TimedCaptureCallback(long timeoutMillis, @NonNull CameraController3 controller) {
        this.timeoutMillis = timeoutMillis;
        this.controller = controller;
    }

    @Override
    @NonNull
    public CameraController3 getController() {
        return controller;
    }

    @Override
    public void onCaptureStarted(@NonNull CameraSession session) {
        lastCaptureTime = System.currentTimeMillis();
        super.onCaptureStarted(session);
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        // Report a timeout once the capture has run longer than allowed
        if (!isFinished() && System.currentTimeMillis() > lastCaptureTime + timeoutMillis) {
            // The check is strictly greater: with a start of 1000 and a limit of 500, a completion
            // at 1500 is still in time, but one at 1501 reaches here.
            getController().handleTimeout(session);
        }
    }
}
