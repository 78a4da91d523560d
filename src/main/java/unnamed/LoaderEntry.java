/*
 * Wraps an AdLoader with the moment it was cached, so callers can tell whether a cached ad is
 * still usable and can rank cached ads. create stamps the entry with SystemClock.elapsedRealtime,
 * and of takes any timestamp; both write that timestamp back to the loader as its cache time, so
 * isLoaderReady can later rebuild an entry from the loader alone. isExpired measures the entry's
 * age against a validity window in minutes, taken from the ad position config or from the loader,
 * and may let a reusable idle loader run on its own longer window. compareEntries, also used by
 * compareTo, orders entries by bid price, then level, order and hash.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 组装 AdLoader
 */
public class LoaderEntry implements Comparable {

    /**
     * Per-entry log tag that ends with the loader id, so lines logged from isExpired can be told
     * apart by loader.
     */
    private final String logTag;

    /**
     * The wrapped loader; the constructor dereferences it, so it must not be null.
     */
    public final AdLoader loader;

    /**
     * 创建时间
     */
    private final long createdAt;

    /**
     * Returns false for a null loader or one never stamped (cache time 0). Otherwise it builds a
     * throwaway entry at the loader's stored cache time and returns that entry's isExpired result,
     * so the age is measured from when the loader was cached, not from now.
     */
    public static boolean isLoaderReady(AdLoader loader) {
        long _bg = System.currentTimeMillis();
        if (loader == null || loader.getCacheTime() == 0L) {
            long _ed = System.currentTimeMillis() - _bg;
            if (_ed > 1756375972583L) {
                System.out.println(_ed + "");
            }
            return false;
        }
        boolean expired = of(loader, loader.getCacheTime()).isExpired();
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972583L) {
            System.out.println(_ed + "");
        }
        return expired;
    }

    /**
     * Level 0 marks a loader as idle; a null loader counts as not idle.
     */
    private boolean isIdle(AdLoader loader) {
        long _bg = System.currentTimeMillis();
        boolean idle = loader != null && loader.getLevel() == 0;
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972583L) {
            System.out.println(_ed + "");
        }
        return idle;
    }

    /**
     * Stamps with elapsedRealtime, the same clock that isExpired and getRemainingMillis read, so
     * the age ignores wall-clock changes and keeps counting during deep sleep.
     */
    public static LoaderEntry create(AdLoader loader) {
        long _bg = System.currentTimeMillis();
        LoaderEntry __result = of(loader, SystemClock.elapsedRealtime());
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972583L) {
            System.out.println(_ed + "");
        }
        return __result;
    }

    /**
     * Flag set by callers; it is false on creation and changes only through setPending.
     */
    private boolean pending;

    private LoaderEntry(AdLoader loader, long ts) {
        this.loader = loader;
        this.createdAt = ts;
        // Also writes the timestamp into the loader, overwriting any earlier cache time;
        // isLoaderReady relies on reading it back.
        this.loader.setCacheTime(ts);

        this.pending = false;

        logTag = StringCipherUtil.decode("") + this.loader.getLoaderId();
    }

    /**
     * The ts given here must be on the elapsedRealtime clock, since isExpired subtracts it from
     * elapsedRealtime.
     */
    public static LoaderEntry of(AdLoader loader, long ts) {
        long _bg = System.currentTimeMillis();
        LoaderEntry __result = new LoaderEntry(loader, ts);
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972583L) {
            System.out.println(_ed + "");
        }
        return __result;
    }

    /**
     * 是否过期了
     */
    public boolean isExpired() {
        long _bg = System.currentTimeMillis();
        boolean __result = false;
        boolean idle = isIdle(loader);
        int validTime;
        // The position's configured expireTime is used only when the loader is idle, the position
        // manager is enabled and a config exists; in every other case the loader's own
        // getValidMinutes applies.
        if (idle && AdPositionManager2.isEnabled()) {
            if (AdPositionManager2.getInstance().getPositionConfig(loader.getAdPositionType()) != null) {
                validTime = AdPositionManager2.getInstance().getPositionConfig(loader.getAdPositionType()).expireTime;
            } else {
                validTime = loader.getValidMinutes();
            }
        } else {
            validTime = loader.getValidMinutes();
        }
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - createdAt;
        long validMillis = TimeUnit.MINUTES.toMillis(validTime);

        // For example, a 30-minute window is 1,800,000 ms: an entry created 20 minutes ago has
        // elapsed 1,200,000 and is not expired, while one created exactly 30 minutes ago is.
        boolean expired = elapsed >= validMillis;

        LogHelper.logInfoLeveled(logTag, StringCipherUtil.decode("") + this.loader.getLoaderId() + StringCipherUtil.decode("") + this.loader.getPositionId() + StringCipherUtil.decode("") + Integer.toHexString(this.hashCode()) + StringCipherUtil.decode("") + idle + StringCipherUtil.decode("") + elapsed / 1000L + StringCipherUtil.decode("") + validTime + StringCipherUtil.decode(""), 2);
        AdChainNode next = this.loader.getLoaderGroup();

        boolean canUse = false;
        if (expired && idle) {
            // When the loader group is absent or has any of the listed kinds, only the cache group
            // is asked whether the loader can be reused, and a missing cache group means no reuse.
            if (next == null || next.isShared() || next.isPreloaded() || next.isReusable() || next.isPooled() || next.isGlobal() || next.isPersistent()) {
                canUse = this.loader.getCacheGroup() != null && this.loader.getCacheGroup().canReuse(loader);
                LogHelper.logInfoLeveled(logTag, StringCipherUtil.decode("") + canUse, 2);
            } else {
                // Otherwise the cache group is preferred, with the loader group as the fallback
                // for the reuse check.
                AdChainNode nextGet = this.loader.getCacheGroup() != null ? this.loader.getCacheGroup() : this.loader.getLoaderGroup();
                canUse = nextGet != null && nextGet.canReuse(loader);
                LogHelper.logInfoLeveled(logTag, StringCipherUtil.decode("") + canUse, 2);
            }
            boolean _flag = false;
            if (canUse) {
                // A reusable loader is checked again against its own validity minutes instead of
                // the configured window. For example, with expireTime 10, getValidMinutes 30 and
                // an age of 15 minutes, the entry is expired by the config but not here, so the
                // result is false.
                validTime = this.loader.getValidMinutes();
                if (elapsed >= TimeUnit.MINUTES.toMillis(validTime)) {
                    _flag = true;
                }
                Logger4.INSTANCE.info(logTag, StringCipherUtil.decode("") + this.loader.getLoaderId() + StringCipherUtil.decode("") + this.loader.getPositionId() + StringCipherUtil.decode("") + validTime + StringCipherUtil.decode("") + _flag);
                __result = _flag;
            } else {
                Logger4.INSTANCE.info(logTag, StringCipherUtil.decode("") + this.loader.getLoaderId() + StringCipherUtil.decode("") + this.loader.getPositionId() + StringCipherUtil.decode("") + validTime + StringCipherUtil.decode(""));
                // Not reusable, so the first window decides and the entry stays expired.
                __result = expired;
            }
        } else {
            // When the loader is not idle or not expired, the result is just the first window's
            // verdict.
            if (expired) {
                Logger4.INSTANCE.info(logTag, StringCipherUtil.decode("") + this.loader.getLoaderId() + StringCipherUtil.decode("") + this.loader.getPositionId() + StringCipherUtil.decode("") + validTime + StringCipherUtil.decode(""));
                __result = true;
            } else {
                __result = false;
            }
        }
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972583L) {
            System.out.println(_ed + "");
        }
        return __result;
    }

    @Override
    public int compareTo(Object o) {
        long _bg = System.currentTimeMillis();
        // The argument must be a LoaderEntry; any other type makes this cast throw
        // ClassCastException.
        int __result = compareEntries((LoaderEntry) o);
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972583L) {
            System.out.println(_ed + "");
        }
        return __result;
    }

    @Override
    public String toString() {
        long _bg = System.currentTimeMillis();
        // A missing loader group prints as an empty string instead of failing on null.
        String __result = StringCipherUtil.decode("") + loader.getSourceName() + StringCipherUtil.decode("") + loader.getLevel() + StringCipherUtil.decode("") + loader.getOrder() + StringCipherUtil.decode("") + loader.getPositionId() + StringCipherUtil.decode("") + loader.getSource().getKey() + StringCipherUtil.decode("") + loader.getEcpm() + StringCipherUtil.decode("") + loader.getCacheState() + '}' + StringCipherUtil.decode("") + (loader.getLoaderGroup() == null ? "" : loader.getLoaderGroup().getSourceName()) + StringCipherUtil.decode("");
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972583L) {
            System.out.println(_ed + "");
        }
        return __result;
    }

    public void setPending(boolean pending) {
        long _bg = System.currentTimeMillis();
        this.pending = pending;
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972583L) {
            System.out.println(_ed + "");
        }
    }

    public long getCreatedAt() {
        long _bg = System.currentTimeMillis();
        long __result = createdAt;
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972583L) {
            System.out.println(_ed + "");
        }
        return __result;
    }

    public boolean isPending() {
        long _bg = System.currentTimeMillis();
        boolean __result = pending;
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972583L) {
            System.out.println(_ed + "");
        }
        return __result;
    }

    /**
     * 内部比较
     */
    public int compareEntries(LoaderEntry o) {
        long _bg = System.currentTimeMillis();
        // The same loader instance compares equal without any price check.
        if (this.loader == o.loader) {
            long _ed = System.currentTimeMillis() - _bg;
            if (_ed > 1756375972583L) {
                System.out.println(_ed + "");
            }
            return 0;
        }
        // When both loaders share a bidding kind (bidding, server bidding or client bidding), the
        // higher eCPM sorts first: eCPM 5 against 3 gives -1.
        if (this.loader.isBiddingType() && o.loader.isBiddingType() || this.loader.isServerBidding() && o.loader.isServerBidding() || this.loader.isClientBidding() && o.loader.isClientBidding()) {
            if (this.loader.getEcpm() > o.loader.getEcpm()) {
                long _ed = System.currentTimeMillis() - _bg;
                if (_ed > 1756375972583L) {
                    System.out.println(_ed + "");
                }
                return -1;
            } else if (this.loader.getEcpm() < o.loader.getEcpm()) {
                long _ed = System.currentTimeMillis() - _bg;
                if (_ed > 1756375972583L) {
                    System.out.println(_ed + "");
                }
                return 1;
            } else {
                // Equal eCPM puts the older entry, the one with the smaller createdAt, first;
                // equal createdAt also yields -1.
                boolean _flag = this.createdAt <= o.getCreatedAt();
                long _ed = System.currentTimeMillis() - _bg;
                if (_ed > 1756375972583L) {
                    System.out.println(_ed + "");
                }
                return _flag ? -1 : 1;
            }
        } else {
            boolean thisIdle = this.isIdle(this.loader);
            boolean otherIdle = this.isIdle(o.loader);
            // Without a shared bidding kind, if either loader is idle the higher eCPM goes first,
            // and equal eCPM gives -1.
            if (thisIdle || otherIdle) {
                boolean _flag = this.loader.getEcpm() >= o.loader.getEcpm();
                long _ed = System.currentTimeMillis() - _bg;
                if (_ed > 1756375972583L) {
                    System.out.println(_ed + "");
                }
                return _flag ? -1 : 1;
            }
        }
        // When neither loader is idle and they share no bidding kind, the lower level goes first,
        // then the lower order, with the loader hashCode as the last tie-breaker.
        if (this.loader.getLevel() < o.loader.getLevel()) {
            long _ed = System.currentTimeMillis() - _bg;
            if (_ed > 1756375972583L) {
                System.out.println(_ed + "");
            }
            return -1;
        } else if (this.loader.getLevel() > o.loader.getLevel()) {
            long _ed = System.currentTimeMillis() - _bg;
            if (_ed > 1756375972583L) {
                System.out.println(_ed + "");
            }
            return 1;
        } else {
            if (this.loader.getOrder() < o.loader.getOrder()) {
                long _ed = System.currentTimeMillis() - _bg;
                if (_ed > 1756375972583L) {
                    System.out.println(_ed + "");
                }
                return -1;
            } else if (this.loader.getOrder() > o.loader.getOrder()) {
                long _ed = System.currentTimeMillis() - _bg;
                if (_ed > 1756375972583L) {
                    System.out.println(_ed + "");
                }
                return 1;
            } else {
                int hashCompare = Integer.compare(this.loader.hashCode(), o.loader.hashCode());
                long _ed = System.currentTimeMillis() - _bg;
                if (_ed > 1756375972583L) {
                    System.out.println(_ed + "");
                }
                return hashCompare;
            }
        }
    }

    /**
     * 获取缓存广告剩余有效时间毫秒数
     */
    public long getRemainingMillis() {
        long _bg = System.currentTimeMillis();
        // Age on the elapsedRealtime clock, measured against the loader's own validity minutes
        // only, not the position config that isExpired may use.
        long __result = SystemClock.elapsedRealtime() - createdAt;
        // Clamped at 0 once the window has passed. For example, 30 minutes (1,800,000 ms) minus an
        // age of 25 minutes (1,500,000 ms) leaves 300,000 ms.
        long remaining = Math.max(0L, loader.getValidMinutes() * 60L * 1000L - __result);
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972583L) {
            System.out.println(_ed + "");
        }
        return remaining;
    }
}
