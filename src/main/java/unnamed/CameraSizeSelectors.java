/*
 * Turns CameraView XML attributes into two size selectors, one for pictures and one for video,
 * built once in the constructor and returned unchanged by the getters. Each attribute that is
 * present adds one constraint to a list, and the list is then combined with SizeSelectors.and.
 * When no attribute is set, the selector falls back to SizeSelectors.biggest(). Picture and video
 * attributes are read from separate keys, so either can be constrained while the other keeps the
 * default.
 */
package unnamed;

import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;

import java.util.ArrayList;
import java.util.List;

public class CameraSizeSelectors {

    /**
     * Both fields are assigned on every path through the constructor and nowhere else, so each
     * getter returns whatever was built there.
     */
    private SizeSelector pictureSizeSelector;
    private SizeSelector videoSizeSelector;

    public CameraSizeSelectors(@NonNull TypedArray attrs) {
        // Capacity 3 is only the initial size; the list grows if more attributes are set.
        List<SizeSelector> pictureSizeSelectors = new ArrayList<>(3);
        // hasValue guards each integer read, so the 0 default of getInteger never becomes a
        // constraint when the attribute is absent.
        if (attrs.hasValue(R.styleable.CameraView_cameraPictureSizeMinWidth)) {
            pictureSizeSelectors.add(SizeSelectors.minWidth(attrs.getInteger(R.styleable.CameraView_cameraPictureSizeMinWidth, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraPictureSizeMaxWidth)) {
            pictureSizeSelectors.add(SizeSelectors.maxWidth(attrs.getInteger(R.styleable.CameraView_cameraPictureSizeMaxWidth, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraPictureSizeMinHeight)) {
            pictureSizeSelectors.add(SizeSelectors.minHeight(attrs.getInteger(R.styleable.CameraView_cameraPictureSizeMinHeight, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraPictureSizeMaxHeight)) {
            pictureSizeSelectors.add(SizeSelectors.maxHeight(attrs.getInteger(R.styleable.CameraView_cameraPictureSizeMaxHeight, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraPictureSizeMinArea)) {
            pictureSizeSelectors.add(SizeSelectors.minArea(attrs.getInteger(R.styleable.CameraView_cameraPictureSizeMinArea, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraPictureSizeMaxArea)) {
            pictureSizeSelectors.add(SizeSelectors.maxArea(attrs.getInteger(R.styleable.CameraView_cameraPictureSizeMaxArea, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraPictureSizeAspectRatio)) {
            // The attribute text goes through AspectRatioCalculator.parse before reaching
            // aspectRatio, with 0f as the second argument.
            pictureSizeSelectors.add(SizeSelectors.aspectRatio(AspectRatioCalculator.parse(attrs.getString(R.styleable.CameraView_cameraPictureSizeAspectRatio)), 0f));
        }
        // The two flag attributes use getBoolean with default false, so an absent flag adds
        // nothing. They are appended after the range and ratio constraints, and that order is kept
        // in the array passed to and.
        if(attrs.getBoolean(R.styleable.CameraView_cameraPictureSizeSmallest, false)) {
            pictureSizeSelectors.add(SizeSelectors.smallest());
        }
        if(attrs.getBoolean(R.styleable.CameraView_cameraPictureSizeBiggest, false)) {
            pictureSizeSelectors.add(SizeSelectors.biggest());
        }
        // Example: if only cameraPictureSizeMinWidth is set, the one-element list is still wrapped
        // by and; if no picture attributes are set at all, biggest() is used instead.
        if (!pictureSizeSelectors.isEmpty()) {
            pictureSizeSelector = SizeSelectors.and(pictureSizeSelectors.toArray(new SizeSelector[0]));
        } else {
            pictureSizeSelector = SizeSelectors.biggest();
        }


        // Mirrors the picture branch with the cameraVideoSize attribute keys, in the same order
        // and with the same fallback.
        List<SizeSelector> videoSizeSelectors = new ArrayList<>(3);
        if (attrs.hasValue(R.styleable.CameraView_cameraVideoSizeMinWidth)) {
            videoSizeSelectors.add(SizeSelectors.minWidth(attrs.getInteger(R.styleable.CameraView_cameraVideoSizeMinWidth, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraVideoSizeMaxWidth)) {
            videoSizeSelectors.add(SizeSelectors.maxWidth(attrs.getInteger(R.styleable.CameraView_cameraVideoSizeMaxWidth, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraVideoSizeMinHeight)) {
            videoSizeSelectors.add(SizeSelectors.minHeight(attrs.getInteger(R.styleable.CameraView_cameraVideoSizeMinHeight, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraVideoSizeMaxHeight)) {
            videoSizeSelectors.add(SizeSelectors.maxHeight(attrs.getInteger(R.styleable.CameraView_cameraVideoSizeMaxHeight, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraVideoSizeMinArea)) {
            videoSizeSelectors.add(SizeSelectors.minArea(attrs.getInteger(R.styleable.CameraView_cameraVideoSizeMinArea, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraVideoSizeMaxArea)) {
            videoSizeSelectors.add(SizeSelectors.maxArea(attrs.getInteger(R.styleable.CameraView_cameraVideoSizeMaxArea, 0)));
        }
        if (attrs.hasValue(R.styleable.CameraView_cameraVideoSizeAspectRatio)) {
            videoSizeSelectors.add(SizeSelectors.aspectRatio(AspectRatioCalculator.parse(attrs.getString(R.styleable.CameraView_cameraVideoSizeAspectRatio)), 0f));
        }
        if(attrs.getBoolean(R.styleable.CameraView_cameraVideoSizeSmallest, false)) {
            videoSizeSelectors.add(SizeSelectors.smallest());
        }
        if(attrs.getBoolean(R.styleable.CameraView_cameraVideoSizeBiggest, false)) {
            videoSizeSelectors.add(SizeSelectors.biggest());
        }
        if (!videoSizeSelectors.isEmpty()) {
            videoSizeSelector = SizeSelectors.and(videoSizeSelectors.toArray(new SizeSelector[0]));
        } else {
            videoSizeSelector = SizeSelectors.biggest();
        }
    }

    /**
     * Returns the selector built at construction; nothing in this class changes it afterwards.
     */
    public @NonNull SizeSelector getPictureSizeSelector() {
        return pictureSizeSelector;
    }

    public @NonNull SizeSelector getVideoSizeSelector() {
        return videoSizeSelector;
    }
}
