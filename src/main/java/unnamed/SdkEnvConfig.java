/*
 * The EnvConfig module the app registers at start: the default server set, online, no custom
 * device id or OAID, the channel of the SDK configuration, the app's version code and the
 * network operator's name. The SDK's own keys and tags are hidden strings.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class SdkEnvConfig implements EnvConfig {

    private static final String APP_KEY = StringCipherUtil.encode("");
    private static final String APP_ID = StringCipherUtil.encode("");
    private static final String PLATFORM = StringCipherUtil.encode("");
    private static final String BUILD_FLAVOR = StringCipherUtil.encode("");
    private static final String RUNTIME_TAG = StringCipherUtil.encode("");
    private static final String SDK_FLAVOR = StringCipherUtil.encode("");

    private Application application;

    @Override
    public void init(Application application) {
        this.application = application;
    }

    @Override
    public int getMode() {
        return DeviceInfoHelper.MODE_DEFAULT;
    }

    @Override
    public boolean isOfflineMode() {
        return false;
    }

    @Override
    public String getCustomDeviceId() {
        return null;
    }

    @Override
    public String getAppKey() {
        return APP_KEY;
    }

    @Override
    public String getPlatform() {
        return PLATFORM;
    }

    @Override
    public String getChannel() {
        return SdkFacade.getConfig().getChannel();
    }

    @Override
    public String getAppId() {
        return APP_ID;
    }

    @Override
    public int getSDKVersionCode() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public String getBuildFlavor() {
        return BUILD_FLAVOR;
    }

    @Override
    public String getRuntimeTag() {
        return RUNTIME_TAG;
    }

    @Override
    public String getExtraId() {
        return null;
    }

    @Override
    public String getCarrierName() {
        TelephonyManager manager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getNetworkOperatorName();
    }

    @Override
    public String getOaid() {
        return null;
    }

    @Override
    public String getSdkFlavor() {
        return SDK_FLAVOR;
    }
}
