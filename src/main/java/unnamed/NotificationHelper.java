/*
 * Builds and inspects notifications across Android API levels by checking Build.VERSION.SDK_INT
 * before each call that newer platforms added. buildNotification sets a channel and a group on a
 * fresh builder, then relies on applySmallIcon to pick an icon source. If no icon is usable it
 * returns null rather than a Notification. getNotificationManager and hasNotification let callers
 * fetch the system service and test whether an id is already posted.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.notification.StatusBarNotification;

// 兼容化 Notification 接口
public class NotificationHelper {
    /**
     * The channel id is always the fixed literal, while the channelId argument becomes the group
     * key, and the notification is marked as that group's summary.
     */
    public static Notification buildNotification(Context context, String channelId, NotificationBuilders.ExtendedNotificationBuilder extendedBuilder) {
        Notification.Builder builder = new Notification.Builder(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("Heytap PUSH");
        }

        if (Build.VERSION.SDK_INT >= 20) {
            builder.setGroup(channelId).setGroupSummary(true);
        }

        if(applySmallIcon(builder, extendedBuilder)){
            return builder.build();
        }
        return null;
    }

    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager nm = null;
        // Returns null for a null context or when getSystemService throws; any Throwable is
        // swallowed.
        if (context != null) {
            try {
                nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            } catch (Throwable e) {
            }
        }

        return nm;
    }

    public static StatusBarNotification[] getActiveNotifications(NotificationManager manager, String key) {
        // Below API 23 this returns null, which hasNotification treats as "not posted"; key is not
        // used.
        if (Build.VERSION.SDK_INT >= 23) {
            return manager.getActiveNotifications();
        }
        return null;
    }


    public static boolean hasNotification(NotificationManager manager, String key, int id) {
        StatusBarNotification[] activeNotifications = getActiveNotifications(manager, key);
        if (activeNotifications == null || activeNotifications.length == 0) {
            return false;
        }

        for (StatusBarNotification activeNotification : activeNotifications) {
            if (activeNotification.getId() == id) {
                return true;
            }
        }

        return false;
    }
    /**
     * Tries the sources in order: the Icon object (API 23 and up only), then the resource with a
     * level, then the plain resource. A resource id of 0 counts as absent, so the method returns
     * false only when none applies.
     */
    private static boolean applySmallIcon(Notification.Builder builder, NotificationBuilders.ExtendedNotificationBuilder extendedBuilder) {
        int smallIcon = extendedBuilder.getSmallIconRes();
        int svgLevel = extendedBuilder.getSmallIconLevel();
        Icon smallVectorIcon = extendedBuilder.getSmallIcon();
        if (smallVectorIcon != null && Build.VERSION.SDK_INT >= 23) {
            builder.setSmallIcon(smallVectorIcon);
        } else if (smallIcon != 0 && svgLevel != 0) {
            builder.setSmallIcon(smallIcon, svgLevel);
        } else if (smallIcon != 0) {
            builder.setSmallIcon(smallIcon);
        } else {
            return false;
        }
        return true;
    }
}
