/*
 * Checks the request's source key before handing loader creation to AdLoaderFactory4.createLoader,
 * and returns null without calling the factory when the key does not match the accepted source
 * name. Both paths log under a tag built from the position. A null loader from the factory is
 * logged as a warning that includes the ad type.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderDelegate implements AdLoaderFactory2 {
    @Override
    public AdLoader createLoader(Context context, AntiAddictionBase adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdViewConfig adConfig, String position) {
        long currentTimeMillis = System.currentTimeMillis();
        String source = "";
        int adType = -1;
        // A null adRequestParams leaves source empty and a null positionConfigItem leaves adType
        // at -1, so neither null throws here.
        if (adRequestParams != null) {
            source = adRequestParams.getKey();
        }
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        String tagPrefix = StringCipherUtil.decode("") + position + StringCipherUtil.decode("");
        // The comparison ignores case. A key that does not match is logged as an error and ends
        // the call with null.
        if (!source.equalsIgnoreCase(StringCipherUtil.decode(""))) {
            LogHelper.logError(tagPrefix, StringCipherUtil.decode("") + source + StringCipherUtil.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1756375970161L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return null;
        }
        AdLoader createLoader = AdLoaderFactory4.createLoader(context, adRequestParams, positionConfigItem, listener, adConfig, position);
        // Null here means the factory built no adapter for this source and ad type.
        if (createLoader == null) {
            LogHelper.logWarn(tagPrefix, StringCipherUtil.decode("") + adType + StringCipherUtil.decode(""));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1756375970161L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return createLoader;
    }
}
