/*
 * Collects analytics events, adds shared device and app parameters to them, and hands them to
 * EventTracker3 or Dispatcher2. Every public sending method goes through sendEvent, which first
 * asks PrivacyController: while isPrivacyAccepted() returns true, calls are queued in
 * pendingRecords, and initialize(false) later replays them. A persistent JSON store holds
 * key-value data that merge, removeKey and clear edit under a lock on jsonStore, and sendEvent
 * folds that data into each event of one type. channel and commonParams are computed in the
 * constructor or again in initialize(false), and the single instance comes from the nested Holder.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件埋点：维护公共参数与已保存的数据，并发送事件。
 */
public class EventTracker4 {

    private static final String logTag = StringCipherUtil.encode("");

    // 已保存的数据
    private final JsonPreferences jsonStore;

    // 记录的日期，用于判断是否同一天
    private final PreferenceStore sessionHolder;

    /**
     * Created lazily by isSameDay the first time a stored date exists, and reused after that.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Stays null until the first call is queued; initialize(false) replays and empties the list
     * but keeps it.
     */
    private List<PendingRecord> pendingRecords;

    // 渠道信息
    private String channel = null;
    // 所有类共用的参数集合
    private Map<String, Object> commonParams;

    /**
     * One deferred sendEvent call, holding the type, event name and payload needed to repeat it
     * through dispatch; listeners are not kept, so replayed records are sent without callbacks.
     */
    public class PendingRecord {
        public String type;
        public String eventName;
        public JSONObject payload;

        public PendingRecord(String type, String eventName, JSONObject payload) {
            this.type = type;
            this.eventName = eventName;
            this.payload = payload;
        }
    }

    /**
     * Runs once, from Holder's static initializer. Channel and common parameters are computed here
     * only when isPrivacyAccepted() returns false; otherwise they stay null until
     * initialize(false) fills them.
     */
    private EventTracker4() {
        // 读取渠道值
        if (!PrivacyController.getInstance().isPrivacyAccepted()) {
            channel = DeviceInfo2.getGsfId(SdkFacade.getApp());
            // 取得各种通用的参数集合
            commonParams = buildCommonParams();
        }

        jsonStore = new JsonPreferences();

        sessionHolder = new PreferenceStore();
    }

    /**
     * Three encoded key constants; none of them is read anywhere in this class.
     */
    public interface Keys {
        String KEY_ONE = StringCipherUtil.encode("");
        String KEY_TWO = StringCipherUtil.encode("");
        String KEY_THREE = StringCipherUtil.encode("");
    }

    public static class Holder {
        /**
         * Built when Holder is first initialized, which the JVM does once under its class-init
         * lock, so concurrent first calls share one EventTracker4.
         */
        private static final EventTracker4 INSTANCE = new EventTracker4();

        private Holder() {
        }

        public static EventTracker4 getInstance() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972724L) {
                System.out.println(endTime - startTime + "");
            }
            return INSTANCE;
        }
    }

    /**
     * Delegates to Holder, so the first call here also runs the constructor with its channel and
     * parameter lookups.
     */
    public static EventTracker4 getInstance() {
        long startTime = System.currentTimeMillis();
        // 由 Holder 保证只有一个实例
        EventTracker4 instance = Holder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972724L) {
            System.out.println(endTime - startTime + "");
        }
        return instance;
    }

    /**
     * 发送埋点事件
     * @param eventName
     */
    public void trackEvent(final String eventName) {
        long startTime = System.currentTimeMillis();
        // A fresh empty payload means that, in the branch that adds them, the event holds only
        // common parameters, stored data and the network and same-day fields.
        dispatch(StringCipherUtil.encode(""), eventName, new JSONObject());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972724L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 发送埋点事件，带数据
     *
     * @param eventName
     * @param data
     */
    public void trackEventWithData(final String eventName, final JSONObject data) {
        long startTime = System.currentTimeMillis();
        // sendEvent copies data into a new object, but a queued record keeps this reference, so
        // caller edits made before initialize(false) change what is replayed.
        dispatch(StringCipherUtil.encode(""), eventName, data);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972724L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 将附加数据合并到已保存的数据中
     *
     * @param data 要合并的Json数据(可多key)
     */
    public void merge(final JSONObject data) {

        long startTime = System.currentTimeMillis();

        // Null input returns without loading or saving the store.
        if (data == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972724L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        // Load, merge and save run under one lock, so concurrent merge, removeKey or clear calls
        // cannot interleave and overwrite each other's writes.
        synchronized (jsonStore) {
            try {
                final JSONObject preData = jsonStore.load();
                // The new data is passed first and the loaded object second; only the loaded
                // object is saved, so the merged result must end up in it.
                JsonHelper.mergeInto(data, preData);
                jsonStore.save(preData);
            } finally {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1756375972724L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        }
    }

    /**
     * 清除所有数据
     */
    public void clear() {

        long startTime = System.currentTimeMillis();

        synchronized (jsonStore) {
            try {
                // Overwrites the store with an empty object, under the same lock as the other
                // store edits.
                jsonStore.save(new JSONObject());
            } finally {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1756375972724L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        }
    }

    /**
     * 移除某一key
     *
     * @param key
     */
    public void removeKey(final String key) {

        long startTime = System.currentTimeMillis();

        synchronized (jsonStore) {
            try {
                final JSONObject preData = jsonStore.load();
                // Removing a key that is absent leaves the object unchanged, though it is still
                // saved again.
                preData.remove(key);
                jsonStore.save(preData);
            } finally {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1756375972724L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        }
    }

    /**
     * 获取保存的数据
     *
     * @return 保存的数据
     */
    public JSONObject getData() {

        long startTime = System.currentTimeMillis();

        synchronized (jsonStore) {
            try {
                // Holds the same lock as the writers, so the read waits for any merge, removeKey
                // or clear in progress.
                return jsonStore.load();
            } finally {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1756375972724L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        }
    }

    /**
     * 立即上报数据
     */
    public void report(JSONObject data) {
        long startTime = System.currentTimeMillis();
        // Passes a null event name; the type alone decides which branch of sendEvent handles the
        // data.
        dispatch(StringCipherUtil.encode(""), null, data);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972724L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 带回调立即发送
     */
    public void reportWithCallback(final JSONObject data, Callbacks.ResponseListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Calls sendEvent directly because dispatch passes null listeners; if the call is queued
        // for privacy, the listeners are lost anyway, since PendingRecord does not store them.
        sendEvent(StringCipherUtil.encode(""), null, data, successListener, errorListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972724L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 初始化。与sendEvent(...)配对使用，发送之前缓存的事件
     *
     * @param readGsfId 为 true 时不做任何处理；为 false 时读取渠道、生成公共参数并发送缓存的事件
     */
    public void initialize(boolean readGsfId) {

        long startTime = System.currentTimeMillis();

        // true returns at once: nothing is read, built or replayed.
        if (readGsfId) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972724L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        // Overwrites channel and commonParams even if the constructor set them; channel is set
        // first because buildCommonParams reads it.
        channel = DeviceInfo2.getGsfId(SdkFacade.getApp());
        // 取得各种通用的参数集合
        commonParams = buildCommonParams();

        if (pendingRecords != null) {
            synchronized (pendingRecords) {
                try {
                    // Each record goes back through dispatch, so the privacy check in sendEvent
                    // applies again; records go out in the order they were queued.
                    for (PendingRecord pendingRecord : pendingRecords) {
                        dispatch(pendingRecord.type, pendingRecord.eventName, pendingRecord.payload);
                    }
                    // Cleared only after every record was dispatched; if a dispatch throws, the
                    // list still holds all of them.
                    pendingRecords.clear();
                } finally {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1756375972724L) {
                        System.out.println(endTime - startTime + "");
                    }
                }
            }
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972724L) {
                System.out.println(endTime - startTime + "");
            }
        }
    }

    /**
     * 是否与记录的日期是同一天（没有记录时也返回true）
     *
     * @return boolean
     */
    private boolean isSameDay(long time_ms) {

        long startTime = System.currentTimeMillis();

        // Read from sessionHolder; this class never writes that value.
        String preRecordDate = sessionHolder.getValue();

        // 说明是第一次有记录
        if (TextUtils.isEmpty(preRecordDate)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972724L) {
                System.out.println(endTime - startTime + "");
            }
            // No stored date counts as the same day, so events before any date is stored report
            // true.
            return true;
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringCipherUtil.encode(""), Locale.getDefault());
        }

        // Formats the given time with the lazily built pattern and compares it to the stored
        // string, so it matches only when the stored value uses that same pattern.
        boolean result = preRecordDate.equals(dateFormat.format(time_ms));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972724L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    // 暂存事件，待initialize(...)时再发送
    private void addPendingRecord(final String type, final String eventName,
                                  final JSONObject data) {

        long startTime = System.currentTimeMillis();

        // The list is created before the lock is taken because there is no object to lock on yet.
        if (pendingRecords == null) {
            pendingRecords = new ArrayList<>();
        }
        synchronized (pendingRecords) {
            try {
                pendingRecords.add(new PendingRecord(type, eventName, data));
            } finally {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1756375972724L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        }
    }

    // 补齐公共参数
    private void sendEvent(final String type, final String eventName,
                           final JSONObject data,
                           Callbacks.ResponseListener<JSONObject> successListener,
                           Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        // While isPrivacyAccepted() returns true, the call is only stored and the method returns.
        if (PrivacyController.getInstance().isPrivacyAccepted()) {
            addPendingRecord(type, eventName, data);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972724L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        try {
            if (StringCipherUtil.encode("").equals(type)) {
                // Starts from a copy of the common parameters, then copies the stored data and
                // then the call's data over it, so later copies can replace earlier keys; the
                // check below restores one key from the common parameters.
                final JSONObject newData = new JSONObject(commonParams);

                // Reading the store takes the same lock as merge, removeKey and clear.
                synchronized (jsonStore) {
                    JsonHelper.copyInto(jsonStore.load(), newData);
                }
                JsonHelper.copyInto(data, newData);

                // 网络类型
                final String networkStr = NetworkTypeHelper.getNetworkName(SdkFacade.getApp());

                // Stores a boolean saying whether the network name equals one constant, then
                // stores the name itself under another key.
                newData.put(StringCipherUtil.encode(""), networkStr.equals(StringCipherUtil.encode("")));

                newData.put(StringCipherUtil.encode(""), networkStr);

                long time_ms = System.currentTimeMillis();
                // Same-day flag for the current time, compared with the date held by
                // sessionHolder.
                newData.put(StringCipherUtil.encode(""), isSameDay(time_ms));

                // newData中已有该字段且公共参数中也有时，以公共参数的值为准
                if (newData.has(StringCipherUtil.encode("")) && commonParams.containsKey(StringCipherUtil.encode(""))) {
                    newData.put(StringCipherUtil.encode(""), commonParams.get(StringCipherUtil.encode("")));
                }

                if (SdkFacade.isDebugMode()) {
                    JSONObject event = new JSONObject();
                    event.put(eventName, newData);
                    LogHelper.logDebug(StringCipherUtil.encode(""), JsonUtils.formatJson(event.toString()));
                }

                // The finished object goes to EventTracker3 under the event name.
                EventTracker3.getInstance(SdkFacade.getApp()).dispatchEvent(eventName, newData);
            } else {
                // This branch sends only the caller's data, without common parameters, stored data
                // or the added fields.
                final JSONObject newData = new JSONObject();
                JsonHelper.copyInto(data, newData);

                // Two type constants choose between post and send on Dispatcher2, both with the
                // listeners; a type matching neither sends nothing.
                if (StringCipherUtil.encode("").equals(type)) {
                    Dispatcher2.getInstance().post(newData, successListener, errorListener);
                } else if (StringCipherUtil.encode("").equals(type)) {
                    Dispatcher2.getInstance().send(newData, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSONException from any put stops the event; it is printed, not retried or queued.
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1756375972724L) {
                System.out.println(endTime - startTime + "");
            }
        }
    }

    // 不带回调发送
    private void dispatch(final String type, final String eventName,
                          final JSONObject data) {
        long startTime = System.currentTimeMillis();
        // Null listeners, so replays and plain sends get no result callback.
        sendEvent(type, eventName, data, null, null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972724L) {
            System.out.println(endTime - startTime + "");
        }
    }

    // 所有类共用的参数集合
    private Map<String, Object> buildCommonParams() {

        long startTime = System.currentTimeMillis();

        Map<String, Object> params = new HashMap<>();

        String parameter = StringCipherUtil.encode("");
        params.put(parameter, StringCipherUtil.encode(""));

        // SDK名称与版本号
        try {
            // Any exception in the SDK lookup is ignored, leaving the name and version keys out of
            // the map.
            AppConfig3 appConfig = ModuleRegistry.getInstance(AppConfig3.class);

            String parameter1 = StringCipherUtil.encode("");
            String parameter3 = StringCipherUtil.encode("");
            String parameter2 = StringCipherUtil.encode("");

            params.put(parameter1, appConfig.getSdkName());
            params.put(parameter3, appConfig.getSDKVersionCode());
            params.put(parameter2, appConfig.getSDKVersionCode());
        } catch (Exception ignored) {
        }

        // 安卓系统版本
        String versionKey = StringCipherUtil.encode("");
        // A null release string is replaced by a constant, so the key is always present.
        final String android = Build.VERSION.RELEASE == null ? StringCipherUtil.encode("") : Build.VERSION.RELEASE;

        params.put(versionKey, android);

        final String uniqueId = JsonHelper.getUniqueId();

        String uniqueIdKey = StringCipherUtil.encode("");
        params.put(uniqueIdKey, uniqueId);

        // Model（机器型号）
        String model = Build.MODEL;
        // A null or empty model gets a constant; otherwise surrounding spaces are trimmed.
        if (TextUtils.isEmpty(model)) {
            params.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        } else {
            params.put(StringCipherUtil.encode(""), model.trim());
        }

        try {
            // Flags 0 requests only basic package info; on failure the error is logged and the
            // version-name key is left out.
            PackageInfo packageInfo = SdkFacade.getApp().getPackageManager().getPackageInfo(SdkFacade.getApp().getPackageName(), 0);
            String parameter2 = StringCipherUtil.encode("");
            params.put(parameter2, packageInfo.versionName);
        } catch (Exception ex) {
            LogHelper.logError(logTag, StringCipherUtil.encode(""));
            LogHelper.logException(logTag, ex);
        }

        // Metrics values serve as the size if the SDK level is below 17 or the display calls below
        // fail.
        DisplayMetrics dm = SdkFacade.getApp().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            WindowManager wm = (WindowManager) SdkFacade.getApp().getSystemService(
                    StringCipherUtil.encode(""));

            Display display = wm.getDefaultDisplay();

            final int rotation = display.getRotation();

            // API17 起使用真实屏幕尺寸
            if (Build.VERSION.SDK_INT >= 17) {
                Point rectSize = new Point();
                // getRealSize gives the full display size without subtracting system decorations,
                // e.g. 1080 by 2340 where the metrics may report a smaller height.
                display.getRealSize(rectSize);
                width = rectSize.x;
                height = rectSize.y;
            }

            String parameter2 = StringCipherUtil.encode("");
            String parameter3 = StringCipherUtil.encode("");

            // Both helpers receive the rotation together with the chosen width and height.
            params.put(parameter2, JsonHelper.getRotationLabel(rotation, width, height));

            params.put(parameter3, JsonHelper.getScreenSize(rotation, width, height));
        } catch (Exception ignored) {
            // If anything above throws, raw width and height are stored as integers instead of the
            // rotation label and screen size; they may be metrics values or already the real size,
            // depending on where it failed.
            params.put(StringCipherUtil.encode(""), width);
            params.put(StringCipherUtil.encode(""), height);
        }

        // 渠道
        if (!TextUtils.isEmpty(channel)) {
            // Added only when non-empty, so an empty result from getGsfId leaves the key out.
            params.put(StringCipherUtil.encode(""), channel);
        }

        // Wrapped read-only so the shared parameters can't be changed afterwards; sendEvent copies
        // them into a new JSONObject for each event.
        Map<String, Object> resultMap = Collections.unmodifiableMap(params);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972724L) {
            System.out.println(endTime - startTime + "");
        }
        return resultMap;
    }
}
