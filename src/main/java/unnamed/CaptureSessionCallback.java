/*
 * Declares callbacks for camera device and capture session events, passing the platform camera2
 * request and result types, plus getState for the implementer's current state. The annotation
 * limits use to API level 21 and above.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface CaptureSessionCallback {
    /**
     * Same value as Integer.MAX_VALUE, the largest int.
     */
    public static final int MAX_VALUE = 2147483647;

    public int getState();

    public void onCaptureCompleted(@NonNull CameraSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result);

    public void onCaptureProgressed(@NonNull CameraSession session, @NonNull CaptureRequest request, @NonNull CaptureResult result);

    public void onOpened(@NonNull ListenerCallback device);

    public void onDisconnected(@NonNull ListenerCallback device);

    public void onConfigured(@NonNull CameraSession session);

    public void onReady(@NonNull CameraSession session);

    public void onCaptureStarted(@NonNull CameraSession session, @NonNull CaptureRequest request);

}
