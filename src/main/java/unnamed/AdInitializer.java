/*
 * Builds the ad section of the config tree from the registered AdConfig3 module, using getKey as
 * the entry key and getSuffix for the closing header. Whether the static lookup finds anything
 * only decides if the string entry is written.
 */
package unnamed;

import android.content.Context;

/**
 * 广告配置初始化
 * 处理逻辑：
 * 1. 检查广告配置是否存在，不存在时只添加标记
 * 2. 读取静态配置，存在时写入条目
 * 3. 添加后缀头
 */
public final class AdInitializer extends ConfigSection {

    public AdInitializer(ConfigSection parent) {
        super(parent);
    }

    @Override
    public void init(Context context) {
        final AdConfig3 adConfig = ModuleRegistry.getInstance(AdConfig3.class);
        // Returning here skips both the static lookup and the header, so a missing module leaves
        // only the tagged key.
        if (adConfig == null) {
            addWithTag(getKey());
            return;
        }
        final AdVersionRegistry.AdInfo2 info = readStaticConfig(StringCipherUtil.encode(""));
        // A null result writes no entry, but the prefixed header below is still added.
        if (info != null) {
            addStringEntry(getKey(), info.name);
        }
        addPrefixedHeader(getSuffix());
    }

    @Override
    public String getKey() {
        return StringCipherUtil.encode("");
    }

    @Override
    public String getSuffix() {
        return StringCipherUtil.encode("");
    }
}
