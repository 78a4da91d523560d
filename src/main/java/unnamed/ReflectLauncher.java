package unnamed;

import android.app.Application;

/**
 * Reads a value of the host app's build settings (its generated build class) by reflection:
 * PushConfigProvider takes the version code from it in debug builds. Null when the app has none.
 */
public final class ReflectLauncher {
    private ReflectLauncher() {
    }

    public static String getConfigString() {
        Application app = SdkFacade.getApp();
        if (app == null) {
            return null;
        }
        try {
            Object value = Class.forName(app.getPackageName() + StringCipherUtil.encode(""))
                    .getField(StringCipherUtil.encode("")).get(null);
            return value == null ? null : String.valueOf(value);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
