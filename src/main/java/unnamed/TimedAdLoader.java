/*
 * Gates ad loader creation by comparing the caller's key, ignoring case, with one fixed encoded
 * value, and only on a match delegates to AdLoaderFactory5. Each outcome is logged under a tag
 * built around adPos. The elapsed time is measured on both paths and printed only when it passes a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器，来源标识匹配时才交由工厂创建实际的加载器
 */
public class TimedAdLoader implements AdLoaderFactory2 {

    public TimedAdLoader() {
    }

    /**
     * 创建广告加载器；来源标识不匹配或无法创建时返回 null
     *
     */
    @Override
    public AdLoader createLoader(Context context, AntiAddictionBase key, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 adListener5, AdViewConfig adViewConfig, String adPos) {
        long start = System.currentTimeMillis();

        // A null key or a null positionConfig does not fail: they fall back to an empty key and to
        // ad type -1, and these values still reach the logs.
        String key1 = key != null ? key.getKey() : "";
        int adType = positionConfig == null ? -1 : positionConfig.getAdType();
        String logTag = StringCipherUtil.encode("") + adPos + StringCipherUtil.encode("");
        LogHelper.logInfo(logTag, StringCipherUtil.encode("") + key1 + StringCipherUtil.encode("") + adType);
        // On a mismatch the method logs an error and returns null without calling the factory.
        if (!key1.equalsIgnoreCase(StringCipherUtil.encode(""))) {
            LogHelper.logError(logTag, StringCipherUtil.encode("") + key1 + StringCipherUtil.encode(""));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1756375970239L) {
                System.out.println(duration + "");
            }

            return null;
        } else {
            // The arguments pass through unchanged, and a null result is logged as a warning with
            // the ad type and still returned.
            AdLoader adLoader = AdLoaderFactory5.createAdLoader(context, key, positionConfig, adListener5, adViewConfig, adPos);
            if (adLoader != null) {
                LogHelper.logInfo(logTag, StringCipherUtil.encode("") + adLoader.getClass().getSimpleName());
            } else {
                LogHelper.logWarn(logTag, StringCipherUtil.encode("") + adType + StringCipherUtil.encode(""));
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1756375970239L) {
                System.out.println(duration + "");
            }

            return adLoader;
        }
    }

}
