/*
 * Passes both builders (result stub, listener) straight to CameraView's PictureRecorder and adds only a static logger and tag. LOG
 * is shared by all subclasses and always carries this class's simple name.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.picture.PictureRecorder;

public abstract class CameraController2 extends PictureRecorder {

    private static final String TAG = "O8O\u3007\u3007Oflbb";

    public static final CameraLogger LOG =
            CameraLogger.create(CameraController2.class.getSimpleName());


    /**
     * The options builder must not be null, while the base controller builder may be.
     */
    public CameraController2(@NonNull PictureResult.Stub cameraOptionsBuilder,
                             @Nullable PictureRecorder.PictureResultListener builder) {
        super(cameraOptionsBuilder, builder);
    }

}
