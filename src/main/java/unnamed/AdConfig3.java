package unnamed;

import android.content.Context;

/**
 * The ad module, looked up through ModuleRegistry; AdInitializer only checks whether one is set up.
 * SetupReceiver implements it: each call reports the device info (DeviceInfoReporter).
 */
public interface AdConfig3 extends ContextSource {

    void onPreferredInfo(Context context);

    void onInfoOverride(Context context);
}
