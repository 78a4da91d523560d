/*
 * Supplies a fixed CameraXConfig to CameraX, handing it to a CameraX static helper each time it is
 * requested before returning it.
 */
package unnamed;

import androidx.camera.core.CameraX;
import androidx.camera.core.CameraXConfig;

public final class CameraXConfigProvider
        implements CameraXConfig.Provider {
    public final CameraXConfig config;

    @Override
    public final CameraXConfig getCameraXConfig() {
        CameraXConfig config = this.config;
        CameraX._lambda$configureInstance$1(config);
        return config;
    }

    public CameraXConfigProvider(CameraXConfig config) {
        this.config = config;
    }
}
