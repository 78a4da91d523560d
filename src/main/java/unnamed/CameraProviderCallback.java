/*
 * Adapts a CameraController to the androidx Function interface: apply casts its argument to
 * ProcessCameraProvider, passes it to the controller's O8〇oO8〇88flbb and always returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.CameraController;

public final class CameraProviderCallback implements Function {
    public final CameraController controller;

    public CameraProviderCallback(final CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final Object apply(final Object o) {
        // An argument that is not a ProcessCameraProvider throws ClassCastException before the
        // controller is called.
        this.controller.O8〇oO8〇88flbb((ProcessCameraProvider) o);
        return null;
    }
}
