package unnamed;

import android.app.Notification;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the push notifications that AsyncDispatcher hands on. The configurer is told whether the
 * app may post notifications and fills in the builder and its text lines; the notification is
 * posted only when posting is allowed.
 */
public class NotificationManager {

    private static final NotificationManager instance = new NotificationManager();

    public static NotificationManager getInstance() {
        return instance;
    }

    public void dispatch(NotificationBuilders.ExtendedNotificationBuilder builder, NotificationConfigurer configurer) {
        Context context = SdkFacade.getApp();
        boolean enabled = NotificationPermissions.isNotificationEnabled(context);
        List<String> lines = new ArrayList<>();
        if (configurer != null) {
            configurer.configure(enabled, builder, lines);
        }
        if (!enabled || builder == null) {
            return;
        }
        if (!lines.isEmpty()) {
            Notification.InboxStyle style = new Notification.InboxStyle();
            for (String line : lines) {
                style.addLine(line);
            }
            builder.setStyle(style);
        }
        android.app.NotificationManager manager = NotificationHelper.getNotificationManager(context);
        if (manager != null) {
            manager.notify(builder.getTag(), builder.getSortOrder(), builder.build());
        }
    }
}
