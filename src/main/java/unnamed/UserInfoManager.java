/*
 * Keeps the current user record in memory and in an MMKV store, filling it from server requests
 * made through ApiService or, when a request fails or a recent copy was stored, from the saved
 * JSON. loadUserInfo is the main entry: the first caller either restores the stored copy or starts
 * one request, and later callers join the queues in successCallbacks and errorCallbacks until that
 * request ends. handleUserInfoResponse and handleLoadError both end in notifying and emptying
 * those queues, while userInfoListeners stay registered and hear every outcome. init must run
 * before any other method, because it creates the API client and both queues. The binding flags,
 * ctime and currentTimeStamp are kept beside the record, and a cached restore leaves
 * refreshPending set so refreshIfPending can fetch a fresh record later.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.beans.wx.WxLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * State lives in plain instance fields with no locking, and only the listener lists are
 * copy-on-write, so a notify loop walks a snapshot even if another caller adds to the list
 * meanwhile.
 */
public class UserInfoManager implements UserService {

    /**
     * Created in init; every network method dereferences it, so calling them before init throws.
     */
    private ApiService userApi;
    /**
     * The current record, null until a login, server or cache result sets it; queryUserInfo,
     * requestAliUserInfo and setUserId refuse to act while it is null.
     */
    private UserInfo userInfo;
    /**
     * Mirrors the record's weixin flag; it also stops loginWithWeixin from sending a second bind
     * request.
     */
    private boolean weixinBound;
    /**
     * Mirrors the record's ali flag and is what isLoggedIn returns; setUserId can raise it without
     * a server round trip.
     */
    private boolean aliBound;

    /**
     * A non-empty queue means a load is in flight, so loadUserInfo adds callers here instead of
     * starting a second request; updateUserInfo and handleLoadError empty both queues when the
     * load ends.
     */
    private List<Callbacks.ResponseListener<UserInfo>> successCallbacks;
    private List<Callbacks.ErrorListener> errorCallbacks;

    /**
     * MMKV store name shared by the persisted fields below; each key is computed once when the
     * class loads.
     */
    private static final String storeName = StringCipherUtil.encode("");
    private static final String ctimeKey = StringCipherUtil.encode("");

    // 持久化 currentTimeStamp 的键
    private static final String currentTimeKey = StringCipherUtil.encode("");

    /**
     * Last nonzero ctime from a server record, restored from the store in init and read back
     * through getCtime and getLatestTimestamp.
     */
    private long ctime;
    /**
     * Long-lived observers, unlike the two queues: they are notified on every update or failure
     * and are never cleared here.
     */
    private List<UserInfoListener> userInfoListeners;
    /**
     * Set when a load failed with no usable stored copy, so addUserInfoListener can answer onFail
     * at once; loadUserInfo resets it before each new request.
     */
    private boolean loginFailed = false;
    private static final String userInfoKey = StringCipherUtil.encode("");

    private static final String lastLoginTimeKey = StringCipherUtil.encode("");
    /**
     * True after loadUserInfo served a stored copy; refreshIfPending consumes it to fetch one
     * fresh record.
     */
    private boolean refreshPending = false;

    @Override
    public void init(Application context) {
        userApi = new ApiService(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();

        // MMKV decodeLong returns 0 for a missing key, so on a first run both ctime and
        // currentTimeStamp start at 0, which getLatestTimestamp and the zero checks treat as "no
        // value".
        MMKV mmkv = MmkvHelper.getMmkv(StringCipherUtil.encode(""));
        ctime = mmkv.decodeLong(StringCipherUtil.encode(""));

        // 初始化 currentTimeStamp（如果 mmkv 没有，则为 0）
        currentTimeStamp = mmkv.decodeLong(StringCipherUtil.encode(""));

        // Created last; addUserInfoListener and the notify loops guard against it still being
        // null.
        userInfoListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Zero means "no value": neither the field nor the store changes. For example, with 1700
     * stored, a record carrying ctime 0 leaves getCtime returning 1700.
     */
    private void saveCtime(long time) {
        long startTime = System.currentTimeMillis();
        if (time == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        ctime = time;
        MmkvHelper.getMmkv(storeName).encode(ctimeKey, ctime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stamps the device id on the record before saving so loadCachedUserInfo can reject a copy
     * written on another device. The store write itself is posted to a background thread, so the
     * caller returns before the record is on disk.
     */
    private void saveUserInfo(final UserInfo info) {
        long startTime = System.currentTimeMillis();
        info.setDeviceId(SdkFacade.getDeviceId(SdkFacade.getApp()));
        MainThreadPoster.postBackground(new Runnable() {
            @Override
            public void run() {
                long taskStart = System.currentTimeMillis();
                MMKV mmkv = MmkvHelper.getMmkv(StringCipherUtil.encode(""));
                mmkv.encode(StringCipherUtil.encode(""), JSON.toJSONString(info));
                // The write time stored next to the JSON lets a later read judge how old the
                // stored copy is.
                mmkv.encode(StringCipherUtil.encode(""), System.currentTimeMillis());
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1756375972739L) {
                    System.out.println(taskElapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Login path used by requestUserInfo: parses the response into the current record, persists it
     * and its ctime, then hands the record to the caller's listener. Unlike updateUserInfo it can
     * only raise weixinBound, never clear it, and it neither touches aliBound nor notifies the
     * queues or userInfoListeners.
     */
    private void handleLoginResponse(Callbacks.ResponseListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (listener != null) {
            listener.onResponse(userInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same steps as handleLoginResponse but with no caller to notify; loginWithWeixin routes its
     * success here.
     */
    private void handleBindResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Network failure of a load started by loadUserInfo. A valid stored copy is treated as a
     * success through updateUserInfo with fromCache true, so it is not rewritten; without one, the
     * failure is recorded and the config sync, the queued error listeners and every
     * UserInfoListener are told.
     */
    private void handleLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        UserInfo cached = loadCachedUserInfo();
        if (cached != null) {
            updateUserInfo(cached, true);
        } else {
            loginFailed = true;
            ConfigSyncManager.getInstance().onForegroundChanged(false);
            for (Callbacks.ErrorListener listener : errorCallbacks) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
            if (userInfoListeners != null) {
                for (UserInfoListener listener : userInfoListeners) {
                    listener.onFail(error.getMessage());
                }
            }
        }
        // Emptying the queues ends the in-flight load, so the next loadUserInfo call starts a
        // fresh attempt; in the cached branch updateUserInfo has already emptied them.
        successCallbacks.clear();
        errorCallbacks.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Response of the refresh started by refreshIfPending. It swaps in the new record, its flags
     * and the server clock, but unlike updateUserInfo it does not persist, update ctime or notify
     * anyone; a response that parses to null leaves the previous state untouched.
     */
    private void restoreUserInfo(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo restored = JSON.parseObject(response.toString(), UserInfo.class);
        if (restored != null) {
            userInfo = restored;
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            Clock.syncTime(userInfo.getCurrentTimeStamp());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Server path into updateUserInfo, with fromCache false so the record is also saved and the
     * clock synced.
     */
    private void handleUserInfoResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
        updateUserInfo(info, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shared success path for server and cached records. Only a fresh server record syncs the
     * clock, refreshes ad eligibility and is saved; a cached one is already on disk. When info is
     * null, the flags keep their old values and queued success callbacks are dropped without a
     * call, while userInfoListeners still receive onSuccess(null).
     */
    private void updateUserInfo(UserInfo info, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        userInfo = info;
        if (userInfo != null) {
            ConfigSyncManager.getInstance().onForegroundChanged(true);
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            if (!fromCache) {
                Clock.syncTime(userInfo.getCurrentTimeStamp());
                AdEligibility.refresh();
                saveCtime(userInfo.getCtime());
                saveUserInfo(userInfo);
            }
            DeviceIdProvider.getInstance().retryRegistration();
            for (Callbacks.ResponseListener<UserInfo> listener : successCallbacks) {
                if (listener != null) {
                    listener.onResponse(userInfo);
                }
            }
        }
        // Emptying runs for null and non-null records alike, so a null result still ends the
        // in-flight load.
        successCallbacks.clear();
        errorCallbacks.clear();
        if (userInfoListeners != null) {
            for (UserInfoListener listener : userInfoListeners) {
                listener.onSuccess(userInfo);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null when nothing is stored, when the stored copy carries a different device id, or
     * when reading or parsing throws; a copy with no device id is accepted.
     */
    private UserInfo loadCachedUserInfo() {
        long startTime = System.currentTimeMillis();
        try {
            String json = MmkvHelper.getMmkv(storeName).decodeString(userInfoKey);
            if (TextUtils.isEmpty(json)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972739L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
            UserInfo cachedInfo = JSON.parseObject(json, UserInfo.class);
            if (!TextUtils.isEmpty(cachedInfo.getDeviceId()) && !cachedInfo.getDeviceId().equals(SdkFacade.getDeviceId(SdkFacade.getApp()))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972739L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
            // The stored timestamp is overwritten with the local clock, so code reading the
            // record's timestamp sees the present time rather than the server time from when the
            // copy was written.
            cachedInfo.setCurrentTimeStamp(System.currentTimeMillis());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return cachedInfo;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    /**
     * Sends one parameter through postMap and returns the raw JSON to the caller. The
     * errorListener must be non-null, since it is called directly when there is no record.
     */
    public void queryUserInfo(String aliUserId, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringCipherUtil.encode("")));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCipherUtil.encode(""), aliUserId);
        userApi.postMap(params, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取微信绑定状态
     */
    public boolean getWeixinBound() {
        // Reads the flag as last set by a record update or a bind response; false until then.
        long startTime = System.currentTimeMillis();
        boolean bound = weixinBound;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
        return bound;
    }

    // ---------------------- currentTimeStamp 相关方法 ----------------------

    private long currentTimeStamp;


    /**
     * Prefers the persisted currentTimeStamp and falls back to ctime. For example,
     * currentTimeStamp 0 and ctime 1600 give 1600, while currentTimeStamp 2000 gives 2000 whatever
     * ctime holds.
     */
    public long getLatestTimestamp() {
        long startTime = System.currentTimeMillis();
        // 优先使用 currentTimeStamp（如果大于 0），否则回退到 ctime
        if (currentTimeStamp > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return currentTimeStamp;
        }
        long result = ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Same request and no-record check as queryUserInfo, including the non-null errorListener
     * precondition.
     */
    public void requestAliUserInfo(String aliUserId, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringCipherUtil.encode("")));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCipherUtil.encode(""), aliUserId);
        userApi.postMap(params, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取支付宝绑定状态
     */
    public boolean isLoggedIn() {
        // Returns aliBound; it becomes true through a record whose ali flag is set or through
        // setUserId.
        long startTime = System.currentTimeMillis();
        boolean bound = aliBound;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
        return bound;
    }

    /**
     * 设置支付宝用户ID和绑定状态
     */
    public void setUserId(String aliUserId) {
        // Changes only the in-memory record and flag; the stored copy is not rewritten, so a later
        // restore from the store still carries the earlier ali values. An empty id, or no record
        // yet, changes nothing.
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            aliBound = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 手动更新并持久化 currentTimeStamp（如需由外部设置）
     */
    public void setCurrentTimeStamp(long timestamp) {
        // Zero is ignored as in saveCtime. This method and init are the only writers of the field;
        // timestamps inside server records go to Clock instead.
        long startTime = System.currentTimeMillis();
        if (timestamp == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        currentTimeStamp = timestamp;
        MmkvHelper.getMmkv(storeName).encode(currentTimeKey, currentTimeStamp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 用微信登录结果（封装类）登录
     */
    public void requestUserInfo(WxLoginResult result, Callbacks.ResponseListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        // A null result fails at once without a request; errorListener may be null throughout.
        long startTime = System.currentTimeMillis();
        if (result == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringCipherUtil.encode("")));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // 从 WxLoginResult 中获取昵称和头像
        WxLoginResult.UserInfo wxInfo = result.getUserInfo();
        // A result without user info still logs in, sending empty nickname and avatar.
        String nickname = wxInfo != null ? wxInfo.getNickName() : "";
        String avatar = wxInfo != null ? wxInfo.getIconUrl() : "";
        userApi.postFourParams(
                avatar,
                nickname,
                result.getOpenId(),
                result.getUnionId(),
                response -> {
                    // handleLoginResponse saves the record before calling the listener, so the
                    // listener already sees getUserInfo return the new record.
                    handleLoginResponse(listener, response);
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode("") + error.getMessage());
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1756375972739L) {
                        System.out.println(callbackElapsed + "");
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 同步获取用户信息（可能为 null）
     */
    public UserInfo getUserInfo() {
        // Returns whatever record is current, possibly a restored stored copy or null.
        long startTime = System.currentTimeMillis();
        UserInfo info = userInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
        return info;
    }

    /**
     * 直接用微信四参数登录
     */
    public void loginWithWeixin(String avatar, String nickname, String openId, String unionId) {
        long startTime = System.currentTimeMillis();
        // An already bound account skips the request entirely; only a record with the weixin flag
        // or a successful bind sets weixinBound.
        if (weixinBound) {
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Errors are only logged here, because this method takes no caller callback.
        userApi.postFourParams(
                avatar,
                nickname,
                openId,
                unionId,
                response -> {
                    handleBindResponse(response);
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode("") + error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1756375972739L) {
                        System.out.println(callbackElapsed + "");
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 异步获取用户信息
     */
    public void loadUserInfo(Callbacks.ResponseListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        // An existing record is answered at once. Otherwise the first caller starts a load and
        // later callers queue behind it.
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            if (listener != null) {
                listener.onResponse(userInfo);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Both queues are empty only when no load is in flight, so this caller becomes the one
        // that starts it.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (listener != null) {
                successCallbacks.add(listener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            // 非调试模式下，30 分钟内保存的本地缓存直接使用，稍后再刷新
            if (!SdkFacade.isDebugMode()) {
                UserInfo cached = loadCachedUserInfo();
                long lastLoginTime = MmkvHelper.getMmkv(storeName).decodeLong(lastLoginTimeKey);
                // A stored copy younger than 1800000 ms (30 minutes) is reused. With the write
                // time at T, a call at T+1200000 uses the copy and a call at T+2000000 goes to the
                // network; if no time was stored, decodeLong gives 0, the difference is huge, and
                // the network path runs.
                if (cached != null && (System.currentTimeMillis() - lastLoginTime) < 1800000L) {
                    LogHelper.logInfo(null, StringCipherUtil.encode(""));
                    // Set before updateUserInfo so refreshIfPending later fetches a fresh record;
                    // updateUserInfo also empties the queues this caller just joined.
                    refreshPending = true;
                    updateUserInfo(cached, true);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375972739L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
            // Cleared before the request so a listener added during the new attempt is queued
            // rather than failed by the last attempt's result.
            loginFailed = false;
            userApi.postPathNoBody(
                    response -> {
                        handleUserInfoResponse(response);
                    },
                    error -> {
                        handleLoadError(error);
                    }
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
        } else {
            // Joins the in-flight load; these listeners are called when its success or error
            // handler empties the queues.
            if (listener != null) {
                successCallbacks.add(listener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            LogHelper.logInfo(null, StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void refreshUserInfo(Callbacks.ResponseListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Stand-alone request: the parsed record goes only to the caller, and the stored record,
        // flags and queues stay as they are.
        userApi.postEmptyBody(
                response -> {
                    long callbackStart = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1756375972739L) {
                        System.out.println(callbackElapsed + "");
                    }
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    if (listener != null) {
                        LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode("") + error.getMessage());
                        errorListener.onError(error);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1756375972739L) {
                        System.out.println(callbackElapsed + "");
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /** The server's app state after a settings sync: the account read from the cache is refreshed now. */
    @Override
    public void onAppStateChanged(int state) {
        refreshIfPending();
    }

    /**
     * 如果有缓存数据被恢复，发起一次刷新
     */
    public void refreshIfPending() {
        // The flag is cleared before the request, so each restored copy triggers at most one
        // refresh; failures are dropped by the empty error handler, leaving the cached record in
        // place.
        long startTime = System.currentTimeMillis();
        if (refreshPending) {
            refreshPending = false;
            userApi.postPathNoBody(
                    response -> {
                        restoreUserInfo(response);
                    },
                    new Callbacks.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long callbackStart = System.currentTimeMillis();
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1756375972739L) {
                                System.out.println(callbackElapsed + "");
                            }
                        }
                    }
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 注册 UserInfoListener
     */
    public void addUserInfoListener(UserInfoListener listener) {
        // Late registrations are replayed: an existing record gives onSuccess and a recorded
        // failure gives onFail immediately, and neither case stores the listener. Only while a
        // load is still undecided is it kept for every later update or failure.
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            listener.onSuccess(userInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (loginFailed) {
            listener.onFail(StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972739L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (userInfoListeners != null) {
            userInfoListeners.add(listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
    }

    public long getCtime() {
        // Returns 0 until a nonzero ctime has been saved or restored in init.
        long startTime = System.currentTimeMillis();
        long value = ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972739L) {
            System.out.println(elapsed + "");
        }
        return value;
    }
}
