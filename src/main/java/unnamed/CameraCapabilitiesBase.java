package unnamed;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.size.AspectRatio;

import java.util.HashSet;
import java.util.Set;

/** What a camera supports, as CameraCapabilities reads it from the camera's parameters. */
public abstract class CameraCapabilitiesBase {
    protected final Set<Facing> facings = new HashSet<>(2);
    protected final Set<WhiteBalance> whiteBalances = new HashSet<>(5);
    protected final Set<Flash> flashModes = new HashSet<>(4);
    protected final Set<Hdr> hdrModes = new HashSet<>(2);
    protected final Set<Dimensions> pictureSizes = new HashSet<>(15);
    protected final Set<AspectRatio> pictureAspectRatios = new HashSet<>(4);
    protected final Set<Dimensions> previewSizes = new HashSet<>(15);
    protected final Set<AspectRatio> previewAspectRatios = new HashSet<>(4);
    protected final Set<PictureFormat> pictureFormats = new HashSet<>(2);
    protected final Set<Integer> previewFormats = new HashSet<>(2);
    protected boolean zoomSupported;
    protected boolean autoFocusSupported;
    protected boolean exposureCompensationSupported;
    protected float minExposureCompensation;
    protected float maxExposureCompensation;
    protected float minFps;
    protected float maxFps;
}
