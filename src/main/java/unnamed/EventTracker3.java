/*
 * Collects analytics and ad events for the app and sends each one to the right sink. A single
 * instance, built from the application context, turns caller values into JSON payloads whose keys
 * come from StringCipherUtil.encode, then passes them to dispatchEvent. dispatchEvent either
 * records them at once in an EventStore or, while AppConfig3 asks to defer, holds them in memory
 * until flushPending(false) replays them. Most ad methods, and trackCodedEvent, hand their
 * arguments unchanged to EventReporter2; reportAppOpen, trackDeepLink and cacheDeviceInfo write to
 * AppConfig3, the event store and StatCacheManager directly. A static one-shot user id set by
 * setPendingUserId is attached to the next reportWithPendingUser call and then cleared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.statistics.cache.StatCacheManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker3 {

    /**
     * Written by setPendingUserId and read, then cleared, by reportWithPendingUser; volatile so a
     * value set on one thread is visible to the thread that reports.
     */
    private static volatile String pendingUserId;


    /**
     * In-memory queue of events held back while deferral is on; enqueueEvent creates it lazily and
     * appends in arrival order, and only flushPending(false) empties it.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * One deferred event: the name and the very JSONObject given to dispatchEvent, kept by
     * reference, so changes the caller makes to that object before the flush show up in what is
     * replayed.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject eventData;

        public PendingEvent(String eventName, JSONObject eventData) {
            this.eventName = eventName;
            this.eventData = eventData;
        }
    }




    /**
     * Application context from the constructor, handed to EventReporter2, Analytics and
     * StatCacheManager by the methods below.
     */
    private Context context;


    /**
     * Created lazily by getInstance; the Context of the first call decides what is stored, and
     * later Context arguments are ignored.
     */
    private static EventTracker3 instance;

    /**
     * Destination for events when deferral is off, and for the URLs built by trackDeepLink.
     */
    private EventStore eventStore;

    private EventTracker3(Context context) {
        // The application context is kept because the static singleton lives as long as the
        // process and must not hold on to a shorter-lived Context.
        this.context = context.getApplicationContext();
        this.eventStore = new EventStore(this.context);
    }

    /**
     * 在 JSON 字符串的子对象中写入两个字段，子对象不存在时新建；解析失败时返回原字符串
     */
    public static String putNestedFields(String json, String first, String second) {
        // Parses json and takes the object under the encoded key, or creates an empty one and
        // attaches it first, so fields put into it afterwards still appear in the root. first is
        // put, then second, and the whole root is serialized. Any exception, such as input that is
        // not a JSON object, returns the original string rather than a partial result.
        long start = System.currentTimeMillis();


        String result;
        try {
            JSONObject root = new JSONObject(json);
            JSONObject nested = root.optJSONObject(StringCipherUtil.encode(""));
            if (nested == null) {
                nested = new JSONObject();
                root.put(StringCipherUtil.encode(""), nested);
            }
            nested.put(StringCipherUtil.encode(""), first);
            nested.put(StringCipherUtil.encode(""), second);
            result = root.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            if (end - start > 1756375968333L){
                System.out.println((end - start) + "");
            }
            return json;
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * 将广告平台标识转换为 UROI 的广告平台枚举
     */
    private UROIAdEnum.ADN toAdn(String source) {
        // Compares source against three encoded identifiers in turn and takes the first match.
        // Because equals is called on the encoded string, a null source does not throw; it falls
        // through to ADN.other like any unmatched value.
        long start = System.currentTimeMillis();


        UROIAdEnum.ADN adn;
        if (StringCipherUtil.encode("").equals(source)) {
            adn = UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringCipherUtil.encode("").equals(source)) {
            adn = UROIAdEnum.ADN.gdt;
        } else if (StringCipherUtil.encode("").equals(source)) {
            adn = UROIAdEnum.ADN.baidu;
        } else {
            adn = UROIAdEnum.ADN.other;
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
        return adn;
    }

    public static void setPendingUserId(String userId) {
        // Overwrites any earlier value not yet consumed; null or an empty string means the next
        // reportWithPendingUser adds no user field.
        long start = System.currentTimeMillis();


        pendingUserId = userId;

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    public static EventTracker3 getInstance(Context context) {
        // Double-checked locking: the outer null check skips the lock once the tracker exists, and
        // the inner check stops two threads that both saw null from building two trackers.
        long start = System.currentTimeMillis();


        if (instance == null) {
            synchronized (EventTracker3.class) {
                if (instance == null) {
                    instance = new EventTracker3(context);
                }
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
        return instance;

    }

    private boolean isSameDay(long timestamp) {
        // Compares only the DAY_OF_YEAR field of the timestamp with that of the current time, both
        // from Calendar.getInstance with its default zone. For example, 00:05 today matches, while
        // 23:59 yesterday gives a different day number and does not.
        long start = System.currentTimeMillis();


        Calendar calA = Calendar.getInstance();
        calA.setTimeInMillis(timestamp);
        Calendar calB = Calendar.getInstance();
        boolean sameDay = calA.get(Calendar.DAY_OF_YEAR) == calB.get(Calendar.DAY_OF_YEAR);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
        return sameDay;
    }

    public void ping() {
        long start = System.currentTimeMillis();


        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 跟踪广告事件（带自定义参数）
     *
     * @param adType  广告类型
     * @param adScene 广告场景
     */
    public void trackAdWithMap(String adType, String adScene, String adPos, int adPosCount,
                               @Nullable Map<String, Object> mapValue) {
        long start = System.currentTimeMillis();


        // Forwarded as is; mapValue may be null and no checks are made here.
        EventReporter2.getInstance(context).reportExposure(adType, adScene, adPos, adPosCount,
                mapValue);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 按代码上报自定义事件
     *
     * @param code       事件代码
     * @param eventName  事件名
     */
    public void trackCodedEvent(int code, String eventName, String extra, String privacy,
                                String eventValue) {
        long start = System.currentTimeMillis();


        // Goes straight to EventReporter2.sendRequest with no payload built here, unlike
        // reportCodedEvent, which builds JSON and goes through dispatchEvent.
        EventReporter2.getInstance(context).sendRequest(code, eventName, extra, privacy, eventValue);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }


    public void dispatchEvent(String eventName, JSONObject eventData) {
        long start = System.currentTimeMillis();


        // 需要延迟时先缓存事件，否则直接交给事件存储
        if (ModuleRegistry.getInstance(AppConfig3.class)
                .shouldDeferEvents()) {
            // The deferral flag is read on every call, so turning it off does not release events
            // queued earlier; only flushPending(false) replays them.
            enqueueEvent(eventName, eventData);
        } else {
            // eventData may be null here, because reportEmptyEvent and reportMapEvent can pass
            // null.
            eventStore.recordEvent(eventName, eventData);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    private void enqueueEvent(String eventName, JSONObject eventData) {
        long start = System.currentTimeMillis();


        // flushPending only clears this list and never resets it to null, so after the first
        // deferral the same list is reused.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        PendingEvent event = new PendingEvent(eventName, eventData);
        pendingEvents.add(event);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 通过 AppConfig3 上报带固定参数的事件
     */
    public void reportAppOpen() {
        long start = System.currentTimeMillis();


        // Builds a fixed two-field payload and sends it straight to AppConfig3.reportEvent,
        // bypassing dispatchEvent, so it is never queued here. A JSONException is only printed,
        // and the object is still reported with whatever fields were set.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(
                    StringCipherUtil.encode(""),
                    StringCipherUtil.encode(""));
            jsonObject.put(StringCipherUtil.encode(""),
                    StringCipherUtil.encode(""));
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        ModuleRegistry.getInstance(AppConfig3.class)
                .reportEvent(
                        StringCipherUtil.encode(""), jsonObject);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 上报一对键值
     *
     * @param stateKey      第一个字段
     * @param stateMessage  第二个字段
     */
    public void reportPair(String stateKey, String stateMessage) {
        long start = System.currentTimeMillis();


        // Both values are put even when empty; with org.json a null value removes the mapping, so
        // a null argument leaves that field out while the event is still dispatched.
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipherUtil.encode(""), stateKey);
            params.put(StringCipherUtil.encode(""), stateMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatchEvent(
                StringCipherUtil.encode(""), params);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }


    /**
     * 上报事件，messageId 为空时不上报，其余字段为空时不写入
     *
     * @param additionalData 可选字段
     * @param messageId      必填字段
     * @param message        可选字段
     */
    public void reportWithOptionalFields(String additionalData, String messageId,
                                         String message) {
        long start = System.currentTimeMillis();


        // A null or empty messageId returns before any JSON is built, so no event is dispatched at
        // all.
        if (TextUtils.isEmpty(messageId)) {
            long end = System.currentTimeMillis();
            if (end - start > 1756375968333L){
                System.out.println((end - start) + "");
            }
            return;
        }

        try {
            JSONObject params = new JSONObject();
            params.put(StringCipherUtil.encode(""), messageId);
            // The optional fields are written only when non-empty, so an empty string is omitted
            // rather than sent as an empty value.
            if (!TextUtils.isEmpty(message)) {
                params.put(StringCipherUtil.encode(""), message);
            }
            if (!TextUtils.isEmpty(additionalData)) {
                params.put(
                        StringCipherUtil.encode(""),
                        additionalData);
            }

            dispatchEvent(
                    StringCipherUtil.encode(""), params);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 给链接附加参数后交给事件存储；链接为空、时间戳无效或不是当天时只记录日志
     *
     * @param value     链接
     * @param timestamp 时间戳
     */
    public void trackDeepLink(String value, long timestamp) {
        long start = System.currentTimeMillis();


        // A null or empty link, or a timestamp of zero or less, is logged as a warning and
        // dropped. For example, trackDeepLink(link, 0) stops here without calling isSameDay.
        if (TextUtils.isEmpty(value) || timestamp <= 0) {
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            long end = System.currentTimeMillis();
            if (end - start > 1756375968333L){
                System.out.println((end - start) + "");
            }
            return;
        }

        // A timestamp whose day of year differs from today's is dropped with its own warning.
        if (!isSameDay(timestamp)) {
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            long end = System.currentTimeMillis();
            if (end - start > 1756375968333L){
                System.out.println((end - start) + "");
            }
            return;
        }

        // buildUpon keeps any query already in the link, and the two parameters are appended after
        // it, with their values encoded by appendQueryParameter.
        Uri.Builder uriBuilder = Uri.parse(value).buildUpon();

        uriBuilder.appendQueryParameter(
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""));
        // This value is the time of this call in milliseconds, not the timestamp argument, which
        // serves only the checks above.
        uriBuilder.appendQueryParameter(
                StringCipherUtil.encode(""),
                String.valueOf(System.currentTimeMillis()));

        String finalUri = uriBuilder.build().toString();
        LogHelper.logInfo(null,
                StringCipherUtil.encode("") +
                        finalUri);

        // Only the rebuilt URL string reaches the event store; no JSON payload is built for deep
        // links.
        this.eventStore.submitUrl(finalUri);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 上报一个字符串和一个数值
     *
     * @param scene    字符串字段
     * @param duration 数值字段
     */
    public void reportTimedValue(String scene, long duration) {
        long start = System.currentTimeMillis();


        try {
            // duration is stored as a JSON number and is written even when zero or negative,
            // unlike trackAdDetail, which leaves out values of zero or less.
            JSONObject params = new JSONObject();
            params.put(StringCipherUtil.encode(""), scene);
            params.put(StringCipherUtil.encode(""), duration);
            dispatchEvent(
                    StringCipherUtil.encode(""),
                    params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 上报事件，并附带一次性的 pendingUserId
     *
     * @param eventName 事件名
     */
    public void reportWithPendingUser(String eventName) {
        long start = System.currentTimeMillis();


        try {

            JSONObject params = new JSONObject();
            params.put(StringCipherUtil.encode(""), eventName);

            // The pending id is attached at most once: once added, the static field is cleared, so
            // a later call without a new setPendingUserId sends no id. An empty value is neither
            // sent nor cleared.
            if (!TextUtils.isEmpty(pendingUserId)) {
                params.put(StringCipherUtil.encode(""), pendingUserId);
                pendingUserId = null; // 清除变量值
            }

            dispatchEvent(
                    StringCipherUtil.encode(""), params);

            // Analytics receives the same params instance that dispatchEvent got, so when the
            // event was queued, both hold one shared object.
            Analytics.getInstance()
                    .trackEvent(context, StringCipherUtil.encode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 在事件 JSON 中写入一个字段后上报
     *
     * @param eventData 要写入的字段值
     * @param jsonEvent 事件 JSON，可为空
     */
    public void reportNamedEvent(String eventData, JSONObject jsonEvent) {
        long start = System.currentTimeMillis();


        try {
            // A null jsonEvent is replaced by a new object; otherwise the caller's object is
            // changed in place and keeps the added field after the call.
            if (jsonEvent == null) {
                jsonEvent = new JSONObject();
            }
            jsonEvent.put(StringCipherUtil.encode(""), eventData);
            dispatchEvent(
                    StringCipherUtil.encode(""),
                    jsonEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 通用上报函数 - 将传入的字符串组装成JSON对象后上报
     *
     * @param stringEvent 要包含在JSON事件中的字符串
     */
    public void reportSimpleEvent(String stringEvent) {
        long start = System.currentTimeMillis();


        try {
            JSONObject params = new JSONObject();
            // A null stringEvent removes the key, leaving an empty object, yet the event is still
            // dispatched.
            params.put(StringCipherUtil.encode(""), stringEvent);
            dispatchEvent(
                    StringCipherUtil.encode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 发送不带参数的事件
     */
    public void reportEmptyEvent() {
        long start = System.currentTimeMillis();


        // The payload is null, so it is queued or recorded as null.
        dispatchEvent(StringCipherUtil.encode(""), null);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    public void reportMapEvent(String name, Map<?, ?> data) {
        long start = System.currentTimeMillis();


        try {
            // A null map becomes a null payload; otherwise the map's entries are copied into a new
            // JSONObject. Any exception from the conversion or from dispatchEvent is printed, and
            // the event is dropped.
            dispatchEvent(name, data == null ? null : new JSONObject(data));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 广告数据上报，转发给 EventReporter2
     *
     * @param adType     广告类型
     * @param adScene    广告场景
     * @param adPos      广告坑位
     * @param adPosCount 广告坑位数
     * @param mapValue   第一个扩展参数集
     * @param xncMap     第二个扩展参数集
     */
    public void trackAdWithCustom(final WrappedString adType, final String adScene,
                                  final String adPos, final int adPosCount,
                                  @Nullable final Map<String, Object> mapValue,
                                  Map<String, Object> xncMap) {
        long start = System.currentTimeMillis();


        // Forwarded unchanged, including xncMap; nothing is checked or merged here.
        EventReporter2.getInstance(context)
                .reportEventWithExtra(adType, adScene, adPos, adPosCount, mapValue, xncMap);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 跟踪简单的广告开始事件
     *
     * @param adType    广告类型
     * @param adScene   广告场景
     * @param adPos     广告位置
     * @param adPosCount 广告位置数量
     * @param mapValue  附加数据
     */
    public void trackAdSimple(final WrappedString adType, final String adScene,
                              final String adPos, final int adPosCount,
                              @Nullable final Map<String, Object> mapValue) {
        long start = System.currentTimeMillis();


        // Forwarded unchanged to EventReporter2.reportStart.
        EventReporter2.getInstance(context)
                .reportStart(adType, adScene, adPos, adPosCount, mapValue);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 跟踪广告事件
     *
     * @param adType    广告类型
     * @param adScene   广告场景
     * @param adPos     广告位置
     * @param adPosCount 广告位置数量
     * @param mapValue  附加数据
     */
    public void trackAdEvent(WrappedString adType, String adScene, String adPos,
                             int adPosCount, @Nullable Map<String, Object> mapValue) {
        long start = System.currentTimeMillis();


        // Forwarded unchanged to EventReporter2.reportPage.
        EventReporter2.getInstance(context)
                .reportPage(adType, adScene, adPos, adPosCount, mapValue);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 上报单个字段
     *
     * @param name 字段值
     */
    public void reportSingleField(String name) {
        long start = System.currentTimeMillis();


        try {
            JSONObject params = new JSONObject();

            // Same shape as reportSimpleEvent: a null name leaves an empty payload that is still
            // dispatched.
            params.put(StringCipherUtil.encode(""), name);
            dispatchEvent(
                    StringCipherUtil.encode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 跟踪广告结束事件（带自定义参数）
     *
     * @param adType    广告类型
     * @param adScene   广告场景
     * @param adPos     广告位置
     * @param adPosCount 广告位置数量
     * @param mapValue  第一个扩展参数集
     * @param xncMap    第二个扩展参数集
     */
    public void trackAdWithExtras(final WrappedString adType, final String adScene,
                                  final String adPos, final int adPosCount,
                                  @Nullable final Map<String, Object> mapValue,
                                  Map<String, Object> xncMap) {
        long start = System.currentTimeMillis();


        // Forwarded unchanged to EventReporter2.reportEnd.
        EventReporter2.getInstance(context)
                .reportEnd(adType, adScene, adPos, adPosCount, mapValue, xncMap);

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 上报广告相关信息，附带用户当前城市和扩展参数
     *
     * @param code     数值字段
     * @param adType   广告类型
     * @param adScene  广告场景
     * @param adPos    广告位置
     * @param duration 大于 0 时写入
     * @param extras   额外写入的键值，可为空
     */
    public void trackAdDetail(int code, WrappedString adType, String adScene, String adPos,
                              long duration, Map<String, Object> extras) {
        long start = System.currentTimeMillis();


        try {
            JSONObject params = new JSONObject();
            // code is stored as a JSON number. adType must not be null, because getValue is called
            // on it, and a NullPointerException is not caught by the JSONException handler.
            params.put(StringCipherUtil.encode(""), code);
            params.put(StringCipherUtil.encode(""), adType.getValue());
            params.put(StringCipherUtil.encode(""), adScene);
            params.put(StringCipherUtil.encode(""), adPos);
            // The city is looked up from UserService at call time; when the user info or its city
            // is null, the put removes the key, so the field is absent.
            UserInfo userInfo = ModuleRegistry.getInstance(UserService.class).getUserInfo();
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            params.put(StringCipherUtil.encode(""), city);
            // Only a positive duration is written, so 0 or a negative value leaves the field out.
            if (duration > 0L) {
                params.put(StringCipherUtil.encode(""), duration);
            }
            // Extras are copied last, so an extra whose key equals one of the fields above
            // replaces that field's value.
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchEvent(
                    StringCipherUtil.encode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }


    /**
     * 上报通用事件
     *
     * @param name      事件名
     * @param eventData 事件数据（可选）
     */
    public void reportOptionalEvent(String name, String eventData) {
        long start = System.currentTimeMillis();


        try {
            JSONObject params = new JSONObject();
            // name is always put, while eventData is added only when non-empty.
            params.put(StringCipherUtil.encode(""), name);

            if (!TextUtils.isEmpty(eventData)) {
                params.put(StringCipherUtil.encode(""), eventData);
            }

            dispatchEvent(
                    StringCipherUtil.encode(""), params);

            // Analytics gets the same object instance that dispatchEvent received, after
            // dispatchEvent has run.
            Analytics.getInstance()
                    .trackEvent(context, StringCipherUtil.encode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 在事件 JSON 中写入名称后上报
     *
     * @param name      名称
     * @param jsonEvent JSON事件，可为空
     */
    public void reportNamedJsonEvent(String name, JSONObject jsonEvent) {
        long start = System.currentTimeMillis();


        try {
            // As in reportNamedEvent, a non-null jsonEvent is changed in place and keeps the name
            // field after the call.
            if (jsonEvent == null) {
                jsonEvent = new JSONObject();
            }

            jsonEvent.put(StringCipherUtil.encode(""), name);
            dispatchEvent(
                    StringCipherUtil.encode(""),
                    jsonEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 刷新待处理事件
     *
     * @param flag 为 false 时重新分发缓存的事件并刷新统计缓存
     */
    public void flushPending(boolean flag) {
        long start = System.currentTimeMillis();


        // A true flag does nothing: queued events stay queued, and the statistics cache is not
        // flushed.
        if (!flag) {
            if (pendingEvents != null) {
                // Each cached event goes back through dispatchEvent in queue order, so it reaches
                // the event store only if shouldDeferEvents is false at that moment.
                for (PendingEvent event : pendingEvents) {
                    dispatchEvent(event.eventName, event.eventData);
                }
                pendingEvents.clear();
            }

            // The StatCacheManager flush runs even when no events were ever queued.
            StatCacheManager.getInstance(context)
                    .flush();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 通用上报入口 - 按代码上报
     *
     * @param code      代码
     * @param eventData 事件数据
     * @param extra     额外信息
     * @param privacy   可选字段
     */
    public void reportCodedEvent(int code, String eventData, String extra,
                                 String privacy) {
        long start = System.currentTimeMillis();


        try {
            JSONObject params = new JSONObject();

            // eventData and extra are put unconditionally, so a null value leaves its key out,
            // while privacy is added only when non-empty.
            params.put(StringCipherUtil.encode(""), code);
            params.put(StringCipherUtil.encode(""), eventData);
            params.put(StringCipherUtil.encode(""), extra);
            if (!TextUtils.isEmpty(privacy)) {
                params.put(StringCipherUtil.encode(""), privacy);
            }

            dispatchEvent(
                    StringCipherUtil.encode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

    /**
     * 将 DeviceInfoBuilder 构建的数据交给 StatCacheManager 缓存
     */
    public void cacheDeviceInfo() {
        long start = System.currentTimeMillis();


        // A new DeviceInfoBuilder builds the data on every call, and the result goes straight to
        // StatCacheManager rather than through dispatchEvent, so deferral does not apply.
        // flushPending(false) later calls flush on this same cache manager.
        StatCacheManager.getInstance(context)
                .put(new DeviceInfoBuilder().build());

        long end = System.currentTimeMillis();
        if (end - start > 1756375968333L){
            System.out.println((end - start) + "");
        }
    }

}
