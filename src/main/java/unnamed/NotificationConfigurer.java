/*
 * Callback contract for adjusting a Notification.Builder, given an enabled flag and text lines.
 */
package unnamed;

import android.app.Notification;

import java.util.List;

public interface NotificationConfigurer {

    void configure(boolean enabled, Notification.Builder builder, List<String> lines);
}
