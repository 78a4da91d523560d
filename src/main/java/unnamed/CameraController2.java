/*
 * Passes both builders straight to BaseCameraController and adds only a static logger and tag. LOG
 * is shared by all subclasses and always carries this class's simple name.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;

public abstract class CameraController2 extends BaseCameraController {

    private static final String TAG = "O8O\u3007\u3007Oflbb";

    public static final CameraLogger LOG =
            CameraLogger.create(CameraController2.class.getSimpleName());


    /**
     * The options builder must not be null, while the base controller builder may be.
     */
    public CameraController2(@NonNull CameraOptions.Builder cameraOptionsBuilder,
                             @Nullable BaseCameraController.Builder builder) {
        super(cameraOptionsBuilder, builder);
    }

}
