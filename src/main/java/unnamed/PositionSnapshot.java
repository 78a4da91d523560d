package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The preset position configs shipped with the app, one entry per ad position type, read by
 * SnapshotLoader. Until it is read, loaded is false and it has no entries.
 */
public class PositionSnapshot {
    public volatile boolean loaded;
    public List<Entry> entries = new ArrayList<>();

    /** The preset config of one ad position type, and the position ids that are of that type. */
    public static class Entry {
        public int type;
        public List<String> aliases;
        public PositionConfigBean config;

        public PositionConfigHolder toHolder(boolean usePresetCache) {
            return new PositionConfigHolder(usePresetCache && config != null, config);
        }
    }
}
