/*
 * Fills the capability collections inherited from CameraCapabilitiesBase from Camera1 parameters.
 * Platform string values are converted to library controls through the mapper, and values with no
 * mapping are dropped. In landscape, each picture and preview size has its width and height
 * swapped. Preview sizes are capped by the frame size of a selected camcorder profile. Preview fps
 * ranges, which the platform reports in thousandths, are folded into one float min and max.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class CameraCapabilities extends CameraCapabilitiesBase {

    @SuppressWarnings("deprecation")
    public CameraCapabilities(@NonNull Camera.Parameters params, int cameraId, boolean landscape) {
        CameraControlsMapper mapper = CameraControlsMapper.getInstance();

        // 1. Facing
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Loops over every camera on the device, not only cameraId, so facings lists all facings
        // the device offers.
        int camerasCount = Camera.getNumberOfCameras();
        for (int i = 0; i < camerasCount; i++) {
            Camera.getCameraInfo(i, info);
            Facing facing = mapper.convertFacing(info.facing);
            if (facing != null) facings.add(facing);
        }

        // 2. WhiteBalance modes
        List<String> whiteBalanceModes = params.getSupportedWhiteBalance();
        // The platform returns null when white balance is not supported, which leaves
        // whiteBalances empty.
        if (whiteBalanceModes != null) {
            for (String balance : whiteBalanceModes) {
                WhiteBalance whiteBalance = mapper.convertWhiteBalance(balance);
                if (whiteBalance != null) whiteBalances.add(whiteBalance);
            }
        }

        // 3. Flash modes
        flashModes.add(Flash.OFF);
        // This local shadows the inherited field; the loop writes to this.flashModes. Flash.OFF
        // was added first, so it is present even when this list is null.
        List<String> flashModes = params.getSupportedFlashModes();
        if (flashModes != null) {
            for (String flash : flashModes) {
                Flash control = mapper.convertFlash(flash);
                if (control != null) this.flashModes.add(control);
            }
        }

        // 4. Hdr modes (really scene modes?)
        hdrModes.add(Hdr.OFF);
        // Scene modes are the source for HDR; entries the mapper cannot convert are skipped, and
        // Hdr.OFF stays present either way.
        List<String> hdrModes = params.getSupportedSceneModes();
        if (hdrModes != null) {
            for (String hdr : hdrModes) {
                Hdr control = mapper.convertHdr(hdr);
                if (control != null) this.hdrModes.add(control);
            }
        }

        // 5. Other
        zoomSupported = params.isZoomSupported();
        // Unlike the other lists, the focus mode list is used without a null check.
        autoFocusSupported = params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO);
        float step = params.getExposureCompensationStep();
        // The platform gives integer steps; multiplying by the step size gives the value. Example:
        // a minimum of -12 with a step of 0.1667 gives about -2.0.
        minExposureCompensation = params.getMinExposureCompensation() * step;
        maxExposureCompensation = params.getMaxExposureCompensation() * step;
        // Support is inferred from the range: when both limits are 0, compensation is treated as
        // unsupported.
        exposureCompensationSupported = params.getMinExposureCompensation() != 0 || params.getMaxExposureCompensation() != 0;

        // 6. Picture sizes
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        for (Camera.Size size : pictureSizes) {
            // Landscape swaps the axes: a 1920x1080 size is stored as width 1080 and height 1920,
            // and the aspect ratio is computed from the swapped pair.
            int width = landscape ? size.height : size.width;
            int height = landscape ? size.width : size.height;
            this.pictureSizes.add(new Dimensions(width, height));
            this.pictureAspectRatios.add(AspectRatioCalculator.calculate(width, height));
        }

        // 7. Constrain the preview sizes list to only accept sizes <= max video size.
        CamcorderProfile profile = CamcorderProfileSelector.select(cameraId, new Dimensions(Integer.MAX_VALUE, Integer.MAX_VALUE));
        // The profile is chosen with an unbounded target on both axes, and its frame size becomes
        // the cap for the sizes below.
        Dimensions videoSize = new Dimensions(profile.videoFrameWidth, profile.videoFrameHeight);
        List<Camera.Size> sizes = params.getSupportedVideoSizes();
        if (sizes == null) {
            // No separate video sizes: fall back to the preview sizes.
            sizes = params.getSupportedPreviewSizes();
        }
        for (Camera.Size size : sizes) {
            // The cap is compared with the raw size, before the landscape swap. With a 1920x1080
            // cap, 3840x2160 is dropped and 1280x720 is kept.
            if (size.width <= videoSize.getWidth()
                    && size.height <= videoSize.getHeight()) {
                int width = landscape ? size.height : size.width;
                int height = landscape ? size.width : size.height;
                this.previewSizes.add(new Dimensions(width, height));
                this.previewAspectRatios.add(AspectRatioCalculator.calculate(width, height));
            }
        }

        // 8. Fps range
        minFps = Float.MAX_VALUE;
        maxFps = -Float.MAX_VALUE;
        List<int[]> fpsList = params.getSupportedPreviewFpsRange();
        for (int[] fpsArray : fpsList) {
            // Each range is in frames per second times 1000, so [15000, 30000] becomes 15.0 to
            // 30.0.
            float min = fpsArray[0] / 1000F;
            float max = fpsArray[1] / 1000F;
            minFps = Math.min(minFps, min);
            maxFps = Math.max(maxFps, max);
        }

        // 9. Other (unchanging)
        pictureFormats.add(PictureFormat.JPEG); // This is unchanging in Camera1.
        // The preview format is always NV21 here, no matter what the parameters report.
        previewFormats.add(ImageFormat.NV21); // This is unchanging in Camera1.
    }
}
