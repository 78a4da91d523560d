/*
 * Thin wrappers over android.util.Base64 that encode and decode in either the standard or the
 * URL-safe alphabet, passing null input straight back as null without calling the library.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class Base64Utils {
    @RecentlyNonNull
    @KeepForSdk
    public static byte[] decodeDefault(@RecentlyNonNull String string) {
        if (string == null) {
            return null;
        }
        // Flag 0 is the library's default mode with the standard alphabet.
        return Base64.decode(string, 0);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static String encodeUrlSafeNoPadding(@RecentlyNonNull byte[] data) {
        if (data == null) {
            return null;
        }
        // Flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING, so the text uses '-' and '_' and has
        // no line breaks and no trailing '='.
        return Base64.encodeToString(data, 11);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static byte[] decodeUrlSafeNoPadding(@RecentlyNonNull String string) {
        if (string == null) {
            return null;
        }
        return Base64.decode(string, 11);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static byte[] decodeUrlSafe(@RecentlyNonNull String string) {
        if (string == null) {
            return null;
        }
        // Flag 10 is URL_SAFE with NO_WRAP but keeps padding.
        return Base64.decode(string, 10);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static String encodeDefault(@RecentlyNonNull byte[] data) {
        if (data == null) {
            return null;
        }
        // Flag 0 keeps padding and breaks long output into lines.
        return Base64.encodeToString(data, 0);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static String encodeUrlSafe(@RecentlyNonNull byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, 10);
    }
}
