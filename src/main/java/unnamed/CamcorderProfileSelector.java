package unnamed;

import android.media.CamcorderProfile;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.internal.CamcorderProfiles;

/** Picks the camera's best recording profile that fits a size; CameraView's CamcorderProfiles does it. */
public final class CamcorderProfileSelector {
    private CamcorderProfileSelector() {
    }

    @NonNull
    public static CamcorderProfile select(int cameraId, @NonNull Dimensions targetSize) {
        return CamcorderProfiles.get(cameraId, targetSize);
    }
}
