package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

/*
 * 策略管理器
 */
public interface AdLoaderManager2 extends AdListener7 {

    String defaultKey = StringCipherUtil.encode("");

    /**
     * 缓存Loader
     *
     * @param type   场景类型
     * @param loader loader
     */
    void cacheLoader(String type, AdLoader loader);

    /**
     * 移除缓存的Loader
     *
     * @param type   场景类型
     * @param loader loader
     */
    void removeLoader(String type, AdLoader loader);

    /**
     * 找到可用的 loader
     *
     * @param type         场景类型
     * @param sceneId      场景Id
     * @param adUnitId     广告位Id
     * @param excludeIndex 将要被排除的loader
     * @param cacheOnly    是否只查询已缓存的loader
     * @return loaders 匹配的loader
     */
    AdLoader[] getLoaders(String type, @Nullable String sceneId, @Nullable String adUnitId, @Nullable AdLoader excludeIndex, boolean cacheOnly);

    /**
     * 清空loader
     */
    void clearLoaders(String type);

    /**
     * 是否存在类型匹配的loader
     *
     * @param type    场景类型
     * @param sceneId 场景Id
     * @return boolean
     */
    boolean hasLoader(String type, String sceneId);

    /**
     * 找到接近目标loader的loader
     *
     * @param type         场景类型
     * @param sceneId      场景Id
     * @param adUnitId     广告位Id
     * @param excludeIndex 要排除的loader
     * @param create       如果没找到，是否创建
     * @param cached       是否缓存
     * @return loader
     */
    AdLoader obtainLoader(String type, @Nullable String sceneId, @Nullable String adUnitId, @Nullable AdLoader excludeIndex, boolean create, boolean cached);

    /**
     * 查找Loader
     *
     * @param type    场景类型
     * @param sceneId 场景Id
     * @param adUnit  广告位Id
     * @return AdLoader
     */
    AdLoader findLoader(String type, @Nullable String sceneId, @Nullable String adUnit);

    /**
     * 创建Loader
     *
     * @param type    场景类型
     * @param sceneId 场景Id
     * @param adUnit  广告位Id
     * @param cache   是否缓存新创建的loader
     */
    AdLoader createLoader(String type, @Nullable String sceneId, @Nullable String adUnit, boolean cache);

    /**
     * 投放loader是否存在且有可用的缓存
     *
     * @param type    场景类型
     * @param sceneId 场景Id
     * @param adUnit  广告位Id
     * @return boolean
     */
    boolean isLoaderReady(String type, @Nullable String sceneId, @Nullable String adUnit);


    /** Looks at a usable loader (with {@code peek}, leaving it in the cache). */
    default AdLoader getAvailableLoader(String type, @Nullable String sceneId, @Nullable String adUnitId, boolean peek) {
        return createLoader(type, sceneId, adUnitId, peek);
    }

    /** Caches a loader (the name the registry uses). */
    void registerLoader(String key, AdLoader loader);

    /** The loaders cached under the key. */
    java.util.Set<LoaderEntry> findLoaders(String key, boolean create);

    java.util.Collection<? extends java.util.SortedSet<LoaderEntry>> getAllLoaderSets();

    java.util.Set<LoaderEntry> getLoaders2(String key);

    /** Merges the loaders that another cache holds for the key into this one. */
    void addLoaders(String key, AdListener7 other);

    AdLoader getLoader(String key, String adType, int index);
}
