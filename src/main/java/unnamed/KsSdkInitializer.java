/*
 * Adapts the KsAdSDK to the AntiAddictionBase contract. attach initialises and starts the SDK from
 * an AdConfig2, logStatus forwards the personal-recommendation flag, and getKey, isSupported and
 * shouldShow answer queries about this source. attach resolves an app id first, then builds an
 * SdkConfig whose custom controller answers the SDK's permission and device-id questions, and only
 * then starts the SDK and calls activate. The controller computes each answer when it is called
 * rather than capturing values during attach.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsSdkInitializer extends AntiAddictionBase {

    /**
     * Returns false for every ad type, whatever the argument.
     */
    @Override
    public boolean isSupported(int adType) {
        long thisStartTime = System.currentTimeMillis();
        long thisEndTime = System.currentTimeMillis();
        long thisCost = thisEndTime - thisStartTime;
        if(thisCost > 1756375969817L) {
            System.out.println(thisCost + "");
        }
        return false;
    }

    @Override
    public void attach(final Context context, AdConfig2 config) {
        long thisStartTime = System.currentTimeMillis();
        // This key is used only to pick the fallback app id list below.
        String key = StringCipherUtil.encode("");
        String appId = config.getAppId();
        String key1 = config.getAppKey();
        String appWebKey = config.getAppWebKey();
        // A null or empty configured app id falls back to the first entry of the list stored under
        // key; a null or empty list leaves it empty.
        if (TextUtils.isEmpty(appId)) {
            List<String> strList = config.getAppIdList(key);
            if (strList != null && strList.size() > 0) {
                appId = strList.get(0);
            }
        }
        // Without an app id the method logs an error and returns before init, start and activate,
        // so the SDK is never initialised on this path.
        if (TextUtils.isEmpty(appId)) {
            LogHelper.logError(null, StringCipherUtil.encode(""));
            long thisEndTime = System.currentTimeMillis();
            long thisCost = thisEndTime - thisStartTime;
            if(thisCost > 1756375969817L) {
                System.out.println(thisCost + "");
            }
            return;
        }

        // Null app key and web key are turned into empty strings before reaching the builder; the
        // app name and debug flag pass straight from config.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getAppName())
                .showNotification(true)
                .debug(config.isDebugMode())
                .appKey(key1 == null? "" : key1)
                .appWebKey(appWebKey == null? "" : appWebKey)
                .customController(new KsCustomController() {
                    @Override
                    public boolean canReadLocation() {
                        long thisStartTime = System.currentTimeMillis();
                        // Location reads are allowed only while the SdkFacade switch is off;
                        // turning the switch on denies them.
                        boolean boolean1 = !SdkFacade.isSwitchOn();
                        long thisEndTime = System.currentTimeMillis();
                        long thisCost = thisEndTime - thisStartTime;
                        if(thisCost > 1756375969817L) {
                            System.out.println(thisCost + "");
                        }
                        return boolean1;
                    }

                    // Installed packages, phone state and OAID use are refused unconditionally,
                    // independent of the switch.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long thisStartTime = System.currentTimeMillis();
                        boolean boolean1 = false;
                        long thisEndTime = System.currentTimeMillis();
                        long thisCost = thisEndTime - thisStartTime;
                        if(thisCost > 1756375969817L) {
                            System.out.println(thisCost + "");
                        }
                        return boolean1;
                    }

                    @Override
                    public String getAndroidId() {
                        long thisStartTime = System.currentTimeMillis();
                        // The anonymous class reads the context parameter here, which is why
                        // attach declares it final.
                        String deviceId = DeviceInfo2.getDeviceId(context);
                        long thisEndTime = System.currentTimeMillis();
                        long thisCost = thisEndTime - thisStartTime;
                        if(thisCost > 1756375969817L) {
                            System.out.println(thisCost + "");
                        }
                        return deviceId;
                    }

                    @Override
                    public String getImei() {
                        long thisStartTime = System.currentTimeMillis();
                        // The IMEI also comes from DeviceInfo2, using the same captured context.
                        String imei = DeviceInfo2.getImei(context);
                        long thisEndTime = System.currentTimeMillis();
                        long thisCost = thisEndTime - thisStartTime;
                        if(thisCost > 1756375969817L) {
                            System.out.println(thisCost + "");
                        }
                        return imei;
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        long thisStartTime = System.currentTimeMillis();
                        // Network state follows the same rule as location: allowed only when the
                        // switch is off.
                        boolean boolean1 = !SdkFacade.isSwitchOn();
                        long thisEndTime = System.currentTimeMillis();
                        long thisCost = thisEndTime - thisStartTime;
                        if(thisCost > 1756375969817L) {
                            System.out.println(thisCost + "");
                        }
                        return boolean1;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long thisStartTime = System.currentTimeMillis();
                        boolean boolean1 = false;
                        long thisEndTime = System.currentTimeMillis();
                        long thisCost = thisEndTime - thisStartTime;
                        if(thisCost > 1756375969817L) {
                            System.out.println(thisCost + "");
                        }
                        return boolean1;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long thisStartTime = System.currentTimeMillis();
                        boolean boolean1 = false;
                        long thisEndTime = System.currentTimeMillis();
                        long thisCost = thisEndTime - thisStartTime;
                        if(thisCost > 1756375969817L) {
                            System.out.println(thisCost + "");
                        }
                        return boolean1;
                    }

                    @Override
                    public String getOaid() {
                        long thisStartTime = System.currentTimeMillis();
                        // The OAID is read from SdkFacade's session holder each time the SDK asks
                        // for it.
                        String oaid = SdkFacade.getSessionHolder().getOaid();
                        long thisEndTime = System.currentTimeMillis();
                        long thisCost = thisEndTime - thisStartTime;
                        if(thisCost > 1756375969817L) {
                            System.out.println(thisCost + "");
                        }
                        return oaid;
                    }

                })
                .build());
        // start runs only after init has received the full config, and activate runs last, only on
        // the path where both init and start have run.
        KsAdSDK.start();
        activate();
        long thisEndTime = System.currentTimeMillis();
        long thisCost = thisEndTime - thisStartTime;
        if(thisCost > 1756375969817L) {
            System.out.println(thisCost + "");
        }
    }

    @Override
    public void logStatus(boolean enabled) {
        long thisStartTime = System.currentTimeMillis();
        // The base behaviour runs first, then the same flag goes to KsAdSDK.setPersonalRecommend,
        // so personalised recommendations follow enabled.
        super.logStatus(enabled);
        KsAdSDK.setPersonalRecommend(enabled);
        long thisEndTime = System.currentTimeMillis();
        long thisCost = thisEndTime - thisStartTime;
        if(thisCost > 1756375969817L) {
            System.out.println(thisCost + "");
        }
    }

    @Override
    public boolean shouldShow(int adType) {
        long thisStartTime = System.currentTimeMillis();
        // 仅广告类型 1 和 2
        boolean boolean1 = adType == 1 || adType == 2;
        long thisEndTime = System.currentTimeMillis();
        long thisCost = thisEndTime - thisStartTime;
        if(thisCost > 1756375969817L) {
            System.out.println(thisCost + "");
        }
        return boolean1;
    }

    @Override
    public String getKey() {
        long thisStartTime = System.currentTimeMillis();
        // Built by the same StringCipherUtil.encode call that AdLoaderFactory5 compares the source
        // key against, so this key is what routes the factory into its loader cases.
        String key = StringCipherUtil.encode("");
        long thisEndTime = System.currentTimeMillis();
        long thisCost = thisEndTime - thisStartTime;
        if(thisCost > 1756375969817L) {
            System.out.println(thisCost + "");
        }
        return key;
    }

}
