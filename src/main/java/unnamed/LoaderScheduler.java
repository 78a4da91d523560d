/*
 * Schedules ad loaders against two budgets and a level value, all kept in static state shared by
 * the whole process. setCounters fills the primary and secondary budgets, and dispatchLoaders
 * walks a set of entries and starts live loaders until the budget for the chosen tag runs out.
 * Both budgets at -1 or both at 0 stop all dispatch. onResult handles a finished loader: when its
 * manager's flag is set it may reprice the loader through rankLoader, then it starts the loader
 * unless scheduling is stopped. The level counter stays null until setLevel runs, so isLoading,
 * isTierTwo and shouldSkipLoader cannot return true before that call.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class LoaderScheduler {
    private static final int ZERO_INT = 0;
    public static final int MODE_OFF = 0;
    public static final int MODE_LOW = 0;

    /**
     * Plays two roles: both counters equal to -1 means disabled, and onResult passes it to
     * startLoader as the index, where it appears only in log text.
     */
    private static final int STATE_DISABLED = -1;
    private static final String LOG_TAG = StringCipherUtil.encode("");
    /**
     * Null until the first setLevel call; every reader checks for null first and then answers
     * false.
     */
    private static AtomicInteger levelCounter = null;

    /**
     * Both budgets start at 0, so isExhausted is true and dispatchLoaders and onResult start
     * nothing until setCounters stores a non-zero value.
     */
    private static final AtomicInteger primaryCounter = new AtomicInteger(0);
    private static final AtomicInteger secondaryCounter = new AtomicInteger(0);

    static {
        // Runs once, when the class is first loaded, before any of the static methods can run.
        EventLogger.register(StringCipherUtil.encode(""), 2);
    }

    /**
     * Starts at most N loaders from the set, where N is the primary or secondary budget chosen by
     * isPrimaryTag. Reading a budget does not decrement it, so each call can use the full budget
     * again.
     */
    public static void dispatchLoaders(Set<LoaderEntry> loaders, boolean isPrimaryTag) {
        long startTime = System.currentTimeMillis();
        // An empty or null set returns before the budgets are checked.
        if (loaders == null || loaders.size() < 1) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }
        if (SdkFacade.isDebug()) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + loaders.toString());
        }

        // Stops only when both budgets are -1 or both are 0; a mixed pair such as (3, 0) falls
        // through to the per-tag check below.
        if (isDisabled() || isExhausted()) {
            if (SdkFacade.isDebug()) {
                LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + primaryCounter.get() + StringCipherUtil.encode("") + secondaryCounter.get());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        // Only the budget for this tag counts from here on; the other one is ignored.
        int allowedCount = isPrimaryTag ? primaryCounter.get() : secondaryCounter.get();
        if (SdkFacade.isDebug()) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + allowedCount + StringCipherUtil.encode("") + (isPrimaryTag ? StringCipherUtil.encode("") : StringCipherUtil.encode("")));
        }
        // Zero or negative stops this tag. With counters (3, -1), a primary call may start up to 3
        // loaders while a secondary call returns here.
        if (allowedCount < 1) {
            if (SdkFacade.isDebug()) {
                LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + allowedCount + StringCipherUtil.encode("") + (isPrimaryTag ? StringCipherUtil.encode("") : StringCipherUtil.encode("")));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        // The index only advances when a loader is actually started
        int index = 0;
        // Loaders are visited in the set's own iteration order, so which ones get started within
        // the budget depends on the Set implementation passed in.
        for (LoaderEntry entry : loaders) {
            // Null or expired entries are skipped and do not use up any budget.
            if (entry == null || entry.isExpired()) {
                if (SdkFacade.isDebug()) {
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + index + StringCipherUtil.encode("") + (entry != null ? entry.toString() : StringCipherUtil.encode("")));
                }
            } else {
                AdLoader loader = entry.loader;
                // A missing or destroyed loader is skipped and does not use up budget either.
                if (loader != null && !loader.isDestroyed()) {
                    if (SdkFacade.isDebug()) {
                        logLoader(StringCipherUtil.encode(""), loader, loader.getCacheKey());
                    }
                    // The index advances even if startLoader declines to load because the source
                    // key does not match, so such a loader still counts against the budget.
                    startLoader(loader, index);
                    index++;
                    // With allowedCount 2, the second successful start makes index 2, and the loop
                    // stops without looking at the remaining entries.
                    if (index >= allowedCount) {
                        if (SdkFacade.isDebug()) {
                            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode(""));
                        }
                        break;
                    }
                } else if (SdkFacade.isDebug()) {
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + index + StringCipherUtil.encode(""));
                }
            }
        }
        if (SdkFacade.isDebug()) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode(""));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972583L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Stores both budgets with no range check. Passing (-1, -1) disables dispatch, (0, 0) exhausts
     * it, and any other pair makes each tag use its own value.
     */
    public static void setCounters(int primary, int secondary) {
        long startTime = System.currentTimeMillis();
        // The two sets are separate atomic writes, so a reader running at the same time can see
        // the new primary value together with the old secondary value.
        primaryCounter.set(primary);
        secondaryCounter.set(secondary);
        if (SdkFacade.isDebug()) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + primaryCounter.get() + StringCipherUtil.encode("") + secondaryCounter.get());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972583L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * True once setLevel has stored a positive value; shouldSkipLoader depends on this.
     */
    public static boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean result = levelCounter != null && levelCounter.get() > 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972583L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Creates the shared counter on the first call and overwrites its value on later calls. The
     * same counter backs both isLoading (level > 0) and isTierTwo (level == 2).
     */
    public static void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        if (levelCounter == null) {
            levelCounter = new AtomicInteger(level);
        }
        levelCounter.set(level);
        if (SdkFacade.isDebug()) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + level);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972583L) {
            System.out.println(endTime - startTime + "");
        }
    }

    // Caps the loader's eCPM at one above the price of the best competing loader
    private static void rankLoader(AdLoadManager manager, AdLoader failedLoader) {
        long startTime = System.currentTimeMillis();
        if (manager == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        // A loader with a fixed price is never repriced.
        if (failedLoader.isPriceFixed()) {
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        String positionId = manager.getPositionId2();
        String cacheKey = manager.getCacheKey();
        logLoader(StringCipherUtil.encode(""), failedLoader, cacheKey);

        AdLoader bestLoader = null;
        // The code reads both slots 0 and 1 of the returned array, so it assumes the array has at
        // least two elements. Slot 0 is compared as the top candidate and slot 1 serves as the
        // fallback.
        AdLoader[] managerLoaders = AdLoaderSelector.pickLoaders(positionId, manager, null, true, true);
        if (managerLoaders != null && managerLoaders[0] != null) {
            logLoader(StringCipherUtil.encode(""), managerLoaders[0], cacheKey);
            logLoader(StringCipherUtil.encode(""), managerLoaders[1], cacheKey);
            // If a competitor already bids strictly more than this loader, the method returns and
            // leaves the eCPM unchanged. An equal eCPM falls through.
            if (managerLoaders[0].getEcpm() > failedLoader.getEcpm()) {
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1756375972583L) {
                    System.out.println(endTime - startTime + "");
                }
                return;
            }
            // The top candidate is not used if it is the loader itself or if shouldSkipLoader
            // accepts it, so slot 1, which may be null, becomes the reference instead.
            if (managerLoaders[0].equals(failedLoader) || shouldSkipLoader(StringCipherUtil.encode(""), failedLoader, managerLoaders[0])) {
                bestLoader = managerLoaders[1];
            } else {
                bestLoader = managerLoaders[0];
            }
            logLoader(StringCipherUtil.encode(""), managerLoaders[1], cacheKey);
        }

        // A second candidate list comes from the manager's ad source when that source implements
        // AdLoadCallback. It replaces the best loader from the first list only if it has a higher
        // eCPM.
        if (manager.getAdSource() instanceof AdLoadCallback) {
            AdLoader[] callbackLoaders = ((AdLoadCallback) manager.getAdSource()).getLoaders(manager.getAdKey(), null, true);
            if (callbackLoaders != null && callbackLoaders[0] != null) {
                logLoader(StringCipherUtil.encode(""), callbackLoaders[0], cacheKey);
                logLoader(StringCipherUtil.encode(""), callbackLoaders[1], cacheKey);
                // This check gives the same early return as the first list, so a higher bid from
                // either list stops the repricing.
                if (callbackLoaders[0].getEcpm() > failedLoader.getEcpm()) {
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1756375972583L) {
                        System.out.println(endTime - startTime + "");
                    }
                    return;
                }
                // When the callback list's top entry is the loader itself, its runner-up is used,
                // and only if it is non-null and beats the current best.
                if (callbackLoaders[0].equals(failedLoader)) {
                    if (callbackLoaders[1] != null && (bestLoader == null || bestLoader.getEcpm() < callbackLoaders[1].getEcpm())) {
                        bestLoader = callbackLoaders[1];
                    }
                } else if (bestLoader == null || bestLoader.getEcpm() < callbackLoaders[0].getEcpm()) {
                    // The skip test here can set bestLoader to slot 1, which may be null, even
                    // though slot 0 passed the eCPM comparison.
                    if (shouldSkipLoader(StringCipherUtil.encode(""), failedLoader, callbackLoaders[0])) {
                        bestLoader = callbackLoaders[1];
                    } else {
                        bestLoader = callbackLoaders[0];
                    }
                }
            }
        }

        logLoader(StringCipherUtil.encode(""), bestLoader, cacheKey);

        // With no competitor found, the loader is set to its current eCPM, so its value stays the
        // same.
        if (bestLoader == null) {
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + failedLoader.getEcpm());
            failedLoader.setEcpm(failedLoader.getEcpm());
        } else {
            // The competitor's price, not its eCPM, is the base for the cap. BigDecimal.valueOf
            // goes through the double's canonical string, so adding 1.0 adds no binary rounding
            // noise.
            BigDecimal bestEcpm = BigDecimal.valueOf(bestLoader.getPrice());
            double newEcpm = bestEcpm.add(BigDecimal.valueOf(1.0)).doubleValue();
            // Example: with a competitor price of 3.5, a loader eCPM of 10 becomes 4.5, while an
            // eCPM of 4 stays 4. The value can only go down.
            newEcpm = Math.min(failedLoader.getEcpm(), newEcpm);
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + newEcpm);
            failedLoader.setEcpm(newEcpm);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972583L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Runs only for a non-null loader whose source key equals one specific key. Repricing happens
     * before the start, so the loader begins with its adjusted eCPM.
     */
    public static void onResult(AdLoadManager manager, AdLoader successfulLoader) {
        long startTime = System.currentTimeMillis();
        if (successfulLoader == null || successfulLoader.getSource() == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }
        if (!StringCipherUtil.encode("").equals(successfulLoader.getSource().getKey())) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        // A null manager skips repricing, but the loader can still be started below.
        if (manager != null) {
            if (manager.isFlagOneSet()) {
                // Only loaders that report needsRanking are repriced; the others are just logged.
                if (successfulLoader.needsRanking()) {
                    rankLoader(manager, successfulLoader);
                } else {
                    logLoader(StringCipherUtil.encode(""), successfulLoader, "");
                }
            } else {
                if (SdkFacade.isDebug()) {
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + manager.isFlagOneSet());
                }
            }
        }

        // The same global stop rule as dispatchLoaders applies here. Beyond that, no per-tag
        // budget is checked or used.
        if (isDisabled() || isExhausted()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }
        startLoader(successfulLoader, STATE_DISABLED);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972583L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Returns true only when the level is positive, both loaders and their sources are non-null,
     * both source keys equal the same specific key, and neither loader has a fixed price. Every
     * other case returns false.
     */
    public static boolean shouldSkipLoader(String tag, AdLoader failedLoader, AdLoader candidateLoader) {
        long startTime = System.currentTimeMillis();
        // Before setLevel has stored a positive level, this always returns false, so rankLoader
        // never skips a candidate.
        if (!isLoading() || failedLoader == null || failedLoader.getSource() == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return false;
        }
        String failedSource = failedLoader.getSource().getKey();
        // The order of tests matters: the failed loader's source is checked for null before its
        // key is read. Then the candidate is checked for null before its source is read at the
        // next step.
        if (!StringCipherUtil.encode("").equals(failedSource) || failedLoader.isPriceFixed() || candidateLoader == null || candidateLoader.getSource() == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return false;
        }
        String candidateSource = candidateLoader.getSource().getKey();
        if (!StringCipherUtil.encode("").equals(candidateSource) || candidateLoader.isPriceFixed()) {
            if (SdkFacade.isDebug()) {
                LogHelper.logInfo(tag, StringCipherUtil.encode("") + candidateSource);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return false;
        }

        if (SdkFacade.isDebug()) {
            LogHelper.logInfo(tag, StringCipherUtil.encode(""));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972583L) {
            System.out.println(endTime - startTime + "");
        }
        return true;
    }

    /**
     * Calls startLoad only on a live loader whose source key matches one specific key. The index
     * is used only in the debug log text and does not change how the loader is started.
     */
    public static void startLoader(AdLoader loader, int index) {
        long startTime = System.currentTimeMillis();
        if (loader != null && !loader.isDestroyed() && loader.getSource() != null) {
            String sourceTag = loader.getSource().getKey();
            if (StringCipherUtil.encode("").equals(sourceTag)) {
                if (SdkFacade.isDebug()) {
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + index + StringCipherUtil.encode(""));
                }
                loader.startLoad();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1756375972583L) {
                    System.out.println(endTime - startTime + "");
                }
            } else {
                if (SdkFacade.isDebug()) {
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + index + StringCipherUtil.encode("") + loader.getSource().getKey());
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1756375972583L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        } else {
            if (SdkFacade.isDebug()) {
                LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + index + StringCipherUtil.encode(""));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
        }
    }

    /**
     * True only when both budgets are exactly 0. A negative value in either budget does not count
     * as exhausted.
     */
    public static boolean isExhausted() {
        long startTime = System.currentTimeMillis();
        boolean result = primaryCounter.get() == 0 && secondaryCounter.get() == 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972583L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * True only when both budgets are exactly -1. With one at -1 and the other positive, dispatch
     * continues for the positive tag.
     */
    public static boolean isDisabled() {
        long startTime = System.currentTimeMillis();
        boolean result = primaryCounter.get() == STATE_DISABLED && secondaryCounter.get() == STATE_DISABLED;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972583L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * False until setLevel has been called; after that it is true only while the level is exactly
     * 2.
     */
    public static boolean isTierTwo() {
        long startTime = System.currentTimeMillis();
        boolean result = levelCounter != null && levelCounter.get() == 2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972583L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Writes one debug line with the loader's fields and an extra cacheKey, which can differ from
     * the loader's own key. A null loader does nothing, and outside debug mode nothing is logged.
     */
    private static void logLoader(String tag, AdLoader loader, String cacheKey) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972583L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        // The source key falls back to a fixed string when the source is null, so building the
        // line does not dereference a missing source.
        if (SdkFacade.isDebug()) {
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + tag +
                            StringCipherUtil.encode("") + (loader.getSource() != null ? loader.getSource().getKey() : StringCipherUtil.encode("")) +
                            StringCipherUtil.encode("") + loader.getEcpm() +
                            StringCipherUtil.encode("") + loader.getPositionId() +
                            StringCipherUtil.encode("") + loader.getAdType() +
                            StringCipherUtil.encode("") + loader.getStatus() +
                            StringCipherUtil.encode("") + loader.getPriority() +
                            StringCipherUtil.encode("") + loader.getSessionId() +
                            StringCipherUtil.encode("") + loader.getCacheKey() +
                            StringCipherUtil.encode("") + cacheKey
            );
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972583L) {
            System.out.println(endTime - startTime + "");
        }
    }
}
