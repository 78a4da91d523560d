/*
 * Reads an app id and key from the ad config, or from a list entry when either is missing. It then
 * starts the shared WindAds instance with a controller that supplies device identifiers and
 * refuses app-list and phone-state access. The adapter only calls activate and logs the
 * credentials once both values are present; otherwise it logs an error and returns.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

import java.util.List;

public class WindAdsAdapter extends AntiAddictionBase {

    public static final String PREFIX = StringCipherUtil.decode("");
    private String appId;
    private String appKey;

    @Override
    public boolean isSupported(int adType) {
        return false;
    }

    @Override
    public void attach(Context context, AdConfig2 adConfig) {
        String listKey = StringCipherUtil.decode("");
        appId = adConfig.getAppId();
        appKey = adConfig.getAppKey();
        // 配置中缺少时从列表中取 appId 与 appKey
        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.appKey)) {
            List<String> idKey = adConfig.getAppIdList(listKey);
            // The size check must exceed one because indices 0 and 1 are both read; a one-element
            // list leaves the fields empty.
            if (idKey!=null&&idKey.size()>1) {
                appId = idKey.get(0);
                appKey = idKey.get(1);
            }
        }

        // Rechecks after the fallback, so empty credentials from both sources stop startup before
        // the SDK is touched.
        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.appKey)) {
            LogHelper.logError(null, StringCipherUtil.decode(""));
            return;
        }
        WindAds windAds = WindAds.sharedAds();
        WindAdOptions windAdOptions = new WindAdOptions(this.appId, this.appKey);
        windAdOptions.setCustomController(new WindCustomController() {

            @Override
            public String getDevImei() {
                return DeviceInfo2.getImei(context);
            }

            @Override
            public String getDevOaid() {
                return SdkFacade.getSessionHolder().getOaid();
            }

            @Override
            public boolean isCanUseAppList() {
                return false;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }
        });
        windAds.startWithOptions(context,
              windAdOptions);
        // Reached only after startWithOptions returns normally.
        activate();
        LogHelper.logInfo(null, getKey() + StringCipherUtil.decode("") + appId + StringCipherUtil.decode("") + appKey);
    }

    @Override
    public boolean shouldShow(int type) {
        // Only types 2 and 3 pass; for example, type 1 returns false.
        return type == 2 || type == 3;
    }

    @Override
    public String getKey() {
        return StringCipherUtil.decode("");
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
