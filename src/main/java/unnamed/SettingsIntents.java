package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Intents that open the system's settings screens for this app. */
public final class SettingsIntents {
    private SettingsIntents() {
    }

    /** The app's details screen, where the user grants its permissions. */
    public static Intent appSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
