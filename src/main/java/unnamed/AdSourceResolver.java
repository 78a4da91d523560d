/*
 * Maps an ad loader's request to an AdSourceType through a two-level lookup. The request
 * parameters' key selects one table from integer codes to types, and the loader's ad type selects
 * the entry within that table. The static initializer builds every table once, when the class
 * loads, and resolveSourceType only reads them. Whenever the parameters, the table or the entry is
 * missing, it falls back to OTHER, so it never returns null.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源类型解析器
 */
public class AdSourceResolver {
    /**
     * Each key is a string built by StringCipherUtil.encode in the static block, and each value is
     * a table from the loader's integer ad type to a source type. The field is public and the map
     * is mutable, so anything other code puts here later changes what resolveSourceType returns.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMaps = new HashMap<>();

    static {
        // Each table is registered before it is filled. The outer map holds a reference to this
        // same HashMap object, so the puts that follow land in the registered table. Reassigning
        // typeMap afterwards starts the next table and leaves the earlier one untouched.
        Map<Integer, AdSourceType> typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        // Several codes can share one type: 3, 5 and 7 all resolve to FEED in this table. A code
        // that is absent here, such as 4, yields null and later becomes OTHER.
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FEED);
        typeMap.put(6, AdSourceType.REWARD_VIDEO);
        typeMap.put(7, AdSourceType.FEED);
        typeMap.put(8, AdSourceType.SPLASH);
        typeMap.put(9, AdSourceType.INTERACTION);
        typeMap.put(10, AdSourceType.BANNER);
        typeMap.put(11, AdSourceType.INTERACTION);
        typeMap.put(12, AdSourceType.FULL_VIDEO);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(1, AdSourceType.INTERACTION);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(4, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FULL_VIDEO);
        typeMap.put(6, AdSourceType.INTERACTION);
        typeMap.put(7, AdSourceType.SPLASH);
        typeMap.put(8, AdSourceType.FEED);
        typeMap.put(12, AdSourceType.INTERACTION);
        typeMap.put(15, AdSourceType.INTERACTION);
        typeMap.put(16, AdSourceType.FEED);
        typeMap.put(17, AdSourceType.FEED);
        typeMap.put(20, AdSourceType.BANNER);
        typeMap.put(21, AdSourceType.BANNER);
        typeMap.put(23, AdSourceType.BANNER);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(2, AdSourceType.SPLASH);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(9, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FEED);
        typeMap.put(6, AdSourceType.REWARD_VIDEO);
        typeMap.put(7, AdSourceType.BANNER);
        typeMap.put(8, AdSourceType.INTERACTION);
        typeMap.put(10, AdSourceType.INTERACTION);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(2, AdSourceType.FEED);
        typeMap.put(3, AdSourceType.INTERACTION);
        typeMap.put(4, AdSourceType.BANNER);
        typeMap.put(5, AdSourceType.FULL_VIDEO);
        typeMap.put(6, AdSourceType.SPLASH);
        typeMap.put(7, AdSourceType.INTERACTION);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(1, AdSourceType.FEED);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(1, AdSourceType.FEED);
        typeMap.put(2, AdSourceType.INTERACTION);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.SPLASH);
        typeMap.put(5, AdSourceType.REWARD_VIDEO);
        typeMap.put(6, AdSourceType.FULL_VIDEO);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(2, AdSourceType.FULL_VIDEO);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FEED);
        // Code 6 maps explicitly to OTHER, the same value resolveSourceType returns for unknown
        // codes, so callers cannot tell the two cases apart from the result.
        typeMap.put(6, AdSourceType.OTHER);
        typeMap.put(7, AdSourceType.SPLASH);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(2, AdSourceType.INTERACTION);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.INTERACTION);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(3, AdSourceType.FULL_VIDEO);
        typeMap.put(5, AdSourceType.INTERACTION);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(3, AdSourceType.FULL_VIDEO);
        typeMap.put(4, AdSourceType.INTERACTION);
        typeMap.put(5, AdSourceType.BANNER);
        typeMap.put(6, AdSourceType.FEED);
        typeMap.put(7, AdSourceType.INTERACTION);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(4, AdSourceType.INTERACTION);
        typeMap.put(5, AdSourceType.BANNER);
        typeMap.put(8, AdSourceType.FEED);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(6, AdSourceType.REWARD_VIDEO);
        typeMap.put(4, AdSourceType.FULL_VIDEO);
        typeMap.put(3, AdSourceType.INTERACTION);
        typeMap.put(5, AdSourceType.SPLASH);
        typeMap.put(1, AdSourceType.FEED);
        typeMap.put(8, AdSourceType.FEED);
        typeMap = new HashMap<>();
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(3, AdSourceType.INTERACTION);
        typeMap = new HashMap<>();
        // This last table receives no entries, so any lookup that reaches it finds nothing and
        // resolves to OTHER.
        sourceTypeMaps.put(StringCipherUtil.encode(""), typeMap);
    }

    /**
     * 根据广告加载的广告内容解析广告类型
     * @param loader 广告加载config
     * @return 广告类型枚举
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        // Start time for the elapsed-time check at the end; it plays no part in choosing the
        // result.
        long ts = System.currentTimeMillis();
        AntiAddictionBase params = loader.getRequestParams();
        AdSourceType result = null;
        // An EmptyAntiAddiction instance is handled exactly like null parameters: the lookup is
        // skipped and the result becomes OTHER.
        if (params != null && !(params instanceof EmptyAntiAddiction)) {
            Map<Integer, AdSourceType> m = sourceTypeMaps.get(loader.getRequestParams().getKey());
            if (m != null) {
                // The loader's ad type is the key into the selected table; with the first table, 6
                // gives REWARD_VIDEO and 4 gives null.
                result = m.get(loader.getAdType());
            }
        }
        // All three misses (no usable parameters, no table for the key, no entry for the code)
        // collapse into OTHER here.
        if (result == null) {
            result = AdSourceType.OTHER;
        }
        long duration = System.currentTimeMillis() - ts;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold;
        // otherwise the timing has no effect.
        if (duration > 1756375972567L) {
            System.out.println(duration + "");
        }
        return result;
    }
}
