/*
 * Contract for a component that reports its version and flags, is initialized with a Context, and
 * configures a Notification.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

public interface Initializer {
    public int getVersion();

    public int getFlags();

    public void init(Context context);

    public int configure(Notification notification);
}
