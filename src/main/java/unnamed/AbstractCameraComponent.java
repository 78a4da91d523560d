/*
 * Abstract camera base that forwards its options builder and optional parent builder (CameraView's picture result stub and
 * listener) straight to CameraView's PictureRecorder and exposes one shared static logger.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.picture.PictureRecorder;

/**
 * Base component built from camera options and an optional parent builder.
 */
public abstract class AbstractCameraComponent extends PictureRecorder {

    private static final String TAG_NAME = "O0o\u30078oO8flbb";

    /**
     * Created once when the class loads and shared by every subclass; it is tagged with this
     * class's simple name, not the subclass's.
     */
    public static final CameraLogger LOGGER = CameraLogger.create(AbstractCameraComponent.class.getSimpleName());

    public AbstractCameraComponent(@NonNull PictureResult.Stub optionsBuilder,
                                   @Nullable PictureResultListener parentBuilder) {
        super(optionsBuilder, parentBuilder);
    }

}
