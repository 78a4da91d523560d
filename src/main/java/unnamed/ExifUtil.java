package unnamed;

import android.media.ExifInterface;

public class ExifUtil {

    /**
     * Converts degrees to EXIF-compatible orientation constant.
     *
     * @param degree The rotation in degrees (0, 90, 180, or 270).
     * @return A constant from {@link ExifInterface} representing the orientation.
     *
     * @throws IllegalArgumentException If the provided degree is not a supported rotation.
     */
    public static int toExifOrientation(int degree) {
        int normalized = (degree + 360) % 360;

        switch (normalized) {
            case 0:
                return ExifInterface.ORIENTATION_NORMAL;
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                throw new IllegalArgumentException("Invalid orientation: " + degree);
        }
    }

    /**
     * Converts an EXIF-compatible orientation constant to degrees.
     *
     * @param orientation One of the {@link ExifInterface} orientation constants.
     * @return The degrees (0, 90, 180, or 270) corresponding to the orientation.
     */
    public static int toDegrees(int orientation) {
        int degrees = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                degrees = 270;
                break;
        }

        return degrees;
    }

}
