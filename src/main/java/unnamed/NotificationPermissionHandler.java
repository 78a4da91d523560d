/*
 * Handles the notification listener permission itself and delegates every other permission to
 * PermissionImplLegacy. Each override compares the name with PermissionUtils.equalsPermission,
 * then routes the grant check and settings intent to NotificationListenerPermissionCompat.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 18)
public class NotificationPermissionHandler extends PermissionImplLegacy {

    @Override
    public boolean checkPermission(@NonNull Context context, @NonNull String permission) {
        if (PermissionChecker.equalsPermission(permission, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            // The grant state comes from NotificationListenerPermissionCompat, not the legacy
            // path.
            return NotificationListenerPermissionCompat.isGrantedPermission(context);
        } else {
            return super.checkPermission(context, permission);
        }
    }

    @Override
    public Intent createIntent(@NonNull Context context, @NonNull String permission) {
        if (PermissionChecker.equalsPermission(permission, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            // The intent for this permission is built by NotificationListenerPermissionCompat.
            return NotificationListenerPermissionCompat.getPermissionIntent(context);
        } else {
            return super.createIntent(context, permission);
        }
    }

    @Override
    public boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
        if (PermissionChecker.equalsPermission(permission, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            // Always false for the notification listener permission, whatever its grant state, so
            // callers never treat it as permanently denied.
            return false;
        } else {
            return super.shouldShowRationale(activity, permission);
        }
    }
}
