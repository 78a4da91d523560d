package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Positions whose load results are kept quiet: a new load record of such a position does not
 * publish its chain.
 */
public final class PositionStateRegistry {
    private static final PositionStateRegistry INSTANCE = new PositionStateRegistry();
    private final Set<String> quiet = new CopyOnWriteArraySet<>();

    private PositionStateRegistry() {
    }

    public static PositionStateRegistry getInstance() {
        return INSTANCE;
    }

    public void setQuiet(String positionId, boolean isQuiet) {
        if (isQuiet) {
            quiet.add(positionId);
        } else {
            quiet.remove(positionId);
        }
    }

    /** Whether a new load record of the position publishes its chain. */
    public boolean stateOf(String positionId) {
        return positionId == null || !quiet.contains(positionId);
    }
}
