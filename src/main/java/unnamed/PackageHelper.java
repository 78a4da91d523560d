package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;
import androidx.core.util.Pair;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

/**
 * A helper class to facilitate use of the {@link PackageManager} class.
 */
@KeepForSdk
public class PackageHelper {

    @RecentlyNonNull
    public final Context context;

    /**
     * Creates a helper, initialized with the context from which to access the package manager.
     *
     * @param context Context from which to access the package manager
     */
    public PackageHelper(@RecentlyNonNull Context context) {
        this.context = context;
    }

    /**
     * Wraps Context.checkCallingOrSelfPermission().
     *
     * @param permission Permission to verify
     */
    @KeepForSdk
    public int checkCallingOrSelfPermission(@RecentlyNonNull String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    /**
     * Wraps PackageManager.getPackageInfo().
     *
     * @param packageName Name of package for which to return information.
     * @param flags       Additional option flags to use while querying for the package.
     */
    @RecentlyNonNull
    @KeepForSdk
    public PackageInfo getPackageInfo3(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Wraps PackageManager.getApplicationInfo().
     *
     * @param packageName Name of package for which to return information.
     * @param flags       Additional option flags to use while querying for the application.
     */
    @RecentlyNonNull
    @KeepForSdk
    public ApplicationInfo getApplicationInfo2(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Checks whether the caller is an instant app.
     *
     * @return {@code true} if the caller is an instant app, {@code false} otherwise.
     */
    @KeepForSdk
    public boolean isCallingInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(context);
        }
        if (PlatformVersion.isAtLeastO()) {
            String callingPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (callingPackage != null) {
                return context.getPackageManager().isInstantApp(callingPackage);
            }
        }
        return false;
    }

    /**
     * Wraps PackageManager.checkPermission().
     *
     * @param permission  Name of the permission for which to check.
     * @param packageName Name of the package to approve permission for.
     */
    @KeepForSdk
    public int checkPermission2(@RecentlyNonNull String permission, @RecentlyNonNull String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    /**
     * Wraps PackageManager.getApplicationLabel().
     *
     * @param packageName The full name of the package.
     * @return Application label.
     */
    @RecentlyNonNull
    @KeepForSdk
    public CharSequence getApplicationLabel2(@RecentlyNonNull String packageName)
            throws PackageManager.NameNotFoundException {
        PackageManager userPackageManager = context.getPackageManager();
        return userPackageManager.getApplicationLabel(userPackageManager.getApplicationInfo(packageName, 0));
    }

    /**
     * Returns the application label and icon for given package.
     *
     * @param packageName The full name of the package.
     */
    @RecentlyNonNull
    @KeepForSdk
    public Pair<CharSequence, Drawable> getLabelAndIcon(@RecentlyNonNull String packageName)
            throws PackageManager.NameNotFoundException {
        PackageManager userPackageManager = context.getPackageManager();
        ApplicationInfo appInfo = userPackageManager.getApplicationInfo(packageName, 0);
        return Pair.create(userPackageManager.getApplicationLabel(appInfo), userPackageManager.getApplicationIcon(appInfo));
    }

    /**
     * Checks whether the given UID belongs to the given package.
     *
     * @param uid Potential package UID.
     * @param pkg Potential package name.
     * @return True if the given UID belongs to the given package, false otherwise.
     */
    @TargetApi(19)
    public final boolean isPackageOfUid(int uid, @RecentlyNonNull String pkg) {
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager =
                        (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager != null) {
                    appOpsManager.checkPackage(uid, pkg);
                    return true;
                }
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } catch (SecurityException e) {
                return false;
            }
        }
        final int callingUidCompat = uid;
        String[] packages = context.getPackageManager()
                .getPackagesForUid(callingUidCompat);
        if (pkg == null || packages == null) {
            return false;
        }
        for (String name : packages) {
            if (pkg.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
