package unnamed;

import android.app.Activity;

/** Told of an activity's creation and destruction; each implementer takes the events it needs. */
public interface ActivityCallback {
    default void onActivityCreated(Activity activity) {
    }

    default void onActivityDestroyed(Activity activity) {
    }
}
