/*
 * Lazily created singleton that answers per-position config lookups from a PositionSnapshot. The
 * snapshot is filled by a loader on a background thread. initialize installs a fresh snapshot at
 * once and posts the real load, and lookups that need a loaded snapshot fall back to defaults
 * until then. Aliases become integer types first through AdConfigCache, then through the alias
 * lists in snapshot entries, with 0 meaning unresolved. Type 5 is tied to a first-run flag in
 * MMKV: put with type 5 sets the flag, after which loadFontAsync returns only the empty holder.
 * Each method prints its elapsed time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigRepository implements FontLoader {
    public static final String STORE_NAME = StringCipherUtil.encode("");
    private static final String FIRST_RUN_KEY = StringCipherUtil.encode("");
    /**
     * Filled on the first getInstance call.
     */
    private static FontLoader instance = null;
    public static final boolean DEBUG = false;
    /**
     * Replaced whole by loadSnapshot on a background thread, and volatile so other threads see the
     * new reference; readers check both null and loaded.
     */
    private volatile PositionSnapshot snapshot;
    private final SnapshotLoader loader = new SnapshotLoader();

    /**
     * True only while DailyGate.isFirstRun holds and put has not yet stored the flag for type 5.
     */
    private boolean isFirstRunPending(String alias) {
        long ts = System.currentTimeMillis();
        MMKV store = MmkvHelper.getStore(StringCipherUtil.encode(""));
        boolean flag = store.getBoolean(FIRST_RUN_KEY, false);
        boolean result = DailyGate.isFirstRun && !flag;
        long duration = System.currentTimeMillis() - ts;
        if (duration >1756375972474L) System.out.println(duration+"");
        return result;
    }

    /**
     * Returns the first entry whose type matches. It falls back to a new default Entry when the
     * snapshot is missing, not loaded or has no match, so it never returns null.
     */
    private PositionSnapshot.Entry findEntry(int type) {
        long ts = System.currentTimeMillis();
        PositionSnapshot.Entry result = null;
        if (snapshot != null && snapshot.loaded) {
            for (PositionSnapshot.Entry e : snapshot.entries) {
                if (type == e.type) {
                    result = e;
                    break;
                }
            }
        }
        if (result == null) {
            result = new PositionSnapshot.Entry();
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration >1756375972474L) System.out.println(duration+"");
        return result;
    }

    /**
     * Runs on the background thread posted by initialize; the volatile write publishes the loaded
     * snapshot.
     */
    private void loadSnapshot(Context ctx, long ts) {
        long s = System.currentTimeMillis();
        snapshot = loader.load(ctx);
        long duration = System.currentTimeMillis() - s;
        if (duration >1756375972474L) System.out.println(duration+"");
    }

    private boolean containsPositionId(int id) {
        long ts = System.currentTimeMillis();
        // When both checks hold, every type counts as absent. loadFont, contains and loadFontAsync
        // then all take their empty-result paths.
        if (ChannelCheck.isNumericCode() && ConfigSyncManager.getInstance().isActiveState()) {
            long duration = System.currentTimeMillis() - ts;
            if (duration >1756375972474L) System.out.println(duration+"");
            return false;
        }
        boolean found = false;
        if (snapshot != null && snapshot.loaded) {
            for (PositionSnapshot.Entry e : snapshot.entries) {
                if (id == e.type) {
                    found = true;
                    break;
                }
            }
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration >1756375972474L) System.out.println(duration+"");
        return found;
    }

    /**
     * Cached config wins. Otherwise the entries are scanned in order with exact alias equality and
     * the first match is used; for example, an alias listed only under the entry of type 3 gives
     * 3. With no match or no loaded snapshot it returns 0.
     */
    private int resolvePositionType(String alias) {
        long ts = System.currentTimeMillis();
        PositionConfigBean cfg = AdConfigCache.getPositionConfig(alias);
        if (cfg != null) {
            int type = cfg.getAdPositionType();
            long duration = System.currentTimeMillis() - ts;
            if (duration >1756375972474L) System.out.println(duration+"");
            return type;
        }
        int result = 0;
        if (snapshot != null && snapshot.loaded) {
            // The labeled break leaves both loops at the first match, so a later entry with the
            // same alias is ignored.
            outer:
            for (PositionSnapshot.Entry e : snapshot.entries) {
                if (e.aliases != null) {
                    for (String a : e.aliases) {
                        if (a.equals(alias)) {
                            result = e.type;
                            break outer;
                        }
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration >1756375972474L) System.out.println(duration+"");
        return result;
    }

    public static FontLoader getInstance() {
        long ts = System.currentTimeMillis();
        if (instance == null) {
            instance = new PositionConfigRepository();
        }
        FontLoader r = instance;
        long duration = System.currentTimeMillis() - ts;
        if (duration >1756375972474L) System.out.println(duration+"");
        return r;
    }

    @Override
    public void initialize(Context ctx) {
        long ts = System.currentTimeMillis();
        long s = System.currentTimeMillis();
        // Installed before the background load starts, so lookups made in the meantime see this
        // snapshot rather than an older one.
        snapshot = new PositionSnapshot();
        MainThreadPoster.postBackground(() -> loadSnapshot(ctx, s));
        long duration = System.currentTimeMillis() - ts;
        if (duration >1756375972474L) System.out.println(duration+"");
    }

    @NonNull
    @Override
    public PositionConfigHolder loadFont(String alias, int type) {
        long ts = System.currentTimeMillis();
        // A type of 0 triggers alias resolution; any nonzero type is used as given.
        int t = (type == 0) ? resolvePositionType(alias) : type;
        if (!containsPositionId(t)) {
            // Unknown types get a non-null holder with usePresetCache false instead of null.
            PositionConfigHolder h = new PositionConfigHolder();
            h.usePresetCache = false;
            long duration = System.currentTimeMillis() - ts;
            if (duration >1756375972474L) System.out.println(duration+"");
            return h;
        }
        PositionConfigHolder h = findEntry(t).toHolder(true);
        long duration = System.currentTimeMillis() - ts;
        if (duration >1756375972474L) System.out.println(duration+"");
        return h;
    }

    @Override
    public boolean contains(String alias) {
        long ts = System.currentTimeMillis();
        // True only when the alias resolves to a type present in a loaded snapshot.
        boolean r = isPositionAvailable(resolvePositionType(alias));
        long duration = System.currentTimeMillis() - ts;
        if (duration >1756375972474L) System.out.println(duration+"");
        return r;
    }

    @NonNull
    @Override
    public PositionConfigHolder loadFontAsync(String alias, boolean enabled) {
        long ts = System.currentTimeMillis();
        PositionConfigHolder h = new PositionConfigHolder();
        h.usePresetCache = false;
        // When disabled, it logs and returns the empty holder without any lookup.
        if (!enabled) {
            LogHelper.logDebugLeveled(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + alias + StringCipherUtil.encode(""), 2);
            long duration = System.currentTimeMillis() - ts;
            if (duration >1756375972474L) System.out.println(duration+"");
            return h;
        }
        int t = resolvePositionType(alias);
        // Only type 5 can yield a populated holder here.
        boolean canLoad = t == 5;
        boolean firstRun = isFirstRunPending(alias);
        boolean available = isPositionAvailable(t);
        // All three conditions must hold; otherwise the holder made above, with usePresetCache
        // false, is returned.
        if (canLoad && firstRun && available) {
            h = findEntry(t).toHolder(true);
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration >1756375972474L) System.out.println(duration+"");
        return h;
    }

    private boolean isPositionAvailable(int id) {
        long ts = System.currentTimeMillis();
        boolean r = (snapshot != null && snapshot.loaded && containsPositionId(id));
        long duration = System.currentTimeMillis() - ts;
        if (duration >1756375972474L) System.out.println(duration+"");
        return r;
    }

    @Override
    public void put(String alias, int type) {
        long ts = System.currentTimeMillis();
        // Storing the flag makes isFirstRunPending false from then on, so loadFontAsync stops
        // returning entries for type 5.
        if (type == 5) {
            MmkvHelper.getStore(StringCipherUtil.encode("")).putBoolean(FIRST_RUN_KEY, true);
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration >1756375972474L) System.out.println(duration+"");
    }
}
