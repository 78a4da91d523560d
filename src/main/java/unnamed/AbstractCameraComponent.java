/*
 * Abstract camera base that forwards its options builder and optional parent builder straight to
 * BaseCameraController and exposes one shared static logger.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;

/**
 * Base component built from camera options and an optional parent builder.
 */
public abstract class AbstractCameraComponent extends BaseCameraController {

    private static final String TAG_NAME = "O0o\u30078oO8flbb";

    /**
     * Created once when the class loads and shared by every subclass; it is tagged with this
     * class's simple name, not the subclass's.
     */
    public static final CameraLogger LOGGER = CameraLogger.create(AbstractCameraComponent.class.getSimpleName());

    public AbstractCameraComponent(@NonNull CameraOptions.Builder optionsBuilder,
                                   @Nullable Builder parentBuilder) {
        super(optionsBuilder, parentBuilder);
    }

}
