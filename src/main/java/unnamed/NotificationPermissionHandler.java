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
    public boolean isGrantedPermission(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils.equalsPermission(permission, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            // The grant state comes from NotificationListenerPermissionCompat, not the legacy
            // path.
            return NotificationListenerPermissionCompat.isGrantedPermission(context);
        } else {
            return super.isGrantedPermission(context, permission);
        }
    }

    @Override
    public Intent getPermissionIntent(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils.equalsPermission(permission, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            // The intent for this permission is built by NotificationListenerPermissionCompat.
            return NotificationListenerPermissionCompat.getPermissionIntent(context);
        } else {
            return super.getPermissionIntent(context, permission);
        }
    }

    @Override
    public boolean isPermissionPermanentDenied(@NonNull Activity activity, @NonNull String permission) {
        if (PermissionUtils.equalsPermission(permission, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            // Always false for the notification listener permission, whatever its grant state, so
            // callers never treat it as permanently denied.
            return false;
        } else {
            return super.isPermissionPermanentDenied(activity, permission);
        }
    }
}
