package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** The intent that opens the app's notification settings, or its details screen when none can. */
public final class NotificationSettingsIntents {
    private NotificationSettingsIntents() {
    }

    public static Intent getNotificationSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!PermissionChecker.isResolvable(context, intent)) {
            intent = SettingsIntents.appSettingsIntent(context);
        }
        return intent;
    }
}
