/*
 * Supplies a fixed CameraXConfig, passing it to CameraX._lambda$initialize$0 on each request
 * before returning it.
 */
package unnamed;

import androidx.camera.core.CameraX;
import androidx.camera.core.CameraXConfig;

// camera
public final class CameraXConfigProvider2 implements CameraXConfig.Provider {
    public final CameraXConfig config;

    public CameraXConfigProvider2(final CameraXConfig config) {
        this.config = config;
    }

    @Override
    public final CameraXConfig getCameraXConfig() {
        CameraX._lambda$initialize$0(config);
        return config;
    }
}
