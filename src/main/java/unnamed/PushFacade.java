/*
 * Static entry points for a push SDK. Almost every method fetches the PushClient singleton and
 * forwards its arguments unchanged, so the facade holds no state of its own. Setup goes through
 * register, or registerSimple with no additional data, and listeners and the callback are stored
 * on the singleton. The report methods send JSON payloads, and a set of no-argument helpers call
 * one of them with a null payload. getConfig, startPushService and the deprecated alias methods
 * reach AsyncDispatcher, PushServiceStarter and AliasManager instead of PushClient.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class PushFacade {

    /**
     * The singleton is fetched on each call rather than cached, so every call reaches whatever
     * instance getInstance returns at that moment.
     */
    public static String getClientId(Context c) {
            return PushClient.getInstance().getClientId(c);
    }

    public static String getToken(Context c) {
            return PushClient.getInstance().getToken(c);
    }

    public static void setMessageListener (AdListener4 l) {
            PushClient.getInstance().setMessageListener(l);
    }

    public static void removeMessageListener (AdListener4 l) {
            PushClient.getInstance().removeMessageListener(l);
    }

    public static void setNotificationListener (NotificationListener l) {
            PushClient.getInstance().setNotificationListener(l);
    }

    public static void setCallback (ActionCallback callback) {
            PushClient.getInstance().setCallback(callback);
    }

    public static ActionCallback getCallback() {
            return PushClient.getInstance().getCallback();
    }

    public static boolean isSupported(Context c) {
            return PushClient.getInstance().isSupported(c);
    }

    /**
     * Version data comes from static PushClient methods, so no instance is created or fetched.
     */
    public static String getSdkVersion(){
            return PushClient.getSdkVersion();
    }
    
    public static int getSdkVersionCode(){
            return PushClient.getSdkVersionCode();
    }

    public static void register(Context c, String appId, String appKey, JSONObject additional, ActionCallback cb) {
            PushClient.getInstance().register(c, appId, appKey, additional, cb);
    }

    public static void resetAll() {
            PushClient.getInstance().resetAll();
    }

    public static String getRegId() {
            return PushClient.getInstance().getRegId();
    }

    public static int getPushStatus() {
            return PushClient.getInstance().getPushStatus();
    }

    public static void setPushEnabled(Context c, boolean enabled) {
            PushClient.getInstance().setPushEnabled(c, enabled);
    }

    public static void subscribe(Context c, String group, String alias, JSONObject additional, ActionCallback cb) {
            PushClient.getInstance().subscribe(c, group, alias, additional, cb);
    }

    public static void setAppTag(String appTag) {
            PushClient.getInstance().setAppTag(appTag);
    }

    public static String getAlias() {
            return PushClient.getInstance().getAlias();
    }

    public static void setAliasWithTag(String alias, String tag) {
            PushClient.getInstance().setAliasWithTag(alias, tag);
    }

    public static void reportClick(JSONObject clickMeta) {
            PushClient.getInstance().reportClick(clickMeta);
    }

    public static void reportEvent(int eventCode, JSONObject eventMeta) {
            PushClient.getInstance().reportEvent(eventCode, eventMeta);
    }

    public static void reportDeviceInfo(JSONObject data) {
            PushClient.getInstance().reportDeviceInfo(data);
    }

    public static void reportRaw(JSONObject data) {
            PushClient.getInstance().reportRaw(data);
    }

    /**
     * The facade checks none of the list or numeric arguments; an IllegalArgumentException from
     * PushClient reaches the caller as is.
     */
    public static void reportSchedule(List<Integer> statuses, int delay, int maxStream, int offset, int length, JSONObject meta) throws IllegalArgumentException {
            PushClient.getInstance().reportSchedule(statuses, delay, maxStream, offset, length, meta);
    }

    public static void reportStart(JSONObject data) {
            PushClient.getInstance().reportStart(data);
    }

    public static void reportTrace(JSONObject tracing) {
            PushClient.getInstance().reportTrace(tracing);
    }

    public static void reportPayload(JSONObject purchased) {
            PushClient.getInstance().reportPayload(purchased);
    }

    public static void reportAction(JSONObject eventMeta) {
            PushClient.getInstance().reportAction(eventMeta);
    }

    public static void reportNotification(JSONObject installedOn) {
            PushClient.getInstance().reportNotification(installedOn);
    }

    public static void reportCustom(JSONObject customizable) {
            PushClient.getInstance().reportCustom(customizable);
    }

    /**
     * Returns the AsyncDispatcher singleton, not anything held by PushClient.
     */
    public static AsyncDispatcher getConfig() {
            return AsyncDispatcher.getInstance();
    }

    /**
     * Like the other no-argument helpers below, this sends one report with a null payload, so its
     * effect depends on how PushClient treats null; the helper names do not match the report they
     * reach.
     */
    public static void resetPushState() {
            reportStart(null);
    }

    public static void sendEmptyReport() {
            reportAction(null);
    }

    /**
     * Reaches reportRaw, not any message store; nothing is removed in this class.
     */
    public static void clearMessages() {
            reportRaw(null);
    }

    public static void stopPush() {
            PushClient.getInstance().stopPush();
    }

    public static void startPushService(Context context, String value, StartCallback callback) {
            PushServiceStarter.start(context, value, callback);
    }

    /**
     * Reaches reportDeviceInfo with null, the same path as clearMessages takes through reportRaw
     * but to a different report.
     */
    public static void clearPushMessages() {
            reportDeviceInfo(null);
    }

    public static void reportNoData() {
            reportNotification(null);
    }

    public static void reportInit() {
            reportCustom(null);
    }

    /**
     * Passes null as the additional JSON, so PushClient.register must accept a missing object.
     */
    public static void registerSimple(Context c, String appId, String appKey, ActionCallback cb) {
            register(c, appId, appKey, null, cb);
    }

    public static void clearUserTags() {
            reportPayload(null);
    }

    /**
     * Uses a null meta; any IllegalArgumentException from reportSchedule still propagates, since
     * it is unchecked.
     */
    public static void setTopics(List<Integer> statuses, int delay, int maxStream, int offset, int length) {
            reportSchedule(statuses, delay, maxStream, offset, length, null);
    }

    public static void reportDefault() {
            reportTrace(null);
    }

    /**
     * Sends the event code with no metadata object.
     */
    public static void reportCode(int eventCode) {
            reportEvent(eventCode, null);
    }

    /**
     * Bypasses PushClient and stores the alias through AliasManager using the given Context.
     */
    @Deprecated
    public static void setAliasLegacy(Context c, AliasItem alias) {
            AliasManager.setAlias(c, alias);
    }

    @Deprecated
    public static void setAliasesLegacy(Context c, List<AliasItem> items) {
            AliasManager.setAliases(c, items);
    }

}
