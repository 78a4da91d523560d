/*
 * Obtains a device query id from the Main library at startup, turns it into the SDK session token
 * and then fetches a device label. init checks the app key, configures Main and starts
 * requestQueryId; onQueryIdResult either retries once or marks the provider ready, notifies the
 * init callback, drains queued tasks on the main thread and calls requestDeviceLabel. Callers that
 * arrive early are queued in pendingTasks or pendingCallbacks and are flushed when the matching
 * result lands. A token that arrives before user info exists is parked in pendingToken until
 * retryRegistration is called.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DeviceIdProvider {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DeviceIdProvider instance;

    private Context context;
    private String pendingToken;
    /**
     * Counts failed query attempts for the life of the singleton; it is never reset.
     */
    private int retryCount = 0;
    private AtomicBoolean ready = new AtomicBoolean(false);
    private volatile String deviceLabel = null;

    private List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private List<ResultCallback5<String>> pendingCallbacks = new CopyOnWriteArrayList<>();

    public static DeviceIdProvider getInstance() {
        if (instance == null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider();
                }
            }
        }
        return instance;
    }

    public void init(Application app, AdConfig2 config) {

        String appKey = config.getAppKey();
        // With no app key, the callback gets false and a null token, and context stays unset, so
        // later query steps must not run.
        if (TextUtils.isEmpty(appKey)) {
            ResponseCallback listener = config.getInitCallback();
            if (listener != null) {
                listener.onResponse(false, null);
            }
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            return;
        }

        // Set before requestQueryId, because buildQueryKey and Main.getQueryID both read context.
        this.context = app;

        PrefsStore2 prefs = new PrefsStore2(app, StringCipherUtil.encode(""));
        String cachedToken = prefs.getString(StringCipherUtil.encode(""));
        if (!TextUtils.isEmpty(cachedToken)) {
            SdkFacade.setSessionName(cachedToken);
        }

        Main.init(app, appKey);
        Main.setConfig(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        Main.setConfig(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        Main.setConfig(StringCipherUtil.encode(""), StringCipherUtil.encode(""));

        requestQueryId();
    }

    private void requestQueryId() {
        // Each attempt, including the retry, takes its own start time, so the reported duration
        // covers only the last attempt.
        final long startTime = SystemClock.elapsedRealtime();
        final String channel = SdkFacade.getPackageVersion();
        final String key = buildQueryKey();

        Main.getQueryID(context, channel, key, 1, queryId -> onQueryIdResult(startTime, queryId));
    }

    private void onQueryIdResult(long startTime, String queryId) {

        // An id counts as usable only if, after trimming, it has at least one character other than
        // '0'. For example, "000" leaves isZeroString false and "0a1" sets it true.
        boolean isEmpty = TextUtils.isEmpty(queryId);
        boolean isZeroString = false;
        if (!isEmpty) {
            char[] buf = queryId.trim().toCharArray();
            for (char c : buf) {
                if (c != '0') {
                    isZeroString = true;
                    break;
                }
            }
        }

        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + queryId);

        if (!isZeroString) {
            String ip = StringCipherUtil.encode("");
            LogHelper.logError(StringCipherUtil.encode(""), ip);
            if (SdkFacade.isDebugMode() && DeviceInfo2.isNetworkConnected(context)) {
                AdUtils.sendReport(context, ip, true);
            }
            // The first failure makes retryCount 1, which passes the check, so the query is
            // re-sent and this call returns early. A second failure makes it 2 and falls through,
            // so the provider still becomes ready and the callback receives false.
            if (++retryCount <= 1) {
                requestQueryId();
                return;
            }
        } else {
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            applyQueryId(queryId);
        }

        long queryTime = SystemClock.elapsedRealtime() - startTime;
        LogHelper.logInfoLeveled(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + queryTime + StringCipherUtil.encode(""), 2);
        EventReporter.report(StringCipherUtil.encode(""), SdkFacade.getSessionHolder().getToken(), queryTime);

        // Set before the pending tasks are posted, so later runWhenReady calls post directly
        // instead of queueing.
        ready.set(true);

        ResponseCallback listener = SdkFacade.getConfig().getInitCallback();
        if (listener != null) {
            listener.onResponse(isZeroString, SdkFacade.getSessionHolder().getToken());
        }

        MainThreadPoster.postToMain(() -> runPendingTasks());

        StatsReporter2.reportSwitch(isZeroString);

        // The label is requested only after the query id outcome, whether that was success or
        // exhausted retries.
        requestDeviceLabel();
    }

    private void applyQueryId(String queryId) {
        String currentToken = SdkFacade.getSessionHolder().getToken();

        // A query id equal to the current token is only logged, with no new registration.
        if (!queryId.equals(currentToken)) {
            SdkFacade.setSessionName(queryId);

            UserService userService = ModuleRegistry.getInstance(UserService.class);
            // Without user info the id cannot be registered yet, so it is kept for
            // retryRegistration.
            if (userService.getUserInfo() == null) {
                pendingToken = queryId;
                LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                return;
            }

            submitRegistration(queryId);
        } else {
            LogHelper.logWarnLeveled(StringCipherUtil.encode(""),
                    StringCipherUtil.encode(""), 2);
        }
    }

    private void submitRegistration(String queryId) {
        UserService userService = ModuleRegistry.getInstance(UserService.class);
        userService.queryUserInfo(queryId,
                response -> onRegisterResponse(queryId, response),
                error -> LogHelper.logInfo(
                        StringCipherUtil.encode(""),
                        StringCipherUtil.encode("") + error.networkResponse
                ));
    }

    private void onRegisterResponse(String queryId, JSONObject response) {
        // The query id is stored only after the user service answers successfully; on error it is
        // only logged.
        PrefsStore2 prefs = new PrefsStore2(context, StringCipherUtil.encode(""));
        prefs.putString(StringCipherUtil.encode(""), queryId);

        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    }

    public void runWhenReady(Runnable task) {
        if (ready.get()) {
            if (task != null) {
                MainThreadPoster.postToMain(task);
            }
        } else {
            // Queued tasks run on the main thread in insertion order once onQueryIdResult
            // finishes.
            pendingTasks.add(task);
        }
    }

    public void getDeviceLabelAsync(ResultCallback5<String> callback) {
        // deviceLabel stays null until a label result arrives, so callers until then are queued
        // and answered by flushCallbacks.
        if (deviceLabel != null) {
            if (callback != null) {
                MainThreadPoster.postToMain(() -> callback.onSuccess(deviceLabel));
            }
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void requestDeviceLabel() {
        long startTime = SystemClock.elapsedRealtime();
        Main.getDeviceLabel(1, label -> onDeviceLabelReceived(startTime, label));
    }

    private void onDeviceLabelReceived(long startTime, String label) {
        // Stored even when isInvalidLabel is true; invalidity only changes the log message.
        deviceLabel = label;
        long queryTime = SystemClock.elapsedRealtime() - startTime;

        boolean isInvalid = isInvalidLabel(label);

        LogHelper.logDebug(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") +
                        StringCipherUtil.encode(isInvalid ? "" : "") +
                        StringCipherUtil.encode("") + label +
                        StringCipherUtil.encode("") + queryTime +
                        StringCipherUtil.encode("")
        );

        EventReporter.report(StringCipherUtil.encode(""), label, queryTime);

        MainThreadPoster.postToMain(() -> flushCallbacks(label));
    }

    private boolean isInvalidLabel(String label) {
        // Empty or null labels and one matching a single encoded marker string are treated as
        // invalid.
        if (TextUtils.isEmpty(label)) {
            return true;
        }
        return StringCipherUtil.encode("").equals(label);
    }

    private void flushCallbacks(String label) {
        if (pendingCallbacks.size() > 0) {
            for (ResultCallback5<String> callback : pendingCallbacks) {
                callback.onSuccess(label);
            }
            pendingCallbacks.clear();
        }
    }

    public void retryRegistration() {
        if (!TextUtils.isEmpty(pendingToken)) {
            submitRegistration(pendingToken);
            // Cleared after submitting, so a second call does nothing until applyQueryId parks a
            // new token.
            pendingToken = null;
        }
    }

    private String buildQueryKey() {
        try {
            String configStr = SdkFacade.getConfigString();
            String deviceId = SdkFacade.getDeviceId(context);
            String rawData = configStr + deviceId;

            CRC32 crc = new CRC32();
            // The CRC32 checksum covers the config string followed by the device id, encoded with
            // the platform default charset.
            crc.update(rawData.getBytes());
            long checksum = crc.getValue();

            String checksumStr = String.format(StringCipherUtil.encode(""), checksum);

            // The key is the lower-cased formatted checksum, then the raw data, then an encoded
            // suffix. Any exception yields null, which is passed to Main.getQueryID unchanged.
            return (checksumStr.toLowerCase()) + rawData + StringCipherUtil.encode("");
        } catch (Exception e) {
            return null;
        }
    }

    private void runPendingTasks() {
        // Runs on the main thread via postToMain; the copy-on-write list lets the loop iterate
        // safely while other threads add tasks.
        if (pendingTasks.size() > 0) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }
    }
}
