/*
 * Chooses the ad loader a slot serves. It walks its own linked loader chain from headLoader, ranks
 * ready loaders by priceHint, and weighs the winner against a request chain's loader, an optional
 * group's rivals, a bid floor and a bid limit. Loader results arrive via onLoadFinished,
 * startLoader and loadAndShow, which route to handleLoader when enabled is set and to
 * onLoaderSuccess otherwise; update receives Observable events. Decisions run in tryLoadNext
 * (startRefresh) or tryShowCurrent (startLoading) and end by inserting a winner and posting a
 * listener callback. The busy flag blocks later decisions until restartLoading clears it, and two
 * main-looper handlers time delayed showing of non-primary interstitials.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AdQueueManager extends AdChainNode implements Observer {
    /**
     * Caps the walks in isAllReady, isChainWithinLimit and findBestLoader at 25 loaders; the other
     * walks over the chain in this class have no cap.
     */
    private static final int MAX_CHAIN_SIZE = 25;
    /**
     * Receives prepare, refreshState, dispatch, canStart and getReportTask calls; several of those
     * calls are made without a null check, so setListener must run before results or attachment
     * arrive.
     */
    protected AdListener listener;
    /**
     * Request chain from the latest setRequest; onAdReady and updateReadyState read its
     * isChainValid and isBidding to decide whether the slot may report.
     */
    public AdChainLoader request;

    /**
     * Loaded non-primary interstitial held back by tryShowCurrent behind showAfterDelay, or
     * recorded by tryLoadNext; onLoaderSuccess matches incoming results against it by identity.
     */
    private AdLoader pendingShowLoader;
    /**
     * Optional group whose extra config supplies the primary and fallback rivals that
     * tryShowCurrent's own best must beat before a request result exists; it is destroyed together
     * with this manager.
     */
    public AdChainNode group;
    /**
     * Losing best loader parked by tryShowCurrent behind a showLoader timer; cleared when
     * onLoaderSuccess sees it succeed as a primary loader.
     */
    private AdLoader delayedLoader;
    public boolean started;
    /**
     * Competing loader from the request chain, null until setRequest assigns it; the price or ecpm
     * of this chain's winners is compared against it.
     */
    public AdLoader currentLoader;
    /**
     * Set once a result is dispatched or a delayed show is pending; tryShowCurrent, tryLoadNext
     * and setBidPrice then stop early. Within this class only restartLoading sets it back to
     * false.
     */
    public boolean busy;
    public boolean paused;
    /**
     * Latest price handed to setBidPrice; it stays -1 until then, which tryLoadNext's floor test
     * (zero or more) rejects.
     */
    private double bidFloor;
    /**
     * Set when an inserted winner is already valid and loaded; it drives the showable-loader
     * handling in both decision paths and an extra gate in onAdReady, and resetChain clears it.
     */
    private boolean needsRefresh;
    /**
     * Makes updateCandidates collapse the chain at most once.
     */
    private boolean finished;
    /**
     * Set just before a delayed show restarts selection; it lets tryShowCurrent pass its
     * not-started gate and tells onLoaderSuccess that a pending loader's delay has already fired.
     */
    public boolean loadPending;
    /**
     * requested becomes true once setRequest has run; requestEmpty then records that the request
     * chain was null or offered no next loader.
     */
    public boolean requested;
    public boolean requestEmpty;
    /**
     * Set by restartLoading; tryShowCurrent then skips its own ranking, and onAdReady lets a slot
     * with needsRefresh proceed.
     */
    private boolean restartFlag;
    /**
     * Main-looper handler for delayed show callbacks and the listener's report task; each
     * removeCallbacksAndMessages(null) call on it cancels all of them together.
     */
    public final Handler mainHandler2;
    /**
     * Message code for loadHandler; sendLoadMessage passes the literal 1, which equals this value.
     */
    public static final int MSG_LOAD = 1;

    public final Handler loadHandler;
    /**
     * Interstitial loaders held by handleLoader, keyed by loader object: FALSE while their
     * MSG_LOAD delay runs, TRUE after it fired, absent otherwise.
     */
    private final Map<AdLoader, Boolean> loadedMap;
    public static final int NO_VALUE = -1;

    /**
     * Static accessor so the anonymous loadHandler can reach the private map; it returns the live
     * field rather than a copy, so the handler's put changes the state that isAllReady and
     * handleLoader read.
     */
    public static Map getLoadedMap(AdQueueManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = manager.loadedMap;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return map;
    }

    /**
     * Failure path posted by requestLoad when tryFillLoader left no next loader: it appends to the
     * source log only when adSource exists and then reports onAdFailed to the event listener if
     * one is set.
     */
    private void notifyLoadFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadManager source = adSource;
        if (source != null) {
            source.appendLog(StringCipherUtil.encode(""));
        }
        LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode(""));
        AdListener5 callback = eventListener;
        if (callback != null) {
            callback.onAdFailed(StringCipherUtil.encode(""));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns false at the first of up to MAX_CHAIN_SIZE loaders that lacks the fallback flag and
     * is not both loaded and marked TRUE in loadedMap; an empty chain gives true, and loaders past
     * the 25th are never examined. Example: chain A (fallback false, loaded, entry TRUE) then B
     * (fallback true) returns true; with A's entry still FALSE it returns false, so a held
     * interstitial blocks readiness until its MSG_LOAD fires.
     */
    public boolean isAllReady() {
        long currentTimeMillis = System.currentTimeMillis();
        int remaining = MAX_CHAIN_SIZE;
        for (AdLoader adLoader = headLoader; adLoader != null && remaining > 0; adLoader = adLoader.getNext()) {
            boolean shownReady = adLoader.isLoaded() && Boolean.TRUE.equals(this.loadedMap.get(adLoader));
            if (!adLoader.fallback && !shownReady) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            remaining--;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Both handlers run on the main looper, so delayed show callbacks and MSG_LOAD handling
     * execute on the main thread. With bidFloor at its initial -1, the unrequested branch of
     * tryLoadNext always returns early until setBidPrice stores a non-negative price.
     */
    public AdQueueManager(SessionState loaderRequest) {
        super(loaderRequest);
        this.finished = false;
        this.mainHandler2 = new Handler(Looper.getMainLooper());
        // Marks a loader as shown once its delayed load message fires
        this.loadHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only MSG_LOAD is handled; the loader travels in message.obj, the same object
                // sendLoadMessage attached, and flipping its entry to TRUE is what lets isAllReady
                // count that loader as ready.
                if (message.what == MSG_LOAD) {
                    AdLoader adLoader = (AdLoader) message.obj;
                    getLoadedMap(AdQueueManager.this).put(adLoader, Boolean.TRUE);
                    LogHelper.logInfoOptional(AdQueueManager.this.logTag,
                            AdQueueManager.this.adUnitId + StringCipherUtil.encode("")
                            + adLoader.getSource().getName() + StringCipherUtil.encode("")
                            + adLoader.getSourceName()
                            + StringCipherUtil.encode(""),
                            AdQueueManager.this.fallbackFlag);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        this.loadedMap = new HashMap<>();
        this.bidFloor = -1.0d;
        this.paused = false;
    }

    /**
     * Runs only for a loader whose needsFallback is true and gives it a replacement: the current
     * showable loader when one exists and its price is at least this loader's, otherwise the
     * loader itself. Example: loader 3.0 with showable 5.0 gets the showable; showable 2.0 gets
     * the loader; an equal 3.0 also picks the showable. No showable loader exists while loaded is
     * false.
     */
    private void chooseBetterLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader.needsFallback()) {
            AdLoader showableLoader = getShowableLoader();
            adLoader.setReplacement(showableLoader == null || !(showableLoader.getPrice() >= adLoader.getPrice())
                    ? adLoader : showableLoader);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs on the main thread, posted from update, so setBidPrice's checks of busy, started and
     * readiness happen in the same place as the other decisions.
     */
    private void onPriceEvent(PriceEvent priceEvent) {
        long currentTimeMillis = System.currentTimeMillis();
        setBidPrice(priceEvent.price);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Fires after timestamp ms for a loader parked in delayedLoader. Setting loadPending first
     * lets tryShowCurrent pass its not-started gate if restartLoading reaches it through
     * startLoading, and restartLoading removes this loader from the chain so it is not ranked
     * again.
     */
    private void showLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadPending = true;
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
        restartLoading(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    private void markLoaderShown(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.setShown(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Final dispatch for tryLoadNext and setBidPrice: the next loader is announced to
     * onLoaderSwitched (only when valid or pending) and started, then tryFillLoader runs and
     * getNextLoader is read again so the log and notifyCurrentLoaded see the loader left after
     * filling. busy is set and the requestId loading position cleared last, so later tryLoadNext,
     * tryShowCurrent and setBidPrice calls stop early until restartLoading resets busy.
     */
    private void refreshAndDispatch() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader nextLoader = getNextLoader();
        if (nextLoader != null) {
            if (nextLoader.isValid() || nextLoader.isPending()) {
                onLoaderSwitched(nextLoader, this.currentLoader);
            }
            nextLoader.startLoad();
        }
        String description = nextLoader != null
                ? StringCipherUtil.encode("") + nextLoader.getId()
                + StringCipherUtil.encode("") + nextLoader.getSourceName()
                + StringCipherUtil.encode("") + nextLoader.getPrice()
                + StringCipherUtil.encode("") : "";
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + description);
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
        onAdReady();
        tryFillLoader(nextLoader);
        AdLoader filledLoader = getNextLoader();
        String filledDescription = filledLoader != null
                ? StringCipherUtil.encode("") + filledLoader.getId()
                + StringCipherUtil.encode("") + filledLoader.getSourceName()
                + StringCipherUtil.encode("") + filledLoader.getPrice()
                + StringCipherUtil.encode("") : "";
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + filledDescription);
        // notifyCurrentLoaded differs from notifyAdLoaded by passing the next loader to
        // tryShowLoader before the listener hears onAdLoaded.
        MainThreadPoster.postToMain(() -> notifyCurrentLoaded());
        this.busy = true;
        AdLoadManager source = this.adSource;
        if (source != null) {
            source.clearLoadingPos(this.requestId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted by requestLoad when tryFillLoader produced a next loader; it only logs and reports
     * onAdLoaded, without the source-log lines that notifyAdLoaded writes.
     */
    private void onLoaderReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + adLoader.getSourceName()
                + StringCipherUtil.encode(""));
        AdListener5 callback = this.eventListener;
        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Decision path used when enabled is false. It takes this chain's best ready loader and,
     * before any request result arrives, lets it through only if it beats the group's configured
     * rivals; afterwards it is compared with currentLoader. The winner is inserted, a loaded
     * non-primary interstitial may be held back behind a timer, and otherwise the next loader is
     * started and notifyAdLoaded is posted.
     */
    private void tryShowCurrent() {
        long currentTimeMillis = System.currentTimeMillis();
        // Once busy, no new choice is made. If the request's loader is not the next loader here,
        // it is cached in its own chain under requestId and that chain's loading position is
        // cleared; if it is the next loader, nothing is done.
        if (this.busy) {
            if (this.currentLoader != null) {
                AdLoader nextLoader = getNextLoader();
                if (nextLoader != null && nextLoader == this.currentLoader) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1756375972552L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                if (this.currentLoader.getChain() != null) {
                    this.currentLoader.getChain().cacheLoader(this.requestId, this.currentLoader);
                    if (this.currentLoader.getManager() != null) {
                        this.currentLoader.getManager().clearLoadingPos(this.requestId);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // With no start, no timer-driven restart and an invalid chain there is nothing to decide
        // yet, so the slot waits for later events.
        if (!this.started && !this.loadPending && !isChainValid()) {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdLoader bestLoader;
        // restartFlag is private and only ever assigned true (in restartLoading), so after a
        // restart this path ignores this chain's candidates; with a request result it then ends in
        // handleNoRequest, and without one it returns at the group check.
        if (this.restartFlag) {
            bestLoader = null;
        } else {
            bestLoader = findBestReadyLoader();
        }
        if (bestLoader == null) {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
        } else {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("")
                    + bestLoader.getSourceName() + StringCipherUtil.encode("") + bestLoader.getPrice());
        }
        AdLoader rivalLoader;
        boolean beatsGroup;
        // Before any request result, the own best must beat the group config. A primary rival with
        // ecpm at or below the best's is beaten; against a higher primary rival that carries
        // primary, it loses; against a higher non-primary one it wins outright when no fallback
        // rival exists, else must reach the fallback rival's ecpm. With only a fallback rival the
        // same ecpm test applies; no group, best or rival means waiting. Example: best 4.0,
        // non-primary rival 5.0, fallback rival 3.0 gives beatsGroup true with the fallback as
        // rivalLoader.
        if (!this.requested) {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            if (bestLoader != null) {
                AdChainNode groupNode = this.group;
                if (groupNode != null) {
                    AdLoaderPair extraConfig = groupNode.getExtraConfig();
                    AdLoader primaryLoader = extraConfig.primaryLoader;
                    rivalLoader = extraConfig.fallbackLoader;
                    double ecpm = bestLoader.getEcpm();
                    if (primaryLoader != null) {
                        double primaryEcpm = primaryLoader.getEcpm();
                        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("")
                                + primaryLoader.getSourceName() + StringCipherUtil.encode("") + primaryEcpm);
                        if (!(ecpm >= primaryEcpm)) {
                            if (!primaryLoader.primary) {
                                if (rivalLoader == null) {
                                    LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                                    beatsGroup = true;
                                    primaryLoader = null;
                                } else {
                                    double fallbackEcpm = rivalLoader.getEcpm();
                                    LogHelper.logInfoLeveled(logTag, this.adUnitId + StringCipherUtil.encode("")
                                            + rivalLoader.getSourceName()
                                            + StringCipherUtil.encode("") + fallbackEcpm, 2);
                                    if (ecpm >= fallbackEcpm) {
                                        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                                        primaryLoader = rivalLoader;
                                        beatsGroup = true;
                                    } else {
                                        beatsGroup = false;
                                        primaryLoader = null;
                                    }
                                }
                            } else {
                                beatsGroup = false;
                                primaryLoader = null;
                            }
                        } else {
                            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                            beatsGroup = true;
                        }
                        // rivalLoader now holds the loader actually beaten (the primary rival, the
                        // fallback rival, or null), which the beatsGroup branch below may adopt as
                        // the winner's target.
                        rivalLoader = primaryLoader;
                    } else if (rivalLoader != null) {
                        double fallbackEcpm = rivalLoader.getEcpm();
                        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("")
                                + rivalLoader.getSourceName() + StringCipherUtil.encode("") + fallbackEcpm);
                        if (ecpm >= fallbackEcpm) {
                            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                            beatsGroup = true;
                        } else {
                            beatsGroup = false;
                            rivalLoader = null;
                        }
                    } else {
                        beatsGroup = false;
                        rivalLoader = null;
                    }
                } else {
                    beatsGroup = false;
                    rivalLoader = null;
                }
            } else {
                beatsGroup = false;
                rivalLoader = null;
            }
            // Without a request result, losing to the group or having nothing to compare leaves
            // the slot waiting for later events.
            if (!beatsGroup) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        } else {
            // With a request result the group is not consulted; the request's currentLoader is the
            // only competitor.
            beatsGroup = false;
            rivalLoader = null;
        }
        if (bestLoader != null) {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            // With the source's bid-limit flag off, proceed starts true and the limit is ignored;
            // with it on, proceed becomes true only when no limit is set or the best price reaches
            // it.
            boolean proceed = !this.adSource.isFlagSixtyFourSet();
            boolean limitEnabled = this.adSource.isFlagSixtyFourSet();
            Double bidLimitEcpm = this.adSource.getBidLimitEcpm();
            if (limitEnabled) {
                if (bidLimitEcpm != null && bestLoader.getPrice() < bidLimitEcpm) {
                    LogHelper.logWarn(logTag, this.adUnitId + StringCipherUtil.encode("")
                            + bestLoader.logTag
                            + StringCipherUtil.encode("") + this.adSource.getBidLimitEcpm()
                            + StringCipherUtil.encode(""));
                    // Below the limit, every valid loader from the best one onward that is loaded,
                    // or carries both fallback and primary, is redirected to the best; the chain
                    // is cleared with loaded false and currentLoader is moved in. handleNoRequest
                    // then runs requestLoad for an empty request and ends here, or falls through
                    // with proceed still false, so only updateCandidates and the dispatch below
                    // run.
                    resetChain(bestLoader, bestLoader, false);
                    if (handleNoRequest()) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1756375972552L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                } else {
                    LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode("")
                            + this.adSource.getBidLimitEcpm(), this.fallbackFlag);
                    proceed = true;
                }
            }
            if (proceed) {
                // With beatsGroup false this point is only reached when a request result exists,
                // so the condition means the request supplied a currentLoader; the own best must
                // then at least match its price to win.
                if (!beatsGroup && (!this.requested || !this.requestEmpty)) {
                    LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode("")
                            + bestLoader.getPrice()
                            + StringCipherUtil.encode("")
                            + this.currentLoader.getPrice(), this.fallbackFlag);
                    if (bestLoader.getPrice() >= this.currentLoader.getPrice()) {
                        LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode(""),
                                this.fallbackFlag);
                        AdLoader otherLoader = findOtherReadyLoader(bestLoader);
                        AdLoader current = this.currentLoader;
                        // The winner's target becomes another ready loader of this chain only if
                        // it is priced strictly above currentLoader, otherwise currentLoader
                        // itself. Example: current 2.0 with other 2.5 targets the other; other 2.0
                        // or none targets current.
                        bestLoader.setTarget(otherLoader == null || !(otherLoader.getPrice() > this.currentLoader.getPrice())
                                ? current : otherLoader);
                        if (bestLoader.isValid() && bestLoader.isLoaded()) {
                            this.needsRefresh = true;
                        }
                        insertLoader(bestLoader);
                    } else {
                        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                        this.loaded = true;
                        // currentLoader wins here. If the limit is on and the losing best still
                        // reaches it, the best is removed from this chain with its target cleared:
                        // a loaded non-primary interstitial is parked in delayedLoader behind a
                        // showLoader timer while its request starts, and an unloaded primary one
                        // is cached under requestId and announced through notifySlotChanged.
                        if (this.adSource.isFlagSixtyFourSet() && this.adSource.getBidLimitEcpm() != null
                                && bestLoader.getEcpm() >= this.adSource.getBidLimitEcpm()) {
                            LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode("")
                                    + this.adSource.getBidLimitEcpm(), this.fallbackFlag);
                            this.logBuffer.append(StringCipherUtil.encode(""));
                            removeLoaderWithLog(bestLoader, false);
                            bestLoader.setTarget(null);
                            if (bestLoader.isLoaded()) {
                                // busy stays set from here until restartLoading clears it, which
                                // showLoader does when the timer fires.
                                if (bestLoader instanceof AdInterstitialLoader && !bestLoader.primary) {
                                    this.busy = true;
                                    this.delayedLoader = bestLoader;
                                    AdLoader delayed = bestLoader;
                                    this.mainHandler2.postDelayed(() -> showLoader(delayed), this.timestamp);
                                    ((AdInterstitialLoader) bestLoader).startRequest();
                                }
                            } else if (bestLoader.primary) {
                                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                                cacheLoader(this.requestId, bestLoader);
                                notifySlotChanged(bestLoader);
                            }
                        }
                        // In this branch currentLoader is always inserted into this chain, after
                        // being removed from the chain it came from when it has one.
                        AdLoader current = this.currentLoader;
                        if (current != null) {
                            AdChainNode chain = current.getChain();
                            if (chain != null) {
                                this.logBuffer.append(StringCipherUtil.encode(""));
                                chain.removeLoaderWithLog(this.currentLoader, false);
                            }
                        }
                        insertLoader(this.currentLoader);
                    }
                } else {
                    // Taken when the group was beaten or the request came back empty. The target
                    // is rivalLoader only when that rival carries both fallback and primary and
                    // either no other ready loader exists or the rival is priced strictly above
                    // it; otherwise the target is the other ready loader, which may be null.
                    if (beatsGroup) {
                        LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode(""),
                                this.fallbackFlag);
                    }
                    if (this.requested && this.requestEmpty) {
                        LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode(""),
                                this.fallbackFlag);
                    }
                    AdLoader otherLoader = findOtherReadyLoader(bestLoader);
                    bestLoader.setTarget(rivalLoader == null || !rivalLoader.fallback || !rivalLoader.primary
                            || otherLoader != null && !(rivalLoader.getPrice() > otherLoader.getPrice())
                            ? otherLoader : rivalLoader);
                    if (bestLoader.isValid() && bestLoader.isLoaded()) {
                        this.needsRefresh = true;
                    }
                    insertLoader(bestLoader);
                }
            }
        } else if (handleNoRequest()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // updateCandidates collapses the chain onto the showable loader at most once, and does
        // nothing while loaded is false.
        updateCandidates();
        // needsRefresh means an inserted winner was already valid and loaded. The showable loader
        // is started, and a loaded non-primary interstitial is held back: it becomes
        // pendingShowLoader, busy is set, its request starts with its timer stamped, and
        // showAfterDelay restarts selection after timestamp ms unless onLoaderSuccess cancels the
        // callbacks first.
        if (this.needsRefresh) {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            AdLoader showableLoader = getShowableLoader();
            if (showableLoader == null) {
                if (!this.loaded) {
                    LogHelper.logWarn(logTag, this.adUnitId + StringCipherUtil.encode(""));
                }
            } else {
                showableLoader.startLoad();
            }
            if (showableLoader instanceof AdInterstitialLoader && showableLoader.isValid() && showableLoader.isLoaded()
                    && !showableLoader.primary) {
                LogHelper.logInfoLeveled(logTag, this.adUnitId + StringCipherUtil.encode(""), 2);
                this.pendingShowLoader = showableLoader;
                this.busy = true;
                this.mainHandler2.postDelayed(() -> showAfterDelay(), this.timestamp);
                ((AdInterstitialLoader) this.pendingShowLoader).startRequest();
                this.pendingShowLoader.timer.setStartTime(SystemClock.uptimeMillis());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        // Normal dispatch, mirroring refreshAndDispatch but posting notifyAdLoaded, which does not
        // pass the loader to tryShowLoader.
        AdLoader nextLoader = getNextLoader();
        if (nextLoader != null) {
            if (nextLoader.isValid() || nextLoader.isPending()) {
                onLoaderSwitched(nextLoader, this.currentLoader);
            }
            nextLoader.startLoad();
        }
        onAdReady();
        String description = nextLoader != null
                ? StringCipherUtil.encode("") + nextLoader.getId()
                + StringCipherUtil.encode("") + nextLoader.getSourceName()
                + StringCipherUtil.encode("") + nextLoader.getPrice()
                + StringCipherUtil.encode("") : "";
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + description);
        LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode(""), this.fallbackFlag);
        tryFillLoader(nextLoader);
        AdLoader filledLoader = getNextLoader();
        String filledDescription = filledLoader != null
                ? StringCipherUtil.encode("") + filledLoader.getId()
                + StringCipherUtil.encode("") + filledLoader.getSourceName()
                + StringCipherUtil.encode("") + filledLoader.getPrice()
                + StringCipherUtil.encode("") : "";
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + filledDescription);
        MainThreadPoster.postToMain(() -> notifyAdLoaded());
        this.busy = true;
        AdLoadManager source = this.adSource;
        if (source != null) {
            source.clearLoadingPos(this.requestId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Points each valid loader from startLoader to the chain's end at replacement when it is
     * loaded or carries both fallback and primary; loaders before startLoader are untouched. It
     * then clears the chain, sets loaded to loadedState, clears needsRefresh and inserts
     * currentLoader after taking it from its own chain.
     */
    private void resetChain(AdLoader startLoader, AdLoader replacement, boolean loadedState) {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdLoader adLoader = startLoader; adLoader != null; adLoader = adLoader.getNext()) {
            if (adLoader.isValid()) {
                if (adLoader.isLoaded()) {
                    adLoader.setReplacement(replacement);
                } else if (adLoader.fallback && adLoader.primary) {
                    adLoader.setReplacement(replacement);
                }
            }
        }
        clearLoaders(false);
        this.loaded = loadedState;
        this.needsRefresh = false;
        AdLoader current = this.currentLoader;
        if (current != null) {
            AdChainNode chain = current.getChain();
            if (chain != null) {
                this.logBuffer.append(StringCipherUtil.encode(""));
                chain.removeLoaderWithLog(this.currentLoader, false);
            }
            insertLoader(this.currentLoader);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Schedules MSG_LOAD for this loader after timestamp ms on loadHandler; handleLoader cancels
     * it with removeMessages(MSG_LOAD, loader), which matches this same object, when the loader
     * reports again first.
     */
    private void sendLoadMessage(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Message obtain = Message.obtain(this.loadHandler, 1, adLoader);
        this.loadHandler.sendMessageDelayed(obtain, this.timestamp);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Highest priceHint among loaders other than excluded that are either valid and loaded or
     * carry both fallback and primary. Loaders with a null priceHint are never chosen, ties keep
     * the earlier loader, and null comes back when nothing qualifies. Example: hints 2.0 (loaded),
     * null (loaded) and 3.5 (fallback and primary) return the 3.5 loader.
     */
    private AdLoader findOtherReadyLoader(AdLoader excluded) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader candidate = headLoader;
        AdLoader best = null;
        if (candidate == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        for (; candidate != null; candidate = candidate.getNext()) {
            if (candidate != excluded) {
                if (candidate.isValid() && candidate.isLoaded()) {
                    // The first qualifying loader with a non-null hint seeds best, and later ones
                    // must be strictly higher; a loaded loader that does not beat best is checked
                    // again below as a fallback-and-primary candidate, which gives the same
                    // result.
                    if (best == null && candidate.priceHint != null) {
                        best = candidate;
                        continue;
                    }
                    Double hint = candidate.priceHint;
                    if (hint != null && hint > best.priceHint) {
                        best = candidate;
                        continue;
                    }
                }
                if (candidate.fallback && candidate.primary) {
                    if (best != null || candidate.priceHint == null) {
                        Double hint = candidate.priceHint;
                        if (hint != null && hint > best.priceHint) {
                            best = candidate;
                        }
                    } else {
                        best = candidate;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return best;
    }

    /**
     * Decision path used when enabled is set. Before a request result it needs a bid floor that
     * the best fallback-and-primary loader meets; afterwards it keeps currentLoader if its ecpm
     * beats the best ready own loader's price, else weighs the own best against it once all own
     * loaders are ready or started is set. It ends with refreshAndDispatch.
     */
    private void tryLoadNext() {
        long currentTimeMillis = System.currentTimeMillis();
        // busy means a result was already dispatched, so only the loading position is released.
        if (this.busy) {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            if (getAdSource() != null) {
                getAdSource().clearLoadingPos(this.requestId);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (!this.started && !isChainValid()) {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Two rankings: bestReadyLoader counts any ready loader and is used to judge
        // currentLoader, while bestLoader is limited to fallback-and-primary loaders within
        // MAX_CHAIN_SIZE and is the one inserted.
        AdLoader bestReadyLoader = findBestReadyLoader();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
        } else {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("")
                    + bestLoader.getSourceName() + StringCipherUtil.encode("") + bestLoader.getPrice());
        }
        boolean meetsFloor;
        boolean keepCurrent;
        if (!this.requested) {
            LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode(""));
            double price;
            // Without a request result, only a received floor (bidFloor zero or more) that the
            // best loader's price reaches lets selection continue. Example: floor 2.0 and price
            // 2.5 continue; floor -1 or price 1.8 return and wait for a request result or another
            // price event.
            if (this.bidFloor >= 0.0d && bestLoader != null && (price = bestLoader.getPrice()) >= this.bidFloor) {
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + price
                        + StringCipherUtil.encode("")
                        + this.bidFloor + StringCipherUtil.encode(""));
                meetsFloor = true;
            } else {
                meetsFloor = false;
            }
            if (!meetsFloor) {
                LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            keepCurrent = false;
        } else {
            boolean hasReadyLoader = bestReadyLoader != null;
            // With a request result, currentLoader is kept when the request was not empty and its
            // ecpm is strictly above the best ready own loader's price. Example: current ecpm 3.0
            // against ready price 2.0 keeps it; 2.0 against 2.0 does not; no ready loader never
            // keeps it.
            keepCurrent = hasReadyLoader && !this.requestEmpty
                    && this.currentLoader.getEcpm() > bestReadyLoader.getPrice();
            if (keepCurrent) {
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("")
                        + this.currentLoader.getEcpm()
                        + StringCipherUtil.encode("")
                        + bestReadyLoader.getPrice() + StringCipherUtil.encode(""));
            } else if (!hasReadyLoader) {
                LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode(""));
            }
            meetsFloor = false;
        }
        // Keeping currentLoader marks loaded and moves it from its own chain into this one.
        if (keepCurrent) {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("")
                    + this.currentLoader.getEcpm()
                    + StringCipherUtil.encode("")
                    + bestReadyLoader.getPrice() + StringCipherUtil.encode(""));
            this.loaded = true;
            AdChainNode chain = this.currentLoader.getChain();
            if (chain != null) {
                this.logBuffer.append(StringCipherUtil.encode(""));
                chain.removeLoaderWithLog(this.currentLoader, false);
            }
            insertLoader(this.currentLoader);
        } else if (meetsFloor) {
            if (bestLoader.isValid() && bestLoader.isLoaded()) {
                this.needsRefresh = true;
            }
            insertLoader(bestLoader);
        } else {
            // Requested but current not kept: wait unless every own loader is ready or started is
            // set.
            if (!isAllReady() && !this.started) {
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (bestLoader != null) {
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                // A request result exists in this branch, so an empty request lets the own best
                // win unopposed; otherwise its price must at least equal currentLoader's, and a
                // lower price keeps currentLoader instead.
                if (this.requested && this.requestEmpty) {
                    LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                    if (bestLoader.isValid() && bestLoader.isLoaded()) {
                        this.needsRefresh = true;
                    }
                    insertLoader(bestLoader);
                } else {
                    LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("")
                            + bestLoader.getPrice()
                            + StringCipherUtil.encode("")
                            + this.currentLoader.getPrice());
                    if (bestLoader.getPrice() >= this.currentLoader.getPrice()) {
                        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                        if (bestLoader.isValid() && bestLoader.isLoaded()) {
                            this.needsRefresh = true;
                        }
                        insertLoader(bestLoader);
                    } else {
                        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                        this.loaded = true;
                        AdLoader current = this.currentLoader;
                        if (current != null) {
                            AdChainNode chain = current.getChain();
                            if (chain != null) {
                                this.logBuffer.append(StringCipherUtil.encode(""));
                                chain.removeLoaderWithLog(this.currentLoader, false);
                            }
                        }
                        insertLoader(this.currentLoader);
                    }
                }
            } else if (handleNoRequest()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        // loaded is recomputed from findBestLoader and a ready interstitial showable loader is
        // recorded as pendingShowLoader; unlike tryShowCurrent, no delay timer is started here and
        // busy is left to refreshAndDispatch.
        if (this.needsRefresh) {
            this.loaded = findBestLoader() != null;
            AdLoader showableLoader = getShowableLoader();
            if (showableLoader instanceof AdInterstitialLoader && showableLoader.isValid() && showableLoader.isLoaded()) {
                this.pendingShowLoader = showableLoader;
            }
        }
        refreshAndDispatch();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Fires after the delay tryShowCurrent posted for pendingShowLoader, unless onLoaderSuccess
     * removed mainHandler2's callbacks first; it marks loadPending and restarts selection without
     * that loader.
     */
    private void showAfterDelay() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadPending = true;
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
        restartLoading(this.pendingShowLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The floor is stored before any check, so even when this returns early a later tryLoadNext
     * uses it. It dispatches at once only when not busy, not started, every own loader is ready,
     * and the best fallback-and-primary loader's price reaches a non-negative floor. Example:
     * price 1.5 with best 2.0 inserts and dispatches; price -1 or best 1.0 only logs.
     */
    private void setBidPrice(double price) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidFloor = price;
        if (this.busy) {
            LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode("") + price + StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (this.started) {
            LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode("") + price + StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (!isAllReady()) {
            LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode("") + price + StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdLoader bestLoader = findBestLoader();
        if (bestLoader != null) {
            if (bestLoader.getPrice() >= price && price >= 0.0d) {
                LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode("") + price
                        + StringCipherUtil.encode("") + bestLoader.getPrice() + StringCipherUtil.encode(""));
                insertLoader(bestLoader);
                refreshAndDispatch();
            } else {
                LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode("") + price
                        + StringCipherUtil.encode("") + bestLoader.getPrice() + StringCipherUtil.encode(""));
            }
        } else {
            LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode("") + price + StringCipherUtil.encode(""));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Collapses the chain onto the showable loader: every other valid loader that is loaded, or
     * carries both fallback and primary, gets the showable one as replacement, the chain is
     * cleared and the showable loader is inserted. finished is set only after that, so the early
     * returns for an empty chain or no showable loader (loaded false) leave it free to run on a
     * later call.
     */
    private void updateCandidates() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.finished) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        LogHelper.logInfoLeveled(logTag, this.adUnitId + StringCipherUtil.encode(""), 2);
        if (headLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdLoader showableLoader = getShowableLoader();
        if (showableLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        for (AdLoader adLoader = headLoader; adLoader != null; adLoader = adLoader.getNext()) {
            if (adLoader != showableLoader && adLoader.isValid()) {
                if (adLoader.isLoaded()) {
                    adLoader.setReplacement(showableLoader);
                } else if (adLoader.fallback && adLoader.primary) {
                    adLoader.setReplacement(showableLoader);
                }
            }
        }
        clearLoaders(false);
        insertLoader(showableLoader);
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
        this.finished = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted from onLoaderSuccess when a pending primary interstitial succeeds. Source-log lines
     * are written only when both adSource and a next loader exist, but onAdLoaded fires whenever a
     * listener is set, even with no next loader, logging an empty source name.
     */
    private void reportAndNotifyLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adSource != null) {
            AdLoader nextLoader = getNextLoader();
            if (nextLoader != null) {
                adSource.appendLog(StringCipherUtil.encode("") + nextLoader.getSource().getName());
                adSource.appendLog(StringCipherUtil.encode("") + nextLoader.getRequestId());
                adSource.appendLog(StringCipherUtil.encode("") + nextLoader.getExtra());
                adSource.appendLog(StringCipherUtil.encode("") + adSource.isReady());
                adSource.appendLog(StringCipherUtil.encode("") + nextLoader.getSourceName());
            }
        }
        if (eventListener != null) {
            AdLoader nextLoader = getNextLoader();
            String sourceName = nextLoader != null ? nextLoader.getSourceName() : "";
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + sourceName
                    + StringCipherUtil.encode(""));
            eventListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted at the end of tryShowCurrent; it reads the next loader once and uses it both for the
     * source log and the logged name before reporting onAdLoaded.
     */
    private void notifyAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader nextLoader = getNextLoader();
        AdLoadManager source = adSource;
        if (source != null && nextLoader != null) {
            source.appendLog(StringCipherUtil.encode("") + nextLoader.getSource().getName());
            adSource.appendLog(StringCipherUtil.encode("") + nextLoader.getRequestId());
            adSource.appendLog(StringCipherUtil.encode("") + nextLoader.getExtra());
            adSource.appendLog(StringCipherUtil.encode("") + adSource.isReady());
            adSource.appendLog(StringCipherUtil.encode("") + nextLoader.getSourceName());
        }
        String sourceName = nextLoader != null ? nextLoader.getSourceName() : "";
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + sourceName
                + StringCipherUtil.encode(""));
        AdListener5 callback = eventListener;
        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Called when the own side has no usable winner. An empty request result means nothing
     * competes, so requestLoad dispatches whatever tryFillLoader yields and true tells the caller
     * to stop. Otherwise currentLoader wins by default: loaded is set, it is moved from its chain
     * into this one, and false lets the caller continue.
     */
    private boolean handleNoRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
        if (this.requestEmpty) {
            requestLoad();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + this.sourceName);
        this.loaded = true;
        AdLoader current = this.currentLoader;
        if (current != null) {
            AdChainNode chain = current.getChain();
            if (chain != null) {
                this.logBuffer.append(StringCipherUtil.encode(""));
                chain.removeLoaderWithLog(this.currentLoader, false);
            }
        }
        insertLoader(this.currentLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Removes the given loader (if any) from this chain, clears busy and loaded, sets restartFlag
     * and re-enters the decision path that matches enabled. Because tryShowCurrent skips its own
     * ranking once restartFlag is set, a restart there resolves against the request side through
     * handleNoRequest when a request result exists.
     */
    private void restartLoading(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null) {
            this.logBuffer.append(StringCipherUtil.encode(""));
            removeLoader(adLoader);
        }
        this.busy = false;
        this.loaded = false;
        this.restartFlag = true;
        if (this.enabled) {
            startRefresh();
        } else {
            startLoading();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted by refreshAndDispatch; besides the source log and onAdLoaded, it passes the next
     * loader to tryShowLoader before the listener is told.
     */
    private void notifyCurrentLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader nextLoader = getNextLoader();
        AdLoadManager source = adSource;
        if (source != null && nextLoader != null) {
            source.appendLog(StringCipherUtil.encode("") + nextLoader.getSource().getName());
            adSource.appendLog(StringCipherUtil.encode("") + nextLoader.getRequestId());
            adSource.appendLog(StringCipherUtil.encode("") + nextLoader.getExtra());
            adSource.appendLog(StringCipherUtil.encode("") + adSource.isReady());
            adSource.appendLog(StringCipherUtil.encode("") + nextLoader.getSourceName());
        }
        String sourceName = nextLoader != null ? nextLoader.getSourceName() : "";
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + sourceName
                + StringCipherUtil.encode(""));
        tryShowLoader(nextLoader);
        AdListener5 callback = eventListener;
        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Records a request result. requested becomes true in every case; requestEmpty is true for a
     * null chain or one whose getNextLoader is null, and currentLoader is overwritten only for a
     * non-null chain, so a null chain leaves the previous value. Selection then restarts through
     * the path matching enabled, unless the own chain is invalid and not started, in which case
     * later events drive it.
     */
    private void setRequest(AdChainLoader chainLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.request = chainLoader;
        boolean empty = true;
        this.requested = true;
        if (chainLoader == null) {
            this.requestEmpty = true;
        } else {
            this.requestEmpty = (this.currentLoader = chainLoader.getNextLoader()) != null ? false : empty;
        }
        if (!isChainValid() && !this.started) {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
        } else if (this.enabled) {
            startRefresh();
        } else {
            startLoading();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Copies the request chain's own log buffer, between marker strings, into this logBuffer;
     * nothing is added when the chain or its buffer is null.
     */
    private void appendRequestLog(AdChainLoader chainLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer requestLog;
        if (chainLoader != null) {
            requestLog = chainLoader.getLogBuffer();
        } else {
            requestLog = null;
        }
        if (requestLog != null) {
            this.logBuffer.append(StringCipherUtil.encode(""));
            this.logBuffer.append(requestLog);
            this.logBuffer.append(StringCipherUtil.encode(""));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Highest non-null priceHint among all loaders passing isLoaderReady, with no MAX_CHAIN_SIZE
     * cap; null hints are skipped and ties keep the earlier loader. Example: ready loaders with
     * hints null, 2.0, 2.0, 3.0 return the fourth. A null result also makes hasLoader false.
     */
    private AdLoader findBestReadyLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader candidate = headLoader;
        AdLoader best = null;
        if (candidate == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        for (; candidate != null; candidate = candidate.getNext()) {
            if (isLoaderReady(candidate)) {
                if (best != null || candidate.priceHint == null) {
                    Double hint = candidate.priceHint;
                    if (hint == null || !(hint > best.priceHint)) {
                        continue;
                    }
                }
                best = candidate;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return best;
    }

    /**
     * True only when no loader is valid, loaded and ready to show, and every loader carries
     * fallback without primary; an empty chain also yields true. onLoaderSuccess uses it to give
     * up and release the slot.
     */
    private boolean isAllLoadersDone() {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdLoader adLoader = headLoader; adLoader != null; adLoader = adLoader.getNext()) {
            if (adLoader.isValid() && adLoader.isLoaded() && adLoader.isReadyToShow()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (!adLoader.fallback || adLoader.primary) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Returns true when each of the first MAX_CHAIN_SIZE loaders carries fallback without primary
     * (an empty chain counts), and false at the first one that does not; handleLoader then calls
     * listener.refreshState.
     */
    private boolean isChainWithinLimit() {
        long currentTimeMillis = System.currentTimeMillis();
        int remaining = MAX_CHAIN_SIZE;
        for (AdLoader adLoader = headLoader; adLoader != null && remaining > 0; adLoader = adLoader.getNext()) {
            if (!adLoader.fallback || adLoader.primary) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            remaining--;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Readiness report for the enabled path, called from onAdReady. ready needs started or
     * isAllReady; canReport needs no group, a request result whose chain is null, or a request
     * chain that is valid or bidding. Only when both hold is the slot's loading position cleared.
     * Example: no group and all loaders ready clears it; a group with no request result yet does
     * not.
     */
    private void updateReadyState() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isStarted = this.started;
        boolean canReport = false;
        boolean ready;
        if (!isStarted && !isAllReady()) {
            ready = false;
        } else {
            ready = true;
        }
        boolean noGroup = this.group == null;
        boolean missingRequest = this.requested && this.request == null;
        AdChainNode requestNode = this.request;
        boolean requestActive = requestNode != null && (requestNode.isChainValid() || this.request.isBidding);
        if (noGroup || missingRequest || requestActive) {
            canReport = true;
        }
        LogHelper.logDebugLeveled(logTag, this.adUnitId + StringCipherUtil.encode("")
                + ready + StringCipherUtil.encode("") + canReport, 2);
        if (ready && canReport) {
            getAdSource().clearLoadingPos(this.slotId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Result handler used when enabled is false. It settles, in order, a pending held
     * interstitial, a loader parked in delayedLoader, the started case, a ready loader, another
     * ready loader in the chain, and finally the nothing-left case; a matched case returns, except
     * a non-primary pending loader, which restarts selection and then continues through the later
     * checks.
     */
    public void onLoaderSuccess(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdLoader pendingLoader = this.pendingShowLoader;
        if (pendingLoader != null && adLoader == pendingLoader) {
            // loadPending means the delay already fired and selection restarted; a late success is
            // only remembered in loaderList when it is a valid, loaded primary loader.
            if (this.loadPending) {
                LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode(""), this.fallbackFlag);
                if (adLoader.isValid() && adLoader.isLoaded() && adLoader.primary) {
                    this.loaderList.add(adLoader);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (adLoader.isValid() && adLoader.isLoaded()) {
                // A valid loaded result cancels the pending showAfterDelay. A primary one is
                // dispatched straight away like refreshAndDispatch, posting reportAndNotifyLoaded
                // and setting busy.
                this.mainHandler2.removeCallbacksAndMessages(null);
                if (adLoader.primary) {
                    notifySlotChanged(adLoader);
                    onLoaderSwitched(adLoader, this.currentLoader);
                    AdLoader nextLoader = getNextLoader();
                    String description = nextLoader != null
                            ? StringCipherUtil.encode("") + nextLoader.getId()
                            + StringCipherUtil.encode("") + nextLoader.getSourceName()
                            + StringCipherUtil.encode("") + nextLoader.getPrice()
                            + StringCipherUtil.encode("") : "";
                    LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + description);
                    LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode(""), this.fallbackFlag);
                    tryFillLoader(nextLoader);
                    AdLoader filledLoader = getNextLoader();
                    String filledDescription = filledLoader != null
                            ? StringCipherUtil.encode("") + filledLoader.getId()
                            + StringCipherUtil.encode("") + filledLoader.getSourceName()
                            + StringCipherUtil.encode("") + filledLoader.getPrice()
                            + StringCipherUtil.encode("") : "";
                    LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + filledDescription);
                    MainThreadPoster.postToMain(() -> reportAndNotifyLoaded());
                    this.busy = true;
                    AdLoadManager source = this.adSource;
                    if (source != null) {
                        source.clearLoadingPos(this.requestId);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1756375972552L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("")
                        + this.pendingShowLoader.getSourceName());
                LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode("")
                        + this.pendingShowLoader.getSourceName(), this.fallbackFlag);
                // A non-primary result is dropped: restartLoading removes pendingShowLoader from
                // the chain and re-runs selection, and this method then continues into the checks
                // below with the same result.
                restartLoading(this.pendingShowLoader);
            }
        }
        AdLoader delayed = this.delayedLoader;
        if (delayed != null && adLoader == delayed) {
            // A result from the loader parked by tryShowCurrent is consumed here: a primary one
            // cancels the showLoader timer, is cached under requestId and clears delayedLoader; a
            // non-primary one leaves the timer running. busy is not changed in either case.
            if (adLoader.primary) {
                this.mainHandler2.removeCallbacksAndMessages(null);
                cacheLoader(this.requestId, adLoader);
                this.delayedLoader = null;
                LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode(""), this.fallbackFlag);
            } else {
                LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode(""), this.fallbackFlag);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // After start, results no longer compete: a loaded, ready, non-fallback loader is reported
        // with code 500 and its request and fill times set to the same uptime, then
        // checkCallbackAndLoad runs if a request result exists.
        if (this.started) {
            if (adLoader.isLoaded() && adLoader.isReadyToShow() && !adLoader.fallback) {
                long uptimeMillis = SystemClock.uptimeMillis();
                adLoader.getReportInfo().setRequestTime(uptimeMillis);
                if (adLoader.isLoaded()) {
                    adLoader.getReportInfo().setFillTime(uptimeMillis);
                }
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                ReportHelper.reportAdWithMessage(adLoader.getReportInfo(), 500, StringCipherUtil.encode(""));
            } else {
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            }
            if (this.requested) {
                checkCallbackAndLoad();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // A ready result (a primary one is announced through notifySlotChanged) moves the best
        // ready loader to insertLoader; selection restarts through startLoading only when the
        // chain is valid, with loaded set if a best loader was found.
        if (isLoaderReady(adLoader)) {
            if (adLoader.primary) {
                notifySlotChanged(adLoader);
            }
            AdLoader bestReadyLoader = findBestReadyLoader();
            if (bestReadyLoader != null) {
                LogHelper.logInfoLeveled(logTag, this.adUnitId + StringCipherUtil.encode("")
                        + bestReadyLoader.getSourceName() + StringCipherUtil.encode("")
                        + bestReadyLoader.getPrice(), 2);
                this.logBuffer.append(StringCipherUtil.encode(""));
                removeLoaderWithLog(bestReadyLoader, false);
                insertLoader(bestReadyLoader);
            }
            if (isChainValid()) {
                this.mainHandler2.removeCallbacksAndMessages(null);
                if (bestReadyLoader != null) {
                    this.loaded = true;
                }
                startLoading();
            } else {
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // This result is not ready, but another loader is: restart selection with loaded set,
        // provided the chain is valid.
        if (isChainValid() && hasLoader()) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            this.loaded = true;
            startLoading();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Nothing left that could be served: pending mainHandler2 callbacks are cancelled, the
        // chain is cleared and release tells the listener to dispatch.
        if (isAllLoadersDone()) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            clearLoaders(true);
            release();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * True for a valid, loaded, ready-to-show loader that is not expired; otherwise true only when
     * it carries both fallback and primary, whatever its load state. Example: an unloaded loader
     * with fallback and primary counts as ready; an expired loaded one without both flags does
     * not.
     */
    public boolean isLoaderReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean valid = adLoader.isValid();
        boolean ready = true;
        if (valid && adLoader.isLoaded() && adLoader.isReadyToShow() && !adLoader.expired) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        if (!adLoader.fallback || !adLoader.primary) {
            ready = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return ready;
    }

    /**
     * Built on findBestReadyLoader, so a ready loader whose priceHint is null does not count.
     */
    public boolean hasLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean found = findBestReadyLoader() != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return found;
    }

    /**
     * priced is true only for the two listener types tested here; any other listener, or null,
     * leaves it false.
     */
    public void setListener(AdListener adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = adListener;
        this.priced = adListener instanceof BidConfigWaterfallStrategy || adListener instanceof AdLoadTask;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null until loaded is set, then the head's findNextReady result, which may also be
     * null; updateCandidates and both decision paths depend on this gate.
     */
    public AdLoader getShowableLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loaded) {
            AdLoader head = this.headLoader;
            if (head != null) {
                AdLoader nextReady = head.findNextReady();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return nextReady;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Per-loader completion: logs, routes to handleLoader or onLoaderSuccess by enabled, re-runs
     * onAdReady unless started without a request result, and only then marks the loader shown, so
     * the handlers run before setShown(true).
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoadFinished(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logInfo(logTag, String.format(StringCipherUtil.encode(""),
                    this.adUnitId, Integer.valueOf(adLoader.getPriority()), adLoader.priceHint,
                    adLoader.getSourceName(), adLoader.getSource().getName()));
        }
        this.logBuffer.append(StringCipherUtil.encode(""))
                .append(adLoader.getSourceName()).append(StringCipherUtil.encode(""))
                .append(adLoader.getExtra()).append(StringCipherUtil.encode(""));
        if (this.enabled) {
            handleLoader(adLoader);
        } else {
            onLoaderSuccess(adLoader);
        }
        if (!this.started || this.requested) {
            onAdReady();
        }
        markLoaderShown(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Hands the end state to the listener; listener is dereferenced without a check, so it must
     * have been set through setListener.
     */
    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener.dispatch();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Result handler used when enabled is set. Primary loaders may be cached at once; after start,
     * results are only reported; otherwise a below-limit loader is demoted, a fresh loaded
     * non-primary interstitial is held in loadedMap behind MSG_LOAD, and any other result is
     * ranked and may restart selection through startRefresh or end the slot through
     * listener.refreshState.
     */
    public void handleLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        Boolean shown = this.loadedMap.get(adLoader);
        if (adLoader.primary) {
            boolean cached;
            // A primary loader is cached (removed from this chain and stored under requestId) when
            // it is loaded and its held delay already elapsed, or when started is set and it is
            // valid or pending. The || binds after the && pair, so an unstarted slot never caches
            // here except through the first test. Example: started and pending caches; not started
            // and not marked TRUE continues below.
            if (adLoader.isLoaded() && Boolean.TRUE.equals(shown)) {
                this.loadedMap.remove(adLoader);
                cached = true;
            } else if (!adLoader.isValid() && !adLoader.isPending() || !this.started) {
                cached = false;
            } else {
                cached = true;
            }
            if (cached) {
                LogHelper.logWarn(logTag, logTag + StringCipherUtil.encode("") + adLoader.getSourceName());
                this.logBuffer.append(StringCipherUtil.encode(""));
                removeLoader(adLoader);
                cacheLoader(this.requestId, adLoader);
                // If a result was already dispatched, the loading position is released as well.
                if (this.busy) {
                    AdLoadManager source = this.adSource;
                    if (source != null) {
                        source.clearLoadingPos(this.requestId);
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        // After start, results do not compete: a loaded, ready loader not held in loadedMap is
        // reported with code 500, then checkCallbackAndLoad runs whether or not a request result
        // exists, unlike in onLoaderSuccess.
        if (this.started) {
            if (adLoader.isLoaded() && adLoader.isReadyToShow() && !this.loadedMap.containsKey(adLoader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                adLoader.getReportInfo().setRequestTime(uptimeMillis);
                if (adLoader.isLoaded()) {
                    adLoader.getReportInfo().setFillTime(uptimeMillis);
                }
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
                ReportHelper.reportAdWithMessage(adLoader.getReportInfo(), 500, StringCipherUtil.encode(""));
            } else {
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            }
            checkCallbackAndLoad();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // With the bid-limit flag on, a valid loader priced below the limit is demoted to fallback
        // without primary and marked expired, which makes isLoaderReady false for it from then on;
        // a ready-to-show one is reported with code 515. Example: limit 3.0 and price 2.4 demotes;
        // a price of exactly 3.0 does not.
        if (this.adSource.isFlagSixtyFourSet() && adLoader.isValid()) {
            Double bidLimitEcpm = this.adSource.getBidLimitEcpm();
            double price = adLoader.getPrice();
            if (price < bidLimitEcpm) {
                adLoader.fallback = true;
                adLoader.primary = false;
                adLoader.expired = true;
                LogHelper.logWarn(logTag, StringCipherUtil.encode("") + getSourceName()
                        + StringCipherUtil.encode("") + adLoader.getSourceName()
                        + StringCipherUtil.encode("") + price
                        + StringCipherUtil.encode("") + bidLimitEcpm
                        + StringCipherUtil.encode(""));
                if (adLoader.isReadyToShow()) {
                    adLoader.reportError(515, StringCipherUtil.encode(""));
                }
            }
        }
        // A valid chain cancels pending mainHandler2 callbacks and lets the listener prepare.
        if (isChainValid()) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            this.listener.prepare();
        }
        // First sighting of a valid, loaded, non-primary, unexpired interstitial: it is entered as
        // FALSE, MSG_LOAD is scheduled, its request starts and its timer is stamped, and the
        // method returns. Until the message flips the entry to TRUE, isAllReady stays false if
        // this loader lacks the fallback flag, so selection waits.
        if (!this.loadedMap.containsKey(adLoader) && adLoader instanceof AdInterstitialLoader && adLoader.isValid()
                && adLoader.isLoaded() && !adLoader.primary && !adLoader.expired) {
            this.loadedMap.put(adLoader, Boolean.FALSE);
            sendLoadMessage(adLoader);
            LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode("")
                    + adLoader.getId() + StringCipherUtil.encode("")
                    + adLoader.getSourceName() + StringCipherUtil.encode(""));
            ((AdInterstitialLoader) adLoader).startRequest();
            adLoader.timer.setStartTime(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode("")
                + adLoader.getId() + StringCipherUtil.encode("")
                + adLoader.getSourceName()
                + StringCipherUtil.encode(""));
        // Any other arrival, including a second one for a held loader, cancels its pending
        // MSG_LOAD and drops its loadedMap entry before ranking.
        this.loadHandler.removeMessages(MSG_LOAD, adLoader);
        this.loadedMap.remove(adLoader);
        if (isLoaderReady(adLoader)) {
            // A ready primary loader is announced, removed from this chain, cached under requestId
            // and added back through addLoader.
            if (adLoader.primary) {
                notifySlotChanged(adLoader);
                this.logBuffer.append(StringCipherUtil.encode(""));
                removeLoaderWithLog(adLoader, false);
                cacheLoader(this.requestId, adLoader);
                this.logBuffer.append(StringCipherUtil.encode(""));
                addLoader(adLoader);
            }
            // The best fallback-and-primary loader is given this manager as owner and, unless
            // busy, moved to insertLoader; startRefresh then runs only when isAllReady holds, with
            // loaded set if a best loader exists.
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.setOwner(this);
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("")
                        + bestLoader.getSourceName() + StringCipherUtil.encode("")
                        + bestLoader.getPrice());
                if (!this.busy) {
                    this.logBuffer.append(StringCipherUtil.encode(""));
                    removeLoaderWithLog(bestLoader, false);
                    insertLoader(bestLoader);
                }
            }
            if (isAllReady()) {
                this.mainHandler2.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    this.loaded = true;
                    LogHelper.logInfo(logTag, this.adUnitId + bestLoader.getSourceName() + StringCipherUtil.encode("")
                            + bestLoader.getSource().getName()
                            + StringCipherUtil.encode(""));
                }
                startRefresh();
            } else {
                LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // A result that is not ready still triggers selection when all own loaders are ready and a
        // fallback-and-primary best exists.
        if (isAllReady() && findBestLoader() != null) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            this.loaded = true;
            startRefresh();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // If the leading loaders all carry fallback without primary, nothing can compete:
        // mainHandler2 callbacks are cancelled and the listener refreshes its state.
        if (isChainWithinLimit()) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            this.listener.refreshState();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Hands out a loader only while loaded is set: the head's takeNext result when a chain exists;
     * with an empty chain and allowFallback, getLoader(false) is inserted and the resulting next
     * loader returned. Every other case returns null.
     */
    @Override
    public AdLoader obtainLoader(boolean allowFallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loaded) {
            AdLoader head = this.headLoader;
            if (head != null) {
                AdLoader next = head.takeNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return next;
            }
            if (!allowFallback) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
            AdLoader loader = getLoader(false);
            if (loader != null) {
                LogHelper.logInfoOptional(logTag, this.adUnitId + StringCipherUtil.encode("")
                        + loader.getSourceName(), this.fallbackFlag);
                insertLoader(loader);
                AdLoader nextLoader = getNextLoader();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return nextLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Same routing as onLoadFinished, but on the enabled path chooseBetterLoader then gives a
     * loader needing fallback its replacement, and the loader is not marked shown here.
     */
    @Override
    public void startLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + adLoader.getPriority()
                + StringCipherUtil.encode("") + adLoader.getSourceName()
                + StringCipherUtil.encode(""));
        this.logBuffer.append(StringCipherUtil.encode(""))
                .append(adLoader.getSourceName()).append(StringCipherUtil.encode(""))
                .append(adLoader.getExtra()).append(StringCipherUtil.encode(""));
        if (this.enabled) {
            handleLoader(adLoader);
            chooseBetterLoader(adLoader);
        } else {
            onLoaderSuccess(adLoader);
        }
        if (!this.started || this.requested) {
            onAdReady();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    public AdChainNode getGroup() {
        long currentTimeMillis = System.currentTimeMillis();
        AdChainNode groupNode = this.group;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return groupNode;
    }

    /**
     * Highest non-null priceHint among the first MAX_CHAIN_SIZE loaders that carry both fallback
     * and primary; since isLoaderReady already returns true for any such loader, load state does
     * not change the choice. Ties keep the earlier loader. Example: hints 1.0, 4.0 (without
     * primary) and 2.5 return the 2.5 loader.
     */
    public AdLoader findBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader candidate = headLoader;
        AdLoader best = null;
        if (candidate == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        for (int remaining = MAX_CHAIN_SIZE; candidate != null && remaining > 0;
                remaining--, candidate = candidate.getNext()) {
            if (isLoaderReady(candidate) && candidate.fallback && candidate.primary) {
                if (best != null || candidate.priceHint == null) {
                    Double hint = candidate.priceHint;
                    if (hint == null || !(hint > best.priceHint)) {
                        continue;
                    }
                }
                best = candidate;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
        return best;
    }

    /**
     * Only PriceEvent payloads are handled; the event type is compared against four fixed strings
     * in order and the first match wins. One type restarts selection and re-runs onAdReady, one
     * records a request result after copying its log, one posts the carried price to setBidPrice
     * on the main thread, and one restarts selection alone; unmatched types are ignored.
     */
    @Override
    public void update(Observable observable, Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!(obj instanceof PriceEvent)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        PriceEvent priceEvent = (PriceEvent) obj;
        String eventType = priceEvent.eventType;
        if (StringCipherUtil.encode("").equals(eventType)) {
            if (this.enabled) {
                startRefresh();
            } else {
                startLoading();
            }
            onAdReady();
        } else if (StringCipherUtil.encode("").equals(eventType)) {
            appendRequestLog(priceEvent.chainLoader);
            setRequest(priceEvent.chainLoader);
        } else if (StringCipherUtil.encode("").equals(eventType)) {
            LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode("") + priceEvent.price);
            MainThreadPoster.postToMain(() -> onPriceEvent(priceEvent));
        } else if (StringCipherUtil.encode("").equals(eventType)) {
            LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode(""));
            if (this.enabled) {
                startRefresh();
            } else {
                startLoading();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    public void setGroup(AdChainNode adChainNode) {
        long currentTimeMillis = System.currentTimeMillis();
        this.group = adChainNode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Injects a loader directly: after start its price is zeroed before prepare, it is marked
     * shown before routing (the reverse of onLoadFinished), and after start its status is set to 2
     * once handling is done.
     */
    public void loadAndShow(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.started) {
            adLoader.setPrice(0.0d);
        }
        adLoader.prepare();
        markLoaderShown(adLoader);
        if (this.enabled) {
            handleLoader(adLoader);
        } else {
            onLoaderSuccess(adLoader);
        }
        if (this.started) {
            adLoader.setStatus(2);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Beyond the base teardown, the group is destroyed and both handlers are emptied, so no
     * showLoader, showAfterDelay, report task or MSG_LOAD runs after destruction.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        AdChainNode groupNode = this.group;
        if (groupNode != null) {
            groupNode.destroy();
        }
        this.mainHandler2.removeCallbacksAndMessages(null);
        this.loadHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * loaderList is cleared first, then work continues only when the listener allows starting.
     * Each loader's state is logged, the loader is disposed and the slot's count incremented; then
     * the listener's report task is posted on mainHandler2 after timestamp ms, where any later
     * removeCallbacksAndMessages(null) call in this class also cancels it.
     */
    @Override
    public void onAttached() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderList.clear();
        if (!this.listener.canStart()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdLoader adLoader = headLoader;
        LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("")
                + StringCipherUtil.encode(this.enabled ? "" : ""));
        for (; adLoader != null; adLoader = adLoader.getNext()) {
            String state = StringCipherUtil.encode(adLoader.isPending() ? ""
                    : adLoader.isLoaded() ? "" : adLoader.isValid() ? "" : "");
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + adLoader.getPriority()
                    + StringCipherUtil.encode("") + adLoader.getSourceName()
                    + StringCipherUtil.encode("") + adLoader.getSource().getName()
                    + StringCipherUtil.encode("") + state
                    + StringCipherUtil.encode(""));
            adLoader.dispose();
            getAdSource().incrementCount(this.slotId);
        }
        this.mainHandler2.postDelayed(this.listener.getReportTask(), this.timestamp);
        new AdLoadManager.TimingFacade(adSource).release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Decides whether to clear the slot's loading position. The enabled path defers to
     * updateReadyState. Otherwise it waits while a request exists that is unanswered or neither
     * bidding nor valid, or while there is neither a request result nor a start; with needsRefresh
     * set it clears only when busy with a next loader and otherwise goes on only after a restart;
     * finally the own chain must be valid unless started.
     */
    @Override
    public void onAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.enabled) {
            updateReadyState();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdChainNode requestNode = this.request;
        if (requestNode != null) {
            if (!this.requested) {
                LogHelper.logDebugLeveled(logTag, this.adUnitId + StringCipherUtil.encode(""), 2);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (!requestNode.isBidding && !requestNode.isChainValid()) {
                LogHelper.logDebugLeveled(logTag, this.adUnitId + StringCipherUtil.encode(""), 2);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        } else if (!this.requested && !this.started) {
            LogHelper.logDebugLeveled(logTag, this.adUnitId + StringCipherUtil.encode(""), 2);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (this.needsRefresh) {
            if (this.busy && getNextLoader() != null) {
                LogHelper.logDebugLeveled(logTag, this.adUnitId + StringCipherUtil.encode(""), 2);
                getAdSource().clearLoadingPos(this.slotId);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (!this.restartFlag) {
                LogHelper.logDebugLeveled(logTag, this.adUnitId + StringCipherUtil.encode(""), 2);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375972552L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        if (!this.started && !isChainValid()) {
            LogHelper.logDebugLeveled(logTag, this.adUnitId + StringCipherUtil.encode(""), 2);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        LogHelper.logDebug(logTag, this.adUnitId + StringCipherUtil.encode(""));
        getAdSource().clearLoadingPos(this.slotId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Entry to tryShowCurrent, the path used when enabled is false; the call is handed to
     * MainThreadPoster.runOrPostToMain rather than made directly.
     */
    public void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.runOrPostToMain(() -> tryShowCurrent(), false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Entry to tryLoadNext, the path used when enabled is set, handed to
     * MainThreadPoster.runOrPostToMain in the same way.
     */
    public void startRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.runOrPostToMain(() -> tryLoadNext(), false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Dispatches whatever tryFillLoader(null) produces without comparing anything: a next loader
     * sets initialized and posts onLoaderReady, none posts notifyLoadFailed. Either way busy is
     * set and the requestId loading position cleared, so later decisions stop until
     * restartLoading.
     */
    public void requestLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        onAdReady();
        tryFillLoader(null);
        AdLoader nextLoader = getNextLoader();
        if (nextLoader != null) {
            this.initialized = true;
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            MainThreadPoster.postToMain(() -> onLoaderReady(nextLoader));
        } else {
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode("") + this.sourceName);
            LogHelper.logInfo(logTag, this.adUnitId + StringCipherUtil.encode(""));
            MainThreadPoster.postToMain(() -> notifyLoadFailed());
        }
        this.busy = true;
        AdLoadManager source = this.adSource;
        if (source != null) {
            source.clearLoadingPos(this.requestId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Subclass hook called with the loader about to start and currentLoader, which is null until
     * setRequest assigns it, just before that loader's startLoad, and in onLoaderSuccess when a
     * pending primary interstitial succeeds.
     */
    public abstract void onLoaderSwitched(AdLoader adLoader, AdLoader adLoader2);
}
