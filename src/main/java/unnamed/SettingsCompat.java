package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

/** Reads the system's secure settings. */
public class SettingsCompat {

    public static String getString(ContentResolver resolver, String name) {
        return Settings.Secure.getString(resolver, name);
    }
}
