/*
 * Static helpers for runtime permissions. A PermissionHandler, chosen once at class load by
 * testing PlatformChecker levels in turn, backs settings intents, per-permission checks and
 * rationale queries. isGranted and anyGranted go through PermissionChecker instead. The list
 * helpers loop over these single checks, and the grant-result helpers map system result codes back
 * to permission names by index.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils2 {

	/**
	 * Assigned exactly once while the class initializes; PermissionImplLegacy is the final
	 * fallback, so impl is never null afterwards.
	 */
	@NonNull
	private static PermissionHandler impl;

	/* static init block */
    static {
        // The first true check wins, so branch order decides which handler a device gets; moving a
        // branch changes the handler on devices that pass several checks.
        if (PlatformChecker.isApi33Level()) {
            impl = new Api33PermissionHelper();
        } else if (PlatformChecker.isBaseHelperLevel()) {
            impl = new PermissionHelperBase();
        } else if (PlatformChecker.isApi30Level()) {
            impl = new PermissionImpl30();
        } else if (PlatformChecker.isApi29Level()) {
            impl = new PermissionImpl29();
        } else if (PlatformChecker.isApi28Level()) {
            impl = new PermissionImpl28();
        } else if (PlatformChecker.isApi26Level()) {
            impl = new PermissionImpl26();
        } else if (PlatformChecker.isApi24Level()) {
            impl = new PermissionImpl24();
        } else if (PlatformChecker.isApi23Level()) {
            impl = new PermissionImpl23();
        } else if (PlatformChecker.isApi21Level()) {
            impl = new PermissionImpl21();
        } else if (PlatformChecker.isNotificationHandlerLevel()) {
            impl = new NotificationPermissionHandler();
        } else {
            impl = new PermissionImplLegacy();
        }
    }

	/*
	* checks if any of the listed permissions are granted
	* @return true if any of the permissions are granted, false otherwise
	*/
	public static boolean anyGranted(List<String> permissions) {
		// A null or empty list gives false without any check; the loop stops at the first granted
		// permission.
		if (permissions != null && !permissions.isEmpty()) {
			for (String permission : permissions) {
				if (isGranted(permission)) {
					return true;
				}
			}
		}
		return false;
	}
	
	// permissionが認められているかのboolを返す
	public static boolean isGranted(@NonNull String permission) {
		// This goes through PermissionChecker, not impl, and takes no Context, unlike
		// hasPermission.
		return PermissionChecker.isGranted(permission);
	}

	// Applicationの設定で認可する
	public static Intent createSettingsIntent(@NonNull Context context, @NonNull String permissionToRationalize) {
		// The Intent comes entirely from the selected handler, so what it opens can differ by
		// platform level.
		return impl.getSettingsIntent(context, permissionToRationalize);
	}

	/**
	 * Checks if any of the listed permissions should show rationale.
	 *<p>
	 *@param context an instance of the current running activity
	 *@param permissions a list of permissions to be checked
	 */
	public static boolean shouldShowRationaleForAny(@NonNull Activity context, @NonNull List<String> permissions) {
		// Returns true at the first permission that needs rationale, and false for an empty list;
		// unlike anyGranted, a null list throws NullPointerException.
		for (String permission : permissions) {
			if (shouldShowRationale(context, permission)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a list of permissions that have been denied from a list of permissions.
	 *@param permissions The list of permissions to be checked.
	 *@param grantResults (input param) List of values provided by the Android system when asking for permissions.
	 *         The entries in the array should match the order of the permissions asked for.
	 */
	public static List<String> getDeniedPermissions(@NonNull List<String> permissions, @NonNull final int[] grantResults) {
		List<String> deniedPermissions = new ArrayList<>();
		// The loop runs over grantResults, not permissions: entry i pairs with permissions.get(i),
		// so a results array longer than the list throws IndexOutOfBoundsException. Example:
		// permissions [A, B, C] with results [GRANTED, DENIED] give [B], and C is never examined.
		for (int i = 0; i < grantResults.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
				deniedPermissions.add(permissions.get(i));
			}
		}

		return deniedPermissions;
	}

	/**
	 * Checks whether a permission is granted.
	 *@param context the current running activity
	 *@param permission the name of the permission to be checked (eg. "Manifest.permission.POST_NOTIFICATIONS")
	 *@return a boolean value which indicates whether the permission is granted
	 */
	public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
		// Delegates to the handler chosen at class load.
		return impl.hasPermission(context, permission);
	}

	/**
	 * Filters a list of permissions and removes the permissions that are already granted.
	 *@param context the current running activity
	 *@param permissions a list of permissions
	 *@return list of permissions that are not granted
	 */
	public static List<String> filterDenied(@NonNull Context context, @NonNull List<String> permissions) {
		// The list is presized because at most every input is kept; input order is preserved, and
		// each element costs one handler call.
		List<String> requestList = new ArrayList<>(permissions.size());
		for (String permission : permissions) {
			if (!hasPermission(context, permission)) {
				requestList.add(permission);
			}
		}

		return requestList;
	}

	/**
	 * Filters a list of permissions and removes the permissions that are not granted.
	 *@param context the current running activity
	 *@param permissions a list of permissions
	 *@return list of permissions that are granted
	 */
	public static List<String> filterGranted(@NonNull Context context, @NonNull List<String> permissions) {
		// Same loop as filterDenied with the test inverted, so the two results together partition
		// the input.
		List<String> requestList = new ArrayList<>(permissions.size());
		for (String permission : permissions) {
			if (hasPermission(context, permission)) {
				requestList.add(permission);
			}
		}

		return requestList;
	}

	 // Returns a list of permissions that have been granted from a list of permissions.
	public static List<String> getGrantedPermissions(@NonNull List<String> permissions, @NonNull final int[] grantResults) {
		List<String> grantedPermissions = new ArrayList<>();
		// Same index pairing as getDeniedPermissions; a result code that is neither GRANTED nor
		// DENIED puts its permission in neither list.
		for (int i = 0; i < grantResults.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				grantedPermissions.add(permissions.get(i));
			}
		}

		return grantedPermissions;
	}

	/**
	 * Checks if we have all the permissions in the list
	 *@param context the current running activity
	 *@param permissions a list of permissions
	 *@return a boolean value which indicates whether all permissions are granted
	 *<p>
	 * If the input list is empty, the method always returns false.
	 */
	public static boolean hasAllPermissions(@NonNull Context context, @NonNull List<String> permissions) {
		if (permissions.isEmpty()) {
			return false;
		}

		// Stops at the first missing permission, so later entries are not checked.
		for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
			}
		}

        return true;
	}

	public static boolean shouldShowRationale(@NonNull Activity context, @NonNull String permission) {
		// The rationale answer comes from impl, so it can differ by platform level.
		return impl.shouldShowRationale(context, permission);
	}
}
