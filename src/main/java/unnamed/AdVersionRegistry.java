/*
 * Resolves string keys to an ad platform's numeric code and name, returned as an AdInfo2.
 * getVersionInfo looks the key up in the static versionsByKey table that the static initializer
 * fills with AdVersion values, and copies the target code and name from the match. getAdInfo takes
 * a separate path: it asks AdSourceManager.getSourceInfo and memoizes each successful result in
 * the shared static cache map, which preloadAll warms for every key of versionsByKey. Both maps
 * are plain static HashMaps with no synchronization. Every method also times itself and prints the
 * span only past a fixed threshold, which never affects what it returns.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

    public static final String defaultKey = StringCipherUtil.encode("");
    public static final String fallbackKey = StringCipherUtil.encode("");

    /**
     * Filled once by the static initializer; getVersionInfo reads values from it and preloadAll
     * uses only its keys.
     */
    public static final Map<String, AdVersion> versionsByKey = new HashMap<>();
    /**
     * Memo of getAdInfo results; only non-null results are stored, so a key whose source lookup
     * fails is looked up again on each call.
     */
    public static final Map<String, AdInfo2> cache = new HashMap<>();

    static {
        // 初始化映射表
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.CSJ);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.GDT);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.KuaiShou);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.MOBVISTA);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.BAIDU);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.Sigmob);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.Vloveplay);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.MUSTANG);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.CSJMediation);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.TopOn);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.Bingomobi);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.OPPO);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.VIVO);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.TANX);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.ZJ);
        versionsByKey.put(StringCipherUtil.encode(""), AdVersion.METEOR);
    }

    /**
     * 获取广告版本的代码和名称，如果找不到则返回空的信息
     */
    @NonNull
    public static AdInfo2 getVersionInfo(String key) {

        long startTime = System.currentTimeMillis(); // 记录开始时间
        AdInfo2 info = new AdInfo2();
        // An absent key, or null (HashMap accepts it), gives null here, and the method returns the
        // fresh AdInfo2 with its defaults, code 0 and name null, so callers never see null.
        AdVersion adVersion = versionsByKey.get(key);
        if (adVersion == null) {

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;

            // The elapsed span is printed only when it exceeds this fixed threshold; the returned
            // value does not depend on it.
            if (totalTime > 1756375972567L) {
                System.out.println(totalTime + "");
            }

            return info;
        }
        info.code = adVersion.getTargetCode();
        info.name = adVersion.getTargetName();

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972567L) {
            System.out.println(totalTime + "");
        }

        return info;
    }

    public static AdInfo2 getAdInfo(String key) {
        long startTime = System.currentTimeMillis();
        Map<String, AdInfo2> map = cache;
        // A hit returns the same AdInfo2 instance stored earlier, so every caller shares it and
        // can change its public fields.
        if (map.containsKey(key)) {
            AdInfo2 adInfo2 = map.get(key);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1756375972567L) {
                System.out.println(totalTime + "");
            }
            return adInfo2;
        }

        // On a miss the code comes from the source info's index and the name from its name.
        FieldRef fieldRef = AdSourceManager.getSourceInfo(key);

        if (fieldRef == null) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1756375972567L) {
                System.out.println(totalTime + "");
            }
            // Returns null without caching, so unlike getVersionInfo this method is not @NonNull
            // and the next call for the key retries the lookup.
            return null;
        }

        AdInfo2 adInfo2 = new AdInfo2();
        adInfo2.code = fieldRef.index;
        adInfo2.name = fieldRef.name;
        map.put(key, adInfo2);

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1756375972567L) {
            System.out.println(totalTime + "");
        }
        return adInfo2;
    }


    /**
     * 预初始化缓存
     */
    public static void preloadAll() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Walks the keys of versionsByKey but resolves each through getAdInfo, so the cache ends
        // up holding AdSourceManager data rather than the AdVersion values.
        for (String key : versionsByKey.keySet()) {
            getAdInfo(key);  // 触发获取并缓存
        }

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972567L) {
            System.out.println(totalTime + "");
        }

    }

    /**
     * Plain code and name holder; the registry writes the public fields directly and the getters
     * just return them.
     */
    public static final class AdInfo2 {

        public int code;

        public String name;

        public int getCode() {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            int result = code;

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;

            if (totalTime > 1756375972567L) {
                System.out.println(totalTime + "");
            }

            return result;
        }

        public String getName() {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            String result = name;

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;

            if (totalTime > 1756375972567L) {
                System.out.println(totalTime + "");
            }

            return result;
        }
    }
}
