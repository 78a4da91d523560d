package unnamed;

import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.engine.mappers.Camera1Mapper;

/**
 * Turns the Camera1 values (facing ids, white balance, flash and scene mode names) into CameraView's
 * controls; null for a value that has none. CameraView's Camera1Mapper holds the tables.
 */
public final class CameraControlsMapper {
    private static final CameraControlsMapper INSTANCE = new CameraControlsMapper();

    private CameraControlsMapper() {
    }

    public static CameraControlsMapper getInstance() {
        return INSTANCE;
    }

    @Nullable
    public Facing convertFacing(int cameraFacing) {
        return Camera1Mapper.get().unmapFacing(cameraFacing);
    }

    @Nullable
    public WhiteBalance convertWhiteBalance(String whiteBalance) {
        return Camera1Mapper.get().unmapWhiteBalance(whiteBalance);
    }

    @Nullable
    public Flash convertFlash(String flash) {
        return Camera1Mapper.get().unmapFlash(flash);
    }

    @Nullable
    public Hdr convertHdr(String sceneMode) {
        return Camera1Mapper.get().unmapHdr(sceneMode);
    }
}
