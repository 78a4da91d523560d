package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/** The notification-listener access: whether this app holds it, and the settings screen that grants it. */
public class NotificationListenerPermissionCompat {

    public static boolean isGrantedPermission(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static Intent getPermissionIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        if (!PermissionChecker.isResolvable(context, intent)) {
            intent = SettingsIntents.appSettingsIntent(context);
        }
        return intent;
    }
}
