package unnamed;

import com.otaliastudios.cameraview.size.Size;

/** A width and height in pixels (picture, preview and video sizes): CameraView's Size. */
public class Dimensions extends Size {
    public Dimensions(int width, int height) {
        super(width, height);
    }
}
