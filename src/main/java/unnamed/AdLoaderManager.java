/*
 * Keeps a process-wide cache of ad loaders keyed by a request string, and limits how many loads
 * run at once. Each request passes through doLoad, which skips keys that are cached and unexpired
 * or already loading, queues it when five loads are active, and otherwise starts an AdLoadManager
 * and marks the key active. The load callbacks store the result with a timestamp, clear the active
 * mark, start the next queued request and try a refresh pass. The refresh pass reloads expired
 * entries, but only when nothing is active or waiting. Expiry age and refresh interval share one
 * static duration.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@SuppressWarnings({
		"unchecked", "rawtypes"
})
public class AdLoaderManager {
	// Number of loads allowed to run at once before requests are queued
	private static final int MAX_ACTIVE = 5;
	// Single shared instance, created lazily by getInstance; volatile so the double-checked
	// locking there publishes a fully built object.
	private static volatile AdLoaderManager instance;
	private static final String TAG = 
			StringCipherUtil.encode("");
	// Cached loader per request key, written by the load-success callback and read by getLoader,
	// doLoad and the refresh pass.
	private ConcurrentMap<String, AdLoader> loaders;
	// Time in epoch milliseconds at which each key's loader was stored; a key with no entry counts
	// as expired.
	private ConcurrentMap<String, Long> loadTimes;
	// Requests whose load has started and not yet finished, matched by their string value rather
	// than by object identity; writes and the containsRequest scan go through lock.
	private volatile Set<WrappedString> activeRequests;
	private ReadWriteLock lock;
	// Static, so setExpireMinutes on the instance changes it for every caller; 45 minutes is
	// 2,700,000 ms.
	private static long expireMillis = TimeUnit.MINUTES.toMillis(45);
	// Unbounded FIFO of requests held back while five loads are active; the same key may be queued
	// more than once, and doLoad's checks skip the extras when they are polled.
	private Queue<WrappedString> waitQueue;
	// Starts at 0, so the first refresh attempt made while idle always runs.
	private volatile long lastRefreshTime;

	private AdLoaderManager() {
		this.loaders = new ConcurrentHashMap<>();
		this.loadTimes = new ConcurrentHashMap<>();
		this.activeRequests = new HashSet();
		this.lock = new ReentrantReadWriteLock();
		this.waitQueue = new LinkedBlockingQueue();
	}

	// Static accessors like this one let the anonymous load listener in doLoad reach instance
	// state through the outer reference.
	public static ConcurrentMap getLoaders(AdLoaderManager adLoaderManager) {
		long currentTimeMillis = System.currentTimeMillis();
		ConcurrentMap<String, AdLoader> map = adLoaderManager.loaders;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
		return map;
	}

	private void enqueue(WrappedString request) {
		long currentTimeMillis = System.currentTimeMillis();
		this.waitQueue.add(request);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
	}

	// Linear scan under the read lock; returns true as soon as an active request has an equal
	// string value.
	private boolean containsRequest(WrappedString request) {
		long currentTimeMillis = System.currentTimeMillis();
		this.lock.readLock().lock();
		boolean found = false;

		try {
			Iterator iterator = this.activeRequests.iterator();

			boolean result;
			do {
				if (!iterator.hasNext()) {
					result = found;
					return result;
				}
			} while (!((WrappedString) iterator.next()).getValue()
					.equals(request.getValue()));

			result = true;
			return result;
		} finally {
			this.lock.readLock().unlock();
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1756375972458L)
				System.out.println(l + "");
		}
	}

	// A key expires when it has no timestamp or when its age reaches expireMillis exactly: stored
	// at 0 ms, with the default 2,700,000 ms, it is still valid at 2,699,999 ms and expired at
	// 2,700,000 ms.
	private boolean isExpired(String key) {
		long currentTimeMillis = System.currentTimeMillis();
		Long ts = this.loadTimes.get(key);
		boolean expired;
		if (ts == null) {
			expired = true;
		} else {
			expired = System.currentTimeMillis() - ts >= expireMillis;
		}

		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
		return expired;
	}

	private void addActive(WrappedString request) {
		long currentTimeMillis = System.currentTimeMillis();
		this.lock.writeLock().lock();

		try {
			this.activeRequests.add(request);
		} finally {
			this.lock.writeLock().unlock();
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1756375972458L)
				System.out.println(l + "");
		}

	}

	// Checks the field once without locking and again inside the class lock, so at most one
	// instance is constructed even under concurrent first calls.
	public static AdLoaderManager getInstance() {
		long currentTimeMillis = System.currentTimeMillis();
		if (instance == null) {
			synchronized (AdLoaderManager.class) {
				if (instance == null) {
					instance = new AdLoaderManager();
				}
			}
		}

		AdLoaderManager result = instance;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
		return result;
	}

	// Re-requests every stored key whose loader has expired, using the wrapper kept on the cached
	// loader.
	private void refreshLoaders() {
		long currentTimeMillis = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		// Runs at most once per expireMillis and only when no load is active or queued, so a
		// refresh never competes with normal requests for the five slots.
		if (now - this.lastRefreshTime >= expireMillis && this.activeRequests.size() == 0
				&& this.waitQueue.size() == 0) {
			LogHelper.logInfo(
					TAG,
					StringCipherUtil.encode(""));
			// Recorded before the loop, so loads started below cannot trigger a second pass from
			// their own callbacks within the same interval.
			this.lastRefreshTime = now;
			
			for (String key : this.loaders.keySet()) {
				if (this.loaders.get(key) == null || this.isExpired(key)) {
					Activity activity = SdkFacade.getTopActivity();
					if (activity != null) {
						// A key whose loader is null passes the check above but is not reloaded
						// here, since there is no wrapper to rebuild the request from.
						AdLoader loader = (AdLoader) this.loaders.get(key);
						if (loader != null) {
							// Goes through the normal doLoad path, which now finds the entry
							// expired and either starts it or queues it.
							this.loadAd(activity, loader.getWrapper());
						}
					}
				}
				
			}
		}
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
	}

	// Removes every active entry whose value equals the key, so duplicates registered under the
	// same string are all cleared.
	private void removeActive(String key) {
		long currentTimeMillis = System.currentTimeMillis();
		this.lock.writeLock().lock();

		try {
			// Matches are collected first and removed afterwards, because removing from the
			// HashSet while iterating it would throw ConcurrentModificationException.
			List<WrappedString> toRemove = new ArrayList();
			Iterator iterator = this.activeRequests.iterator();

			while (iterator.hasNext()) {
				WrappedString item = (WrappedString) iterator.next();
				if (item.getValue().equals(key)) {
					toRemove.add(item);
				}
			}

			this.activeRequests.removeAll(toRemove);
		} finally {
			this.lock.writeLock().unlock();
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1756375972458L)
				System.out.println(l + "");
		}

	}

	public static void removeRequest(AdLoaderManager adLoaderManager, String key) {
		long currentTimeMillis = System.currentTimeMillis();
		adLoaderManager.removeActive(key);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
	}

	public static ConcurrentMap getLoadTimes(AdLoaderManager adLoaderManager) {
		long currentTimeMillis = System.currentTimeMillis();
		ConcurrentMap map = adLoaderManager.loadTimes;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
		return map;
	}

	public static void triggerLoadNext(AdLoaderManager nextOne) {
		long currentTimeMillis = System.currentTimeMillis();
		nextOne.loadNext();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
	}

	// Starts at most one queued request per call; if there is no top activity the queue is left
	// untouched.
	private void loadNext() {
		long currentTimeMillis = System.currentTimeMillis();
		Activity activity = SdkFacade.getTopActivity();
		if (activity != null) {
			WrappedString nextOne = (WrappedString) this.waitQueue.poll();
			// A polled request with an empty value is dropped rather than put back.
			if (nextOne != null && !TextUtils.isEmpty(nextOne.getValue())) {
				this.loadAd(activity, nextOne);
			}
		}
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
	}

	public static void triggerRefresh(AdLoaderManager adLoaderManager) {
		long currentTimeMillis = System.currentTimeMillis();
		adLoaderManager.refreshLoaders();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
	}

	// Returns null for a missing or expired entry but leaves that entry in the map.
	public AdLoader getLoader(String key) {
		long currentTimeMillis = System.currentTimeMillis();
		AdLoader loader = (AdLoader) this.loaders.get(key);
		AdLoader result;
		if (loader != null && !this.isExpired(key)) {
			result = loader;
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1756375972458L)
				System.out.println(l + "");
			return result;
		} else {
			result = null;
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1756375972458L)
				System.out.println(l + "");
			return result;
		}
	}

	public AdLoader removeLoader(String key) {
		long currentTimeMillis = System.currentTimeMillis();
		if (key == null) {
			AdLoader loader = null;
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1756375972458L)
				System.out.println(l + "");
			return loader;
		} else {
			// Only a present, unexpired loader is removed; an expired entry stays in the map and
			// null is returned.
			AdLoader removed = this.getLoader(key) != null ? (AdLoader) this.loaders.remove(key) : null;
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1756375972458L)
				System.out.println(l + "");
			return removed;
		}
	}

	// Compares by reference, so the entry is removed only when it still holds this exact loader
	// object, not one stored later for the same key.
	public void removeIfSame(String key, AdLoader loader) {
		long currentTimeMillis = System.currentTimeMillis();
		if (this.loaders.get(key) == loader) {
			this.loaders.remove(key);
		}

		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
	}

	// For example, 10 gives 600,000 ms; 0 makes every stored entry count as expired on its next
	// check.
	public void setExpireMinutes(int minutes) {
		long currentTimeMillis = System.currentTimeMillis();
		expireMillis = TimeUnit.MINUTES.toMillis(minutes);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
	}

	// Entry point for ordinary loads; the view config is marked not visible.
	public void loadAd(Activity ctx, WrappedString request) {
		long currentTimeMillis = System.currentTimeMillis();
		this.doLoad(ctx, request, false);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
	}

	public void doLoad(Activity activity, final WrappedString request, boolean isVisible) {
		long currentTimeMillis = System.currentTimeMillis();
		// Without a usable activity nothing is started, queued or marked active.
		if (activity != null && activity.getApplicationContext() != null) {
			final String key = request.getValue();
			// A cached, unexpired loader means the request is already satisfied.
			if (this.loaders.get(key) != null && !this.isExpired(key)) {
				LogHelper.logVerbose(
						TAG,
						StringCipherUtil.encode("")
						    .concat(key));
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1756375972458L)
					System.out.println(l + "");
			} else if (this.containsRequest(request)) {
				LogHelper.logVerbose(
						TAG,
						StringCipherUtil.encode("")
						    .concat(key));
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1756375972458L)
					System.out.println(l + "");
			} else if (this.activeRequests.size() >= 5) {
				this.enqueue(request);
				LogHelper.logVerbose(
						TAG,
						StringCipherUtil.encode("")
						    .concat(key));
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1756375972458L)
					System.out.println(l + "");
			} else {
				LogHelper.logVerbose(
						TAG,
						StringCipherUtil.encode("")
						    .concat(key));
				AdViewConfig lladInflater = new unnamed.AdViewConfig();
				lladInflater.setLoaded(true);
				lladInflater.setVisible(isVisible);
				final AdLoadManager adLoadManager = new AdLoadManager(activity, request, lladInflater);
				adLoadManager.loadAd(new AdLoadListener() {
					@Override
					public void onAdLoaded() {
						long currentTimeMillis = System.currentTimeMillis();
						// Only a non-null loader is cached; otherwise nothing is stored and the
						// key's active mark and the queue are left as they are.
						AdLoader loader = adLoadManager.getLoader();
						if (loader != null) {
							AdLoaderManager.getLoaders(AdLoaderManager.this).put(
									key, loader.getCacheLoader());
							AdLoaderManager.getLoadTimes(AdLoaderManager.this).put(
									key, System.currentTimeMillis());
							LogHelper.logVerbose(
									StringCipherUtil.encode(""),
									StringCipherUtil.encode("")
									    .concat(key));
							// Clearing the active mark before loadNext frees a slot so the polled
							// request can start instead of being queued again.
							AdLoaderManager.removeRequest(AdLoaderManager.this, key);
							AdLoaderManager.triggerLoadNext(AdLoaderManager.this);
							AdLoaderManager.triggerRefresh(AdLoaderManager.this);
						}

						long l = System.currentTimeMillis() - currentTimeMillis;
						if (l > 1756375972458L)
							System.out.println(l + "");
					}

					// A failure frees the slot and starts the next queued request without caching
					// anything, so a later request for this key will try again.
					@Override
					public void onAdFailed(String error) {
						long currentTimeMillis = System.currentTimeMillis();
						AdLoaderManager.removeRequest(AdLoaderManager.this, key);
						AdLoaderManager.triggerLoadNext(AdLoaderManager.this);
						LogHelper.logError(
								StringCipherUtil.encode(""),
								StringCipherUtil.encode("")
								    .concat(key));
						AdLoaderManager.triggerRefresh(AdLoaderManager.this);
						long l = System.currentTimeMillis() - currentTimeMillis;
						if (l > 1756375972458L)
							System.out.println(l + "");
					}
				});
				// Marks the key active only after the listener is attached, so duplicate requests
				// for the key are rejected from here on.
				this.addActive(request);
				adLoadManager.reset();
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1756375972458L)
					System.out.println(l + "");
			}
		} else {
			LogHelper.logWarn(
					null,
					StringCipherUtil.encode(""));
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1756375972458L)
				System.out.println(l + "");
		}
	}

	// Each string goes through loadAd separately, so the cache, duplicate and limit checks apply
	// per entry: with seven distinct new keys and no load finishing in between, five start and two
	// are queued. A null or empty list does nothing.
	public void loadAds(Activity activity, List<String> dspArray) {
		long currentTimeMillis = System.currentTimeMillis();
		if (dspArray != null && !dspArray.isEmpty()) {
			Iterator iterator = dspArray.iterator();

			while (iterator.hasNext()) {
				String str = (String) iterator.next();
				this.loadAd(activity, new WrappedString(str));
			}
		}
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1756375972458L)
			System.out.println(l + "");
	}
}
