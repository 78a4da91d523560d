/*
 * Caches one version signature per package name: the package's versionCode is read through
 * PackageManager, wrapped in a PackageVersionSignature and stored in a concurrent map, so later
 * calls return the same object. When the package info can't be read, a random UUID string is used
 * instead, and that signature stays constant only while its cache entry lives.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
    private final static String TAG = "AppVersionSignature";
    /**
     * Keyed by package name. Entries stay until clearCache runs, so within one process each
     * package has one signature.
     */
    private static final ConcurrentMap<String, Charsets2> cache = new ConcurrentHashMap<>();

    private AppVersionSignature() {
    }

    @Nullable
    private static PackageInfo getPackageInfo2(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and reported as null, which getVersionString treats as
            // unavailable info.
            Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
        }
        return null;
    }

    @NonNull
    public static Charsets2 getVersionSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Charsets2 result = cache.get(packageName);
        if (result == null) {
            result = buildVersionSignature(context);
            // Two threads can both miss and build a signature. putIfAbsent keeps whichever was
            // stored first and the other thread adopts it, so every caller gets the same instance.
            Charsets2 toReturn = cache.putIfAbsent(packageName, result);
            if (toReturn != null) {
                result = toReturn;
            }
        }
        return result;
    }

    // Falls back to a random value when the package info is unavailable
    @NonNull
    private static String getVersionString(@Nullable PackageInfo packageInfo) {
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    private static Charsets2 buildVersionSignature(@NonNull Context context) {
        PackageInfo info = getPackageInfo2(context);
        String versionCode = getVersionString(info);
        return new PackageVersionSignature(versionCode);
    }

    @VisibleForTesting
    public static void clearCache() {
        cache.clear();
    }
}
