package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Rules on the ad sources of a chain: the sources that are blocked for a placement, the
 * placement id a debug build forces, and the kinds of ad that must be prepared before they are
 * shown.
 */
public final class AdEligibility {
    /** In a debug build, the placement id used instead of the configured one; null for none. */
    public static volatile String forcedSlotId;

    private static final Set<String> blocked = new CopyOnWriteArraySet<>();
    private static final Set<String> prepareBeforeShow = new CopyOnWriteArraySet<>();

    private AdEligibility() {
    }

    /** Blocks the source's placement: its loader is skipped. */
    public static void block(String sourceName, String slotId) {
        blocked.add(sourceName + "/" + slotId);
    }

    /** Whether the source's placement is blocked. */
    public static boolean matches(String sourceName, String slotId) {
        return blocked.contains(sourceName + "/" + slotId);
    }

    /** The account was answered afresh by the server (UserInfoManager): blocked placements are tried again. */
    public static void refresh() {
        blocked.clear();
    }

    /** Marks an ad type of a source as one that is loaded again right before it is shown. */
    public static void requirePrepare(String sourceType, int adType) {
        prepareBeforeShow.add(sourceType + "/" + adType);
    }

    /**
     * Whether a loader of this source and ad type must be prepared before it is shown; only a
     * first load is prepared.
     */
    public static boolean isEligible(String sourceType, int adType, boolean firstLoad) {
        return firstLoad && prepareBeforeShow.contains(sourceType + "/" + adType);
    }
}
