/*
 * Exposes two fixed type strings; the class is final, holds only static constants and carries the
 * keep annotation.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * String constants for the "url" and "local" types.
 */
@KeepForSdk
public final class SourceTypes {
    @RecentlyNonNull
    @KeepForSdk
    public static final String URL_TYPE = "url";
    @RecentlyNonNull
    @KeepForSdk
    public static final String LOCAL_TYPE = "local";
}
