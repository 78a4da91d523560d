package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission tips of the requests still open (PermissionHelper): a tip is recorded when its
 * request is made, and all are cleared once the user has answered.
 */
public class TipStore {
    private final List<String> tips = new ArrayList<>();

    public synchronized void record(String tip) {
        tips.add(tip);
    }

    public synchronized void clear() {
        tips.clear();
    }
}
