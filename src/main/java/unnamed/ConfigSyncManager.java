/*
 * Keeps one process-wide copy of a server-issued settings object and user state, and decides when
 * to fetch it again. trySync is the main path: once userLoggedIn, permissionGranted and foreground
 * are all true, and no fresh same-day cache exists, it requests with EventReporter3 and parses
 * with ConfigParser. It then waits for a token from ConfigManager, optionally passes the result
 * through the SDK config's handler, and on the main thread applyConfig stores and persists state
 * and answers the queued EventHandler callbacks. Two other paths answer the queued Callback6 list
 * instead: fetchRemoteConfig → applyFetchedConfig, and getCurrentState → fetchRemoteUserInfo →
 * deliverResult → applyUserInfo. The busy, loading and fetching flags keep at most one request in
 * flight per path, and pendingRefresh replays a trySync that arrived during loading. State is
 * restored from PrefsStore2 when the singleton is built, and the static helpers at the end forward
 * to private members for the anonymous listeners.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSyncManager {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object.
     */
    private static volatile ConfigSyncManager instance;
    /**
     * Opened once in the constructor; holds the persisted token, active flag, level, notify flag,
     * optional override flag, the first-run flag and the JSON of the last applied settings.
     */
    private PrefsStore2 prefs;
    /**
     * Set only by onForegroundChanged(false), and nothing here sets it back to false; while it is
     * true, requestConfig answers code -2 when the cache is not valid and the network is up.
     */
    private boolean disabledByUser;
    /**
     * Set true by handleStateEvent for codes 3 or 4; it is one of the three gates trySync checks
     * before sending a request.
     */
    private boolean foreground;
    /**
     * Callback6 listeners waiting for a user-info or fetched-config result; notifyCallbacks calls
     * each one and then empties the list.
     */
    private List<Callback6> pendingCallbacks;
    /**
     * EventHandler listeners queued by requestConfig; flushSettingsCallbacks answers them with the
     * applied settings, a 500 result or a -2 result.
     */
    private List<EventHandler> pendingSettingsCallbacks;
    /**
     * Created on the first requestUpdate call that finds an application context, then reused.
     */
    private RemoteClient requestHelper;
    /**
     * Last settings parsed by trySync; null until a trySync response arrives, and assigned as soon
     * as the response parses, before the token and handler steps finish.
     */
    private AdInfo4 settings;
    /**
     * Set when trySync is called while fetchRemoteConfig is loading; the end of that fetch,
     * success or error, calls trySync again if it is set.
     */
    private boolean pendingRefresh;
    private String token;
    private boolean isActive;

    /**
     * Level from the last applied result, or from prefs after loadState.
     */
    public int userLevel;
    /**
     * storeState compares the new value against this one, so a change from false to true triggers
     * a position-config fetch.
     */
    public boolean notifyEnabled;
    /**
     * 非 null 时优先于 isActive，见 {@link #isActiveState()}。
     */
    public Boolean pushOverride;
    /**
     * Chosen once per process from the device-id hash, so it lies in 0..9 and spreads the midnight
     * refresh across those minutes.
     */
    private int delayMinute; //延迟时间
    /**
     * Guards fetchRemoteConfig; true from the request until applyFetchedConfig or the error
     * listener clears it.
     */
    private boolean loading;
    /**
     * Marks that refreshIfNeeded could not fetch yet; handleStateEvent and onForegroundChanged
     * call refreshIfNeeded again while it is set, and notifyCallbacks clears it.
     */
    private boolean refreshing;
    /**
     * Wall-clock time of the last applied trySync result; compared by calendar day, not by elapsed
     * hours.
     */
    private long lastSyncTime;
    /**
     * True after applyConfig; trySync and scheduleDailyRefresh skip work while it is true and
     * lastSyncTime is today.
     */
    private boolean cacheValid;
    /**
     * Cleared in resetAndUpdate when the posted task runs, so another midnight delay can be
     * scheduled afterwards.
     */
    private boolean scheduled; //防止重复调用
    /**
     * Counts retries of fetchRemoteUserInfo; only a failure seen while it is 0 is retried, and no
     * code here resets it.
     */
    private int retryCount = 0;
    /**
     * Same rule for trySync: only the failure seen while it is 0 triggers an immediate retry.
     */
    private int syncRetryCount = 0;
    /**
     * Makes loadState read prefs only once per instance.
     */
    private boolean loadedFromDisk = false;

    /**
     * Guards fetchRemoteUserInfo; cleared by applyUserInfo or by the error listener.
     */
    private boolean fetching;
    /**
     * Remembers that the notify flag turned on before the SDK was initialized, so a later
     * storeState call with the flag still on does the fetch.
     */
    private boolean pendingUpdate = false;
    /**
     * release() reads this to decide whether to preload ad sources, so it reflects the override
     * set by the last storeState call.
     */
    public boolean isActiveState() {
        long startTime = System.currentTimeMillis();
        // 有覆盖值时优先使用
        if (pushOverride != null) {
            boolean result = pushOverride;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return result;
        }
        boolean result = isActive;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * Main-looper handler used only for the delayed midnight refresh.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a trySync request is in flight; applyConfig and the trySync error listener clear
     * it, and refreshIfNeeded does nothing while it is set.
     */
    private boolean busy;
    /**
     * Set only by onForegroundChanged(true); a trySync gate and the choice between fetching and
     * loading user info in refreshIfNeeded.
     */
    private boolean userLoggedIn = false;
    /**
     * Set in the constructor or by handleStateEvent codes 1 or 2; once true, refreshIfNeeded stops
     * doing anything.
     */
    private boolean permissionGranted = false;

    /**
     * Private so instances come only from getInstance; the lists are created before loadState
     * runs, and prefs must exist before it because loadState reads from them.
     */
    private ConfigSyncManager() {
        // On Android 10 (API level 29) and later the permission counts as granted without a check;
        // on older versions it depends on the runtime permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(SdkFacade.getApp(), StringCipherUtil.encode("")) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }

        prefs = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        pendingSettingsCallbacks = new CopyOnWriteArrayList<>();
        loadState();
    }

    /**
     * Two timestamps count as the same day when they format to equal strings with the same
     * pattern, in the default time zone; a new formatter is built on each call.
     */
    private boolean isSameDay(long time1, long time2) {
        long startTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(StringCipherUtil.encode(""));
        boolean result = sdf.format(time1).equals(sdf.format(time2));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * If already synced today, nothing happens; outside 00:00–00:10 it syncs at once; inside that
     * window it waits until minute delayMinute. Example: delayMinute 7 at 00:03:40 gives
     * (7−3)·60000 = 240000 ms, so resetAndUpdate runs near 00:07:40, because seconds are not
     * subtracted. With delayMinute 2 at 00:05 the delay is 0.
     */
    public void scheduleDailyRefresh() {
        long startTime = System.currentTimeMillis();
        if (cacheValid && isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);

        // 只在0点-0:10分期间延迟执行
        if (currentHour != 0 || currentMinute > 10) {
            trySync();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        if (scheduled) {   //防止重复调用
            LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        if (delayMinute == 0) {
            // hashCode % 10 lies in −9..9 before Math.abs, so the result is 0..9; when it is 0 the
            // branch runs again on the next call and gives 0 again.
            int deviceId = Math.abs(DeviceInfo2.getDeviceId(SdkFacade.getApp()).hashCode() % 10);
            delayMinute = deviceId;
        }

        int currentSecond = Calendar.getInstance().get(Calendar.SECOND);
        // A target minute already passed, or equal to the current one, yields a zero delay rather
        // than waiting for the next hour.
        long delayToTarget = delayMinute < currentMinute ? 0 : (delayMinute - currentMinute) * 60 * 1000L;
        delayToTarget = Math.max(delayToTarget, 0);


        LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode("") + currentMinute + StringCipherUtil.encode("") + currentSecond);
        LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode("") + delayToTarget);

        // The task runs on the main looper; scheduled stays true until it runs, so calls in
        // between only log.
        mainHandler.postDelayed(() -> {
            resetAndUpdate();
        }, delayToTarget);

        scheduled = true;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * scheduled is cleared before trySync so a later scheduleDailyRefresh in the window can post a
     * new delay.
     */
    private void resetAndUpdate() {
        long startTime = System.currentTimeMillis();
        scheduled = false;
        trySync();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * With a valid cache the callback runs synchronously on the caller's thread with the current
     * settings. Otherwise the order matters: offline answers come first (cached JSON or code -1),
     * even when the user disabled, then a user disable gives -2. Otherwise the callback is queued
     * and event is posted to the main thread; it is answered later by applyConfig (200), a second
     * trySync failure (500) or onForegroundChanged(false) (-2). If the gates in trySync never
     * open, it stays queued.
     */
    public void requestConfig(int event, final EventHandler callback) {
        long startTime = System.currentTimeMillis();
        if (cacheValid) {
            callback.handle(settings);
        } else {
            // 无网络时：有缓存返回缓存，无缓存 code=-1
            Application ctx = SdkFacade.getApp();
            if (!DeviceInfo2.isNetworkConnected(ctx.getApplicationContext())) {
                AdInfo4 cached = loadCachedConfig();
                if (cached == null) {
                    cached = new AdInfo4();
                    cached.code = -1;
                }
                callback.handle(cached);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
                return;
            }
            if (disabledByUser) {
                AdInfo4 userDisabledSettings = new AdInfo4();
                userDisabledSettings.code = -2;
                callback.handle(userDisabledSettings);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
                return;
            }
            addSettingsCallback(callback);
            postSyncDelayed(event);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Sends an error report unless the last settings carry a non-empty allowedCodes list that
     * lacks the code. Example: allowedCodes ["1001"] and errorCode 1002 means it is only logged
     * and reported locally with flags true,false. Before the first sync settings is null, so every
     * code is sent.
     */
    public void requestBlockContent(int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        Application ctx = SdkFacade.getApp();
        if (ctx == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        // 不在允许列表中的 code 不发送请求
        if (settings != null && settings.allowedCodes != null && !settings.allowedCodes.isEmpty() && !settings.allowedCodes.contains(String.valueOf(errorCode))) {
            LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode("") + errorCode + StringCipherUtil.encode(""));
            StatsReporter2.reportResult(errorCode, errorMsg, true, false);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        new ApiRequests(ctx).sendReport(errorCode, errorMsg);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Forwards the status code to ApiRequests; returns quietly when no application is available.
     */
    public void sendCode(int code) {
        long startTime = System.currentTimeMillis();
        Application ctx = SdkFacade.getApp();
        if (ctx == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        new ApiRequests(ctx).sendStatus(code);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Acts only while permission is not yet granted and no trySync is in flight. Logged in and in
     * the foreground leads to fetchRemoteConfig. Otherwise refreshing is set so that the later of
     * onForegroundChanged(true) and handleStateEvent(3|4) calls this again. When not logged in,
     * user info is also requested, but the listeners passed here only time themselves and do not
     * use the response or the error.
     */
    public void refreshIfNeeded() {
        long startTime = System.currentTimeMillis();
        if (!permissionGranted && !busy) {
            boolean loggedIn = userLoggedIn;
            if (loggedIn && foreground) {
                fetchRemoteConfig();
            } else {
                refreshing = true;
                if (!loggedIn) {
                    ModuleRegistry.getInstance(UserService.class).loadUserInfo(new Callbacks.ResponseListener() {
                        public void handleUserInfo(UserInfo response) {
                            long startTime2 = System.currentTimeMillis();
                            long endTime2 = System.currentTimeMillis();
                            if ((endTime2 - startTime2) > 1756375972661L) {
                                System.out.println((endTime2 - startTime2) + "");
                            }
                        }

                        @Override
                        public void onResponse(Object data) {
                            long startTime2 = System.currentTimeMillis();
                            handleUserInfo((UserInfo) data);
                            long endTime2 = System.currentTimeMillis();
                            if ((endTime2 - startTime2) > 1756375972661L) {
                                System.out.println((endTime2 - startTime2) + "");
                            }
                        }
                    }, new Callbacks.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long startTime2 = System.currentTimeMillis();
                            long endTime2 = System.currentTimeMillis();
                            if ((endTime2 - startTime2) > 1756375972661L) {
                                System.out.println((endTime2 - startTime2) + "");
                            }
                        }
                    });
                }
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Runs on the main thread through postSyncDelayed. Codes 1 or 2 grant permission once and try
     * a sync; a repeat returns without syncing. Codes 3 or 4 mark foreground once, re-run a
     * waiting refreshIfNeeded if the user is logged in, then try a sync. Any other code changes
     * nothing.
     */
    private void handleStateEvent(int responseCode) {
        long startTime = System.currentTimeMillis();
        if (responseCode == 1 || responseCode == 2) {
            if (permissionGranted) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
                return;
            }
            permissionGranted = true;
            trySync();
        } else if (responseCode == 3 || responseCode == 4) {
            if (!foreground) {
                foreground = true;
                // refreshIfNeeded runs before trySync, so while permission is missing the fetch
                // starts before trySync sees its gates.
                if (refreshing && userLoggedIn) {
                    refreshIfNeeded();
                }
                trySync();
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * true sets userLoggedIn, re-runs a waiting refreshIfNeeded when foreground is already set,
     * then tries a sync. false sets disabledByUser and answers both pending lists with code -2,
     * which empties them.
     */
    public void onForegroundChanged(boolean enabled) {
        long startTime = System.currentTimeMillis();
        if (enabled) {
            userLoggedIn = true;
            if (refreshing && foreground) {
                refreshIfNeeded();
            }
            trySync();
        } else {
            disabledByUser = true;
            ConsentResult result = new ConsentResult();
            result.code = -2;
            notifyCallbacks(result);
            AdInfo4 settings = new AdInfo4();
            settings.code = -2;
            flushSettingsCallbacks(settings);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Returns true once markFirstRunFlag has written the flag after an applied config; false when
     * the key was never written.
     */
    public boolean isFirstRun() {
        long startTime = System.currentTimeMillis();
        boolean result = prefs.getBooleanWithDefault(StringCipherUtil.encode(""), false);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    // 拉取配置，完成后回调等待中的 Callback6
    private void fetchRemoteConfig() {
        long startTime = System.currentTimeMillis();
        if (loading) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        // Set before the request, so a second call made before applyFetchedConfig or the error
        // listener runs is dropped, not queued.
        loading = true;
        EventReporter3 consentReq = new EventReporter3(SdkFacade.getApp().getApplicationContext());
        // false here, where trySync passes true; the request class decides what the flag changes.
        consentReq.requestWithCallback(false, new Callbacks.ResponseListener() {
            @Override
            public void onResponse(Object data) {
            long startTime = System.currentTimeMillis();
                this.handleResponse((JSONObject) data);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            public void handleResponse(JSONObject jsonRes) {
            long startTime = System.currentTimeMillis();
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + jsonRes);
                AdInfo4 settings = ConfigParser.parseInfo(jsonRes);
                // Forced to 200 so receivers can tell a real response from the -1, -2 and 500
                // results built elsewhere.
                settings.code = 200;
                reportConfigEvent(ConfigSyncManager.this, StringCipherUtil.encode(""), settings.token, settings.active, settings.level, settings.notifyEnabled);
                final AdInfo4 s = settings;
                ConfigManager.getInstance().requestConfig(SdkFacade.getApp().getApplicationContext(), token -> onKeyLoaded(s, token));
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            private void onKeyLoaded(AdInfo4 settings, String token) {
                long startTime = System.currentTimeMillis();
                // A non-empty token from ConfigManager forces active to true whatever the response
                // said.
                if (!TextUtils.isEmpty(token)) {
                    settings.active = true;
                }
                // With a handler, its answer becomes adAllowed and later pushOverride; the apply
                // step is always posted to the main thread, whichever thread gives the answer.
                if (SdkFacade.getConfig().getOhHandler() != null) {
                    SdkFacade.getConfig().getOhHandler().handleWithListener(settings, new AdEventDispatcher.ResultListener() {
                        @Override
                        public void onResult(boolean canShowAd) {
                        long startTime = System.currentTimeMillis();
                            settings.adAllowed = canShowAd;
                            MainThreadPoster.postToMain(new Runnable() {
                                @Override
                                public void run() {
                            long startTime = System.currentTimeMillis();
                                    applyFetchedConfig(ConfigSyncManager.this, settings, canShowAd);
                                    long endTime = System.currentTimeMillis();
                                    if ((endTime - startTime) > 1756375972661L) {
                                        System.out.println((endTime - startTime) + "ms)");
                                    }
                                }
                            });
                            long endTime = System.currentTimeMillis();
                            if ((endTime - startTime) > 1756375972661L) {
                                System.out.println((endTime - startTime) + "ms)");
                            }
                        }
                    });
                } else {
                    // Without a handler adAllowed is null, so storeState clears pushOverride and
                    // isActive alone decides isActiveState.
                    applyFetchedConfig(ConfigSyncManager.this, settings, null);
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            long startTime = System.currentTimeMillis();
                // On error the Callback6 list gets code 500, loading is cleared first so a
                // replayed trySync is not postponed again, and a trySync that arrived during
                // loading runs now.
                LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode("") + error.getMessage());
                logEvent(ConfigSyncManager.this, StringCipherUtil.encode(""), error.getMessage());
                ConsentResult errResult = new ConsentResult();
                errResult.code = 500;
                notifyCallbacks(ConfigSyncManager.this, errResult);
                setLoading(ConfigSyncManager.this, false);
                if (isPendingRefresh(ConfigSyncManager.this)) {
                    ConfigSyncManager.this.trySync();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Preloads the initial ad sources only when isActiveState is false and SDK config exists;
     * called at the end of applyConfig, after storeState has set the new values.
     */
    private void release() {
        long startTime = System.currentTimeMillis();
        if (isActiveState()) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        if (SdkFacade.getConfig() != null) {
            AdSourceManager.initInstance(SdkFacade.getConfig()).preloadInitialSources();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Mirrors the handler branch of the config paths for a user-info result: the handler's answer
     * sets adAllowed and applyUserInfo is posted to the main thread; without a handler it is
     * applied at once with a null override.
     */
    private void deliverResult(final ConsentResult result) {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.getConfig().getOhHandler() != null) {
            SdkFacade.getConfig().getOhHandler().handleWithListener(result, new AdEventDispatcher.ResultListener() {
                @Override
                public void onResult(boolean canShowAd) {
                    long startTime2 = System.currentTimeMillis();
                    result.adAllowed = canShowAd;
                    MainThreadPoster.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            long startTime3 = System.currentTimeMillis();
                            applyUserInfo(ConfigSyncManager.this, result, canShowAd);
                            long endTime3 = System.currentTimeMillis();
                            if ((endTime3 - startTime3) > 1756375972661L) {
                                System.out.println((endTime3 - startTime3) + "ms)");
                            }
                        }
                    });
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1756375972661L) {
                        System.out.println((endTime2 - startTime2) + "ms)");
                    }
                }
            });
        } else {
            applyUserInfo(result, null);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Passes full=false, so state changes only in memory and is not written to prefs. fetching is
     * cleared after the callbacks run, so a callback that calls getCurrentState while the token is
     * still empty gets queued without a new request starting.
     */
    private void applyUserInfo(ConsentResult result, Boolean adAllowed) {
        long startTime = System.currentTimeMillis();
        storeState(result.token, result.active, result.level, result.notifyEnabled, false, adAllowed);
        LocalStore.save(result.localData);
        notifyCallbacks(result);
        fetching = false;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Reads the JSON written by uploadConfigAsync; a missing or empty value, or one fastjson
     * cannot parse into AdInfo4, yields null.
     */
    private AdInfo4 loadCachedConfig() {
        long startTime = System.currentTimeMillis();
        try {
            String json = prefs.getString(StringCipherUtil.encode(""));
            if (!TextUtils.isEmpty(json)) {
                AdInfo4 result = JSON.parseObject(json, AdInfo4.class);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
                return result;
            }
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return null;
    }

    /**
     * May be non-null while the cache is invalid, since trySync assigns it before the token step
     * and applyConfig finish.
     */
    public AdInfo4 getSettings() {
        long startTime = System.currentTimeMillis();
        AdInfo4 result = settings;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * The cache is marked fresh first, so a requestConfig made from inside a flushed callback is
     * answered at once from settings instead of being queued. full=true persists the state, the
     * EventHandler list is answered, busy is cleared after that flush, release reads the override
     * just stored, and the JSON is written last on a background thread.
     */
    private void applyConfig(AdInfo4 s, Boolean adAllowed) {
        long startTime = System.currentTimeMillis();
        ConfigSyncManager.getInstance().markCacheFresh();
        LaunchGateManager.getInstance().onResponse(s);
        storeState(s.token, s.active, s.level, s.notifyEnabled, true, adAllowed);
        markFirstRunFlag();

        UserService userService = ModuleRegistry.getInstance(UserService.class);
        if (userService != null && s.appState != null) {
            userService.onAppStateChanged(s.appState.state);
        }
        flushSettingsCallbacks(s);
        busy = false;
        release();
        uploadConfigAsync(s);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Unlike applyConfig it neither marks the cache fresh nor answers the EventHandler list; it
     * answers the Callback6 list, which means AdInfo4 is a ConsentResult. full is !active, so a
     * result with active true stays in memory only, and one with active false is written to prefs.
     */
    private void applyFetchedConfig(AdInfo4 s, Boolean adAllowed) {
        long startTime = System.currentTimeMillis();
        LaunchGateManager.getInstance().onResponse(s);
        markFirstRunFlag();
        storeState(s.token, s.active, s.level, s.notifyEnabled, !s.active, adAllowed);

        UserService userService = ModuleRegistry.getInstance(UserService.class);
        if (userService != null && s.appState != null) {
            userService.onAppStateChanged(s.appState.state);
        }
        notifyCallbacks(s);
        loading = false;
        // 加载期间被推迟的同步在此补做
        if (pendingRefresh) {
            LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            trySync();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Only ever writes true; isFirstRun reads the same key.
     */
    private void markFirstRunFlag() {
        long startTime = System.currentTimeMillis();
        prefs.putBoolean(StringCipherUtil.encode(""), true);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Serialization happens when the background task runs, so it captures the object's fields at
     * that moment rather than at this call.
     */
    private void uploadConfigAsync(final AdInfo4 s) {
        long startTime = System.currentTimeMillis();
        final AdInfo4 settings = s;
        MainThreadPoster.postBackground(new Runnable() {
            @Override
            public void run() {
            long startTime2 = System.currentTimeMillis();
                prefs.putString(StringCipherUtil.encode(""), JSON.toJSONString(settings));
                long endTime2 = System.currentTimeMillis();
                if ((endTime2 - startTime2) > 1756375972661L) {
                    System.out.println((endTime2 - startTime2) + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Builds a two-field JSON of name and message, with a null message replaced by a fixed string;
     * it is logged only when LogHelper is enabled but always sent to StatTracker.
     */
    private void saveLogEntry(String eventName, String message) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringCipherUtil.encode(""), eventName);
            String msg = message == null ? StringCipherUtil.encode("") : message;
            object.put(StringCipherUtil.encode(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (LogHelper.isEnabled()) {
            LogHelper.logInfoLeveled(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + object.toString(), 2);
        }
        StatTracker.getInstance(SdkFacade.getApp())
                .track(StringCipherUtil.encode(""), object);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Records six fields, the event type, a fixed value, token, active, level and the notify flag;
     * with org.json a null token removes that key instead of storing null.
     */
    private void logConfigSnapshot(String eventType, String tokenVal, boolean activeVal, int levelVal, boolean pushVal) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringCipherUtil.encode(""), eventType);
            object.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            object.put(StringCipherUtil.encode(""), tokenVal);
            object.put(StringCipherUtil.encode(""), activeVal);
            object.put(StringCipherUtil.encode(""), levelVal);
            object.put(StringCipherUtil.encode(""), pushVal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (LogHelper.isEnabled()) {
            LogHelper.logInfoLeveled(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + object.toString(), 2);
        }
        StatTracker.getInstance(SdkFacade.getApp())
                .track(StringCipherUtil.encode(""), object);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Example: notify was false and arrives true; if the SDK is initialized the position config is
     * fetched and pendingUpdate cleared, else pendingUpdate is set so the next call with the flag
     * on fetches. pushOverride is always overwritten, even with null. With full set, prefs are
     * written, but an empty token or null adAllowed is skipped, so the previous stored values stay
     * and loadState may restore them.
     */
    private void storeState(String t, boolean a, int level, boolean notifyEnabled, boolean full, Boolean adAllowed) {
        long startTime = System.currentTimeMillis();
        this.token = t;
        this.isActive = a;
        this.userLevel = level;
        if (notifyEnabled && (!this.notifyEnabled || pendingUpdate)) {
            if (SdkFacade.isInitialized()) {
                AdPositionManager2.getInstance().fetchConfig();
                pendingUpdate = false;
            } else {
                pendingUpdate = true;
            }
        }
        this.notifyEnabled = notifyEnabled;
        this.pushOverride = adAllowed;
        if (!TextUtils.isEmpty(t) && SdkFacade.getConfig() != null) {
            SdkFacade.getConfig().setToken(t);
        }
        if (full) {
            if (!TextUtils.isEmpty(t)) {
                prefs.putString(StringCipherUtil.encode(""), t);
            }
            prefs.putBoolean(StringCipherUtil.encode(""), a);
            prefs.putInt(StringCipherUtil.encode(""), level);
            prefs.putBoolean(StringCipherUtil.encode(""), notifyEnabled);
            if (adAllowed != null) {
                prefs.putBoolean(StringCipherUtil.encode(""), adAllowed);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * A null listener is ignored; the same listener added twice is called twice.
     */
    private void addCallback(Callback6 listener) {
        long startTime = System.currentTimeMillis();
        if (listener == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(listener);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private void addSettingsCallback(EventHandler cb) {
        long startTime = System.currentTimeMillis();
        if (cb == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        if (pendingSettingsCallbacks == null) {
            pendingSettingsCallbacks = new ArrayList<>();
        }
        pendingSettingsCallbacks.add(cb);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Every queued handler gets the same object; the loop walks a snapshot of the copy-on-write
     * list, and clear() also removes any handler added while the loop runs, without calling it.
     */
    private void flushSettingsCallbacks(AdInfo4 s) {
        long startTime = System.currentTimeMillis();
        if (pendingSettingsCallbacks != null) {
            for (EventHandler cb : pendingSettingsCallbacks) {
                cb.handle(s);
            }
            pendingSettingsCallbacks.clear();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * refreshing is cleared even when the list is empty; the snapshot-and-clear rule of
     * flushSettingsCallbacks applies here too.
     */
    private void notifyCallbacks(ConsentResult res) {
        long startTime = System.currentTimeMillis();
        refreshing = false;
        if (pendingCallbacks != null) {
            for (Callback6 cb : pendingCallbacks) {
                cb.onComplete(res);
            }
            pendingCallbacks.clear();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Reads prefs only on the first call; active defaults to true when never stored, and
     * pushOverride stays null unless its key exists. The token is pushed to SDK config on every
     * call, so a later call can apply it once that config exists.
     */
    public void loadState() {
        long startTime = System.currentTimeMillis();
        if (!loadedFromDisk) {
            String savedToken = prefs.getString(StringCipherUtil.encode(""));
            boolean savedActive = prefs.getBooleanWithDefault(StringCipherUtil.encode(""), true);
            this.token = savedToken;
            this.isActive = savedActive;
            this.userLevel = prefs.getInt(StringCipherUtil.encode(""));
            this.notifyEnabled = prefs.getBoolean(StringCipherUtil.encode(""));
            if (prefs.contains(StringCipherUtil.encode(""))) {
                this.pushOverride = prefs.getBoolean(StringCipherUtil.encode(""));
            }
            loadedFromDisk = true;
        }

        if (!TextUtils.isEmpty(this.token) && SdkFacade.getConfig() != null) {
            SdkFacade.getConfig().setToken(this.token);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String result = token;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * The local copy means the volatile field is read once on the fast path; the second check
     * inside the lock stops two threads from each building an instance.
     */
    public static ConfigSyncManager getInstance() {
        long startTime = System.currentTimeMillis();
        ConfigSyncManager local = instance;
        if (local == null) {
            synchronized (ConfigSyncManager.class) {
                local = instance;
                if (local == null) {
                    instance = local = new ConfigSyncManager();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return local;
    }

    /**
     * Posts without a time delay; the event handler runs on the main thread after work already
     * queued there.
     */
    public void postSyncDelayed(int event) {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postToMain(() -> {
            ConfigSyncManager.this.handleStateEvent(event);
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Fetches JSON for key through the shared RemoteClient and reports only success or failure to
     * StatsReporter2 and the optional sink; the response body is not read. Returns quietly when no
     * application is available.
     */
    public void requestUpdate(String key, final LogSink3 sink) {
        long startTime = System.currentTimeMillis();
        Application ctx = SdkFacade.getApp();
        if (ctx == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        if (requestHelper == null) {
            requestHelper = new RemoteClient(ctx);
        }
        final String finalKey = key;
        requestHelper.fetchJson(key, new Callbacks.ResponseListener() {
            @Override
            public void onResponse(Object data) {
            long startTime = System.currentTimeMillis();
                this.handleResponse((JSONObject) data);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            public void handleResponse(JSONObject resp) {
            long startTime = System.currentTimeMillis();
                StatsReporter2.reportState(finalKey, true);
                if (sink != null) {
                    sink.log(true, "");
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            long startTime = System.currentTimeMillis();
                StatsReporter2.reportState(finalKey, false);
                if (sink != null) {
                    sink.log(false, error.getMessage());
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Both cacheValid and lastSyncTime are set together, so trySync and scheduleDailyRefresh skip
     * work until the calendar day changes.
     */
    public void markCacheFresh() {
        long startTime = System.currentTimeMillis();
        cacheValid = true;
        lastSyncTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * A non-empty in-memory token answers at once with code 200 and the current values, with no
     * network use. Otherwise offline gives -1, and online queues the callback for
     * fetchRemoteUserInfo.
     */
    public void getCurrentState(Callback6 callback) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(token)) {
            ConsentResult result = new ConsentResult();
            result.code = 200;
            result.token = token;
            result.active = isActive;
            result.level = userLevel;
            result.notifyEnabled = notifyEnabled;
            callback.onComplete(result);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        // 无网络返回 code=-1
        Application ctx = SdkFacade.getApp();
        if (!DeviceInfo2.isNetworkConnected(ctx.getApplicationContext())) {
            ConsentResult result = new ConsentResult();
            result.code = -1;
            callback.onComplete(result);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        addCallback(callback);
        fetchRemoteUserInfo();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    // 拉取用户信息，首次失败时重试一次
    private void fetchRemoteUserInfo() {
        long startTime = System.currentTimeMillis();
        if (fetching) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        // Set before the request; further calls return at the guard until applyUserInfo or the
        // error listener clears it.
        fetching = true;
        ApiRequests userInfoReq = new ApiRequests(SdkFacade.getApp().getApplicationContext());
        userInfoReq.uploadDeviceInfo(new Callbacks.ResponseListener() {
            @Override
            public void onResponse(Object data) {
            long startTime = System.currentTimeMillis();
                this.handleResponse((JSONObject) data);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            public void handleResponse(JSONObject json) {
            long startTime = System.currentTimeMillis();
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + json);
                ConsentResult info = ConfigParser.parseResult(json);
                info.code = 200;
                reportConfigEvent(ConfigSyncManager.this, StringCipherUtil.encode(""), info.token, info.active, info.level, info.notifyEnabled);
                // When the strict channel check passes, the token step is skipped and active keeps
                // the value from the response.
                if (ChannelCheck.ChannelGuard.checkStrict()) {
                    deliverResult(info);
                } else {
                    final ConsentResult i = info;
                    ConfigManager.getInstance().requestConfig(SdkFacade.getApp().getApplicationContext(), key -> onKeyLoaded(i, key));
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            private void onKeyLoaded(ConsentResult info, String key) {
                long startTime = System.currentTimeMillis();
                // A non-empty key from ConfigManager forces active to true before delivery.
                if (!TextUtils.isEmpty(key)) {
                    info.active = true;
                }
                deliverResult(info);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            long startTime = System.currentTimeMillis();
                LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode("") + error.getMessage());
                logEvent(ConfigSyncManager.this, StringCipherUtil.encode(""), error.getMessage());
                // Only the first failure in the instance's life is retried; fetching must be
                // cleared before refreshNow, or the guard would return. Example: retryCount 0
                // leads to an increment to 1 and an immediate retry, after which each failure
                // answers the Callback6 list with 500.
                if (getRetryCount(ConfigSyncManager.this) == 0) {
                    incrementRetryCount(ConfigSyncManager.this);
                    LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                    setFetching(ConfigSyncManager.this, false);
                    refreshNow(ConfigSyncManager.this);
                } else {
                    ConsentResult fail = new ConsentResult();
                    fail.code = 500;
                    notifyCallbacks(ConfigSyncManager.this, fail);
                    setFetching(ConfigSyncManager.this, false);
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Static entry to fetchRemoteUserInfo, used by its own error listener for the retry.
     */
    public static void refreshNow(ConfigSyncManager instance) {
        long startTime = System.currentTimeMillis();
        instance.fetchRemoteUserInfo();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Gates are checked in order: in flight, same-day cache, then login, permission and
     * foreground, then loading. A cache from an earlier day is invalidated before the other gates,
     * so requestConfig callers queue from then on even if the request cannot start. A call during
     * loading is only recorded in pendingRefresh.
     */
    public void trySync() {
        long startTime = System.currentTimeMillis();
        if (busy) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        if (cacheValid) {
            if (isSameDay(System.currentTimeMillis(), lastSyncTime)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
                return;
            }
            cacheValid = false;
        }
        if (!userLoggedIn || !permissionGranted || !foreground) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        if (loading) {
            pendingRefresh = true;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972661L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        // Set before the request so refreshIfNeeded and further trySync calls back off until
        // applyConfig or the error listener clears it.
        busy = true;
        EventReporter3 syncReq = new EventReporter3(SdkFacade.getApp().getApplicationContext());
        syncReq.requestWithCallback(true, new Callbacks.ResponseListener() {
            @Override
            public void onResponse(Object data) {
            long startTime = System.currentTimeMillis();
                this.handleResponse((JSONObject) data);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            public void handleResponse(JSONObject jsonObject) {
            long startTime = System.currentTimeMillis();
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + jsonObject);
                // Stored on the instance at once, so getSettings sees the new object before
                // applyConfig has run.
                ConfigSyncManager.this.settings = ConfigParser.parseInfo(jsonObject);
                ConfigSyncManager.this.settings.code = 200;
                reportConfigEvent(ConfigSyncManager.this, StringCipherUtil.encode(""),
                        ConfigSyncManager.this.settings.token, ConfigSyncManager.this.settings.active,
                        ConfigSyncManager.this.settings.level, ConfigSyncManager.this.settings.notifyEnabled);
                ConfigManager l = ConfigManager.getInstance();
                l.requestConfig(SdkFacade.getApp().getApplicationContext(), new ConfigManager.TokenListener() {
                    @Override
                    public void onTokenLoaded(String token) {
                        long startTime2 = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(token)) {
                            // A non-empty token forces active to true on the shared settings
                            // object.
                            ConfigSyncManager.this.settings.active = true;
                        }
                        if (SdkFacade.getConfig().getOhHandler() != null) {
                            SdkFacade.getConfig().getOhHandler().handleWithListener(ConfigSyncManager.this.settings, new AdEventDispatcher.ResultListener() {
                                @Override
                                public void onResult(boolean canShowAd) {
                                    long startTime3 = System.currentTimeMillis();
                                    ConfigSyncManager.this.settings.adAllowed = canShowAd;
                                    MainThreadPoster.postToMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            long startTime4 = System.currentTimeMillis();
                                            applyConfig(ConfigSyncManager.this, ConfigSyncManager.this.settings, canShowAd);
                                            long endTime4 = System.currentTimeMillis();
                                            if ((endTime4 - startTime4) > 1756375972661L) {
                                                System.out.println((endTime4 - startTime4) + "");
                                            }
                                        }
                                    });
                                    long endTime3 = System.currentTimeMillis();
                                    if ((endTime3 - startTime3) > 1756375972661L) {
                                        System.out.println((endTime3 - startTime3) + "");
                                    }
                                }
                            });
                        } else {
                            applyConfig(ConfigSyncManager.this, ConfigSyncManager.this.settings, null);
                        }
                        // Runs right after the handler is asked, so when the handler answers later
                        // this report can come before applyConfig.
                        StatsReporter2.reportAdInfo(ConfigSyncManager.this.settings, token);
                        long endTime2 = System.currentTimeMillis();
                        if ((endTime2 - startTime2) > 1756375972661L) {
                            System.out.println((endTime2 - startTime2) + "");
                        }
                    }
                });
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            long startTime = System.currentTimeMillis();
                LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode("") + error.getMessage());
                logEvent(ConfigSyncManager.this, StringCipherUtil.encode(""), error.getMessage());
                // busy is cleared before the retry, or the retried trySync would return at its
                // first check. Only the failure seen while syncRetryCount is 0 retries; later
                // failures answer the EventHandler list with 500 and leave settings and the cache
                // untouched.
                setBusy(ConfigSyncManager.this, false);
                if (getSyncRetryCount(ConfigSyncManager.this) == 0) {
                    incrementSyncRetryCount(ConfigSyncManager.this);
                    LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                    trySync();
                } else {
                    AdInfo4 errSettings = new AdInfo4();
                    errSettings.code = 500;
                    publishConfig(ConfigSyncManager.this, errSettings);
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972661L) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }



    /**
     * Setter returns the value passed in, not the previous one.
     */
    public static boolean setLoading(ConfigSyncManager instance, boolean loading) {
        long startTime = System.currentTimeMillis();
        instance.loading = loading;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return loading;
    }

    /**
     * Setter used by the user-info error listener; returns the value passed in.
     */
    public static boolean setFetching(ConfigSyncManager instance, boolean fetching) {
        long startTime = System.currentTimeMillis();
        instance.fetching = fetching;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return fetching;
    }

    /**
     * Setter used by the trySync error listener; returns the value passed in.
     */
    public static boolean setBusy(ConfigSyncManager instance, boolean busy) {
        long startTime = System.currentTimeMillis();
        instance.busy = busy;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return busy;
    }

    /**
     * Read by the fetchRemoteConfig error listener to decide on a replayed trySync.
     */
    public static boolean isPendingRefresh(ConfigSyncManager instance) {
        long startTime = System.currentTimeMillis();
        boolean result = instance.pendingRefresh;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public static int getSyncRetryCount(ConfigSyncManager instance) {
        long startTime = System.currentTimeMillis();
        int result = instance.syncRetryCount;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * Post-increment returns the old value: a count of 0 returns 0 and leaves 1.
     */
    public static int incrementSyncRetryCount(ConfigSyncManager instance) {
        long startTime = System.currentTimeMillis();
        int result = instance.syncRetryCount++;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public static int getRetryCount(ConfigSyncManager instance) {
        long startTime = System.currentTimeMillis();
        int result = instance.retryCount;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * Same post-increment rule for the user-info retry count.
     */
    public static int incrementRetryCount(ConfigSyncManager instance) {
        long startTime = System.currentTimeMillis();
        int result = instance.retryCount++;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * Forwards to saveLogEntry so listeners can record failures.
     */
    public static void logEvent(ConfigSyncManager instance, String eventName, String message) {
        long startTime = System.currentTimeMillis();
        instance.saveLogEntry(eventName, message);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Forwards to logConfigSnapshot; each of the three request paths calls it once per parsed
     * response.
     */
    public static void reportConfigEvent(ConfigSyncManager instance, String eventType, String tokenVal, boolean activeVal, int levelVal, boolean pushVal) {
        long startTime = System.currentTimeMillis();
        instance.logConfigSnapshot(eventType, tokenVal, activeVal, levelVal, pushVal);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Returns the settings field as is, which may be null.
     */
    public static AdInfo4 getConfig(ConfigSyncManager instance) {
        long startTime = System.currentTimeMillis();
        AdInfo4 result = instance.settings;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * Replaces the settings field and returns the argument.
     */
    public static AdInfo4 setConfig(ConfigSyncManager instance, AdInfo4 settings) {
        long startTime = System.currentTimeMillis();
        instance.settings = settings;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return settings;
    }

    /**
     * The trySync response path calls this from its main-thread task or directly when no handler
     * exists.
     */
    public static void applyConfig(ConfigSyncManager instance, AdInfo4 settings, Boolean adAllowed) {
        long startTime = System.currentTimeMillis();
        instance.applyConfig(settings, adAllowed);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * The deliverResult main-thread task calls this after the handler answers.
     */
    public static void applyUserInfo(ConfigSyncManager instance, ConsentResult result, Boolean adAllowed) {
        long startTime = System.currentTimeMillis();
        instance.applyUserInfo(result, adAllowed);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Forwards to the private deliverResult.
     */
    public static void deliverResult(ConfigSyncManager instance, ConsentResult result) {
        long startTime = System.currentTimeMillis();
        instance.deliverResult(result);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * The error listeners use this to answer the Callback6 list with 500.
     */
    public static void notifyCallbacks(ConfigSyncManager instance, ConsentResult result) {
        long startTime = System.currentTimeMillis();
        instance.notifyCallbacks(result);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * The fetchRemoteConfig path calls this after the handler answers or directly without a
     * handler.
     */
    public static void applyFetchedConfig(ConfigSyncManager instance, AdInfo4 settings, Boolean adAllowed) {
        long startTime = System.currentTimeMillis();
        instance.applyFetchedConfig(settings, adAllowed);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Answers and empties the EventHandler list without touching settings or the cache; trySync's
     * final failure uses it.
     */
    public static void publishConfig(ConfigSyncManager instance, AdInfo4 settings) {
        long startTime = System.currentTimeMillis();
        instance.flushSettingsCallbacks(settings);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Returns the PrefsStore2 created in the constructor.
     */
    public static PrefsStore2 getPrefs(ConfigSyncManager instance) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 result = instance.prefs;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972661L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }
}
