package unnamed;

import android.net.Uri;

/**
 * Classifies URIs with scheme content and authority media as video when a path segment equals
 * video, and as image otherwise. fitsThumbnail checks dimensions against a 512 by 384 bound.
 */
public final class MediaUriUtil {
   private static final int MAX_WIDTH = 512;
   private static final int MAX_HEIGHT = 384;

   private MediaUriUtil() {
   }

   public static boolean isImage(Uri uri) {
      return isMediaUri(uri) && !isVideoPath(uri);
   }

   public static boolean isVideo(Uri uri) {
      return isMediaUri(uri) && isVideoPath(uri);
   }

   public static boolean isMediaUri(Uri uri) {
      // Returns false for null, so isImage and isVideo also accept null.
      return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
   }

   private static boolean isVideoPath(Uri uri) {
      // Needs an exact segment match, so a segment such as videos does not count.
      return uri.getPathSegments().contains("video");
   }

   public static boolean fitsThumbnail(int width, int height) {
      // Integer.MIN_VALUE is rejected explicitly; any other value, negatives included, passes if
      // it is within 512 by 384.
      return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
   }
}
