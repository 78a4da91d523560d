package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

/**
 * Keeps the ad show records (a Catalog of groups) in MMKV, so they survive a restart.
 */
public final class ShowCountStorage {
    private static final String STORE_NAME = StringCipherUtil.encode("");
    private static final String CATALOG_KEY = StringCipherUtil.encode("");
    private static volatile Catalog catalog;

    private ShowCountStorage() {
    }

    private static MMKV store() {
        return MmkvHelper.getMmkv(STORE_NAME);
    }

    /** Whether the records have been read from storage. */
    public static boolean isReady() {
        return catalog != null;
    }

    public static synchronized Catalog loadCatalog() {
        if (catalog == null) {
            Catalog loaded = null;
            try {
                String json = store().decodeString(CATALOG_KEY, null);
                if (json != null) {
                    loaded = JSON.parseObject(json, Catalog.class);
                }
            } catch (Exception e) {
                LogHelper.logWarn(null, String.valueOf(e));
            }
            catalog = loaded != null ? loaded : new Catalog();
        }
        return catalog;
    }

    public static synchronized void saveCatalog(Catalog data) {
        catalog = data;
        store().encode(CATALOG_KEY, JSON.toJSONString(data));
    }

    /** Adds one record in memory; saved with the next save. */
    public static synchronized void addPositionItem(Catalog.Group2 item) {
        Catalog c = loadCatalog();
        if (c.getPrimaryGroups() == null) {
            c.setPrimaryGroups(new ArrayList<>());
        }
        c.getPrimaryGroups().add(item);
    }

    /** Adds one record and saves the records. */
    public static synchronized void savePositionItem(Catalog.Group2 item) {
        addPositionItem(item);
        saveCatalog(catalog);
    }
}
