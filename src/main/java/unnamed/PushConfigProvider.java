/*
 * Answers the AppConfig3 queries mostly by reading SdkFacade, its config and session holder, the
 * ad config cache and the privacy controller. Reporting goes through ReportHelper, and device tags
 * go through IntentExtras. Each method records a start time, does its single lookup or forward,
 * and prints its elapsed milliseconds to standard output only when they exceed a fixed threshold.
 * The class keeps no state of its own, so every call reads the current value from those sources.
 * Several getters dereference SdkFacade.getConfig() without a null check. isConfigMissing reports
 * whether that config is absent.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class PushConfigProvider extends AbstractAliModule implements AppConfig3 {
    /**
     * Builds a log line: an encoded prefix, then each item followed by an encoded separator, then
     * an encoded suffix. For items [a, b] with pieces p, s and e the result is p a s b s e. A null
     * or empty list gives just p e. Items go through StringBuilder.append(Object), so a null item
     * appears as "null".
     */
    private String joinItems(List<?> items) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringCipherUtil.encode(""));
        if (items != null && items.size() > 0) {
            for (Object item : items) {
                sb.append(item).append(StringCipherUtil.encode(""));
            }
        }
        String res = sb.append(StringCipherUtil.encode("")).toString();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * In debug mode a positive integer from ReflectLauncher's config string overrides the real
     * value. A zero or negative value, or a missing one, falls through to the installed package's
     * version code. A non-numeric string makes Integer.parseInt throw NumberFormatException
     * instead of falling back. SdkFacade.getApp() is read before the debug check, so it is needed
     * on both paths.
     */
    @Override
    public int getAppVersionCode() {
        long startTime = System.currentTimeMillis();
        Context context = SdkFacade.getApp();
        int resVal;
        if (isDebug()) {
            String debugCode = ReflectLauncher.getConfigString();
            if (debugCode != null && Integer.parseInt(debugCode) > 0) {
                resVal = Integer.parseInt(debugCode);
                long processTime = System.currentTimeMillis() - startTime;
                if(processTime > 1756375972692L){
                    System.out.println(processTime + "");
                }
                return resVal;
            }
        }
        resVal = AppInfoUtils.getVersionCode(context, context.getPackageName());
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return resVal;

    }

    /**
     * Always returns the empty string; nothing is looked up.
     */
    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String res = "";
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Reports SdkFacade's status check, unchanged.
     */
    @Override
    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean res = SdkFacade.isStatusOk();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Returns the build type from the SDK config; a null config throws NullPointerException here.
     */
    @Override
    public String getAccountId() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getConfig().getBuildType();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Returns whatever device JSON SdkFacade builds on each call.
     */
    @Override
    public JSONObject getExtraInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject res = SdkFacade.buildDeviceJson();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Only forwards the context and tag to IntentExtras.
     */
    @Override
    public void setDeviceTag(Context context, String tag) {
        long startTime = System.currentTimeMillis();
        IntentExtras.setDeviceTag(context, tag);
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
    }

    /**
     * Null-safe: a missing config yields null rather than throwing.
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getConfig() != null ? SdkFacade.getConfig().getUserId() : null;
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Unlike getUserId, this reads the config with no null guard.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean res = SdkFacade.getConfig().isEnabled();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Comes from the PrivacyController singleton rather than the SDK config.
     */
    @Override
    public boolean isAdEnabled() {
        long startTime = System.currentTimeMillis();
        boolean res = PrivacyController.getInstance().isAdEnabled();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Returns the statistics config's filterEventList field itself, not a copy, and may return
     * null. It is null when no config loads or when the field is null. A debug line is logged when
     * the config is missing and, with the joined items, when the list is non-empty. An empty list
     * is returned without logging.
     */
    @Override
    public List<String> getLogItems() {
        long startTime = System.currentTimeMillis();
        AdConfig4 config = AdConfigCache.loadShowStatistics();
        List<String> sampleIds = null;
        if (config == null) {
            LogHelper.logDebug(null, StringCipherUtil.encode(""));

        } else {
            sampleIds = config.filterEventList;
            if (sampleIds != null) {
                if (sampleIds.size() > 0) {
                    LogHelper.logDebug(null, StringCipherUtil.encode("") + joinItems(sampleIds));
                }
            }
        }
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return sampleIds;
    }

    /**
     * Returns SdkFacade's config string unchanged.
     */
    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getConfigString();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Mirrors SdkFacade's online-mode flag.
     */
    @Override
    public boolean isOnline() {
        long startTime = System.currentTimeMillis();
        boolean res = SdkFacade.isOnlineMode();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Derives the ID from the application object that SdkFacade holds.
     */
    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getDeviceId(SdkFacade.getApp());
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Fixed value, not read from any config or package metadata.
     */
    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        int res = 31002;
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * getAppVersionCode consults this before trusting its debug override.
     */
    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean res = SdkFacade.isDebugMode();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }

        return res;
    }

    /**
     * Returns SdkFacade's channel name.
     */
    @Override
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getChannelName();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Reads the log level straight from the config; a null config throws.
     */
    @Override
    public int getLogLevel() {
        long startTime = System.currentTimeMillis();
        int res = SdkFacade.getConfig().getLogLevel();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Uses the cached loader, unlike getLogItems. The result is true only when a config exists and
     * its uploadMarkStatus is exactly 1. A null config or a status of 0 both give false. The debug
     * logging before that is separate and does not affect the result.
     */
    @Override
    public boolean isConfigValid() {
        long startTime = System.currentTimeMillis();
        AdConfig4 adConfig4 = AdConfigCache.loadShowStatisticsCached();
        if (adConfig4 == null) {
            LogHelper.logDebug(null, StringCipherUtil.encode(""));
        } else {
            String res = StringCipherUtil.encode(adConfig4.uploadMarkStatus == 1 ? "" : "");
            LogHelper.logDebug(null, StringCipherUtil.encode("") + res);
        }
        boolean res = adConfig4 != null;
        if (res) res = adConfig4.uploadMarkStatus == 1;
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Returns SdkFacade's package version string.
     */
    @Override
    public String getProcessName() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getPackageVersion();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Returns SdkFacade.getStringValueB(), not the config's build type that getAccountId reads.
     */
    @Override
    public String getBuildType() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getStringValueB();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Callers can check this before the getters that dereference the config without a guard.
     */
    @Override
    public boolean isConfigMissing() {
        long startTime = System.currentTimeMillis();
        boolean res = SdkFacade.getConfig() == null;
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Server host, app ID and app secret all come from the same session holder, which is
     * dereferenced without a null check.
     */
    @Override
    public String getServerHost() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getSessionHolder().getServerHost();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Returns the activity class that the config declares; a null config throws.
     */
    @Override
    public Class<? extends ServiceSource> getActivityClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends ServiceSource> res = SdkFacade.getConfig().getActivityClass();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Result depends only on StringCipherUtil; no config is read.
     */
    @Override
    public String getDefaultTag() {
        long startTime = System.currentTimeMillis();
        String res = StringCipherUtil.encode("");
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Returns SdkFacade.getStatus() as is.
     */
    @Override
    public int getMaxRetries() {
        long startTime = System.currentTimeMillis();
        int res = SdkFacade.getStatus();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Adds only timing around the parent's application setup.
     */
    @Override
    public void onAppCreate(Application application) {
        long startTime = System.currentTimeMillis();
        super.onAppCreate(application);
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
    }

    /**
     * Wraps two fields of the incoming JSON in an ErrorResult with a fixed type and reports it.
     * org.json's optString returns an empty string for an absent key, so missing fields are
     * reported as empty, not null. A null argument throws NullPointerException.
     */
    @Override
    public void handleConfig(JSONObject referer) {
        long startTime = System.currentTimeMillis();
        ErrorResult errorResult = new ErrorResult();
        errorResult.errorType = StringCipherUtil.encode("");
        String mResultInfo = referer.optString(StringCipherUtil.encode(""));
        String mErrorSrc = referer.optString(StringCipherUtil.encode(""));
        errorResult.resultInfo =  mResultInfo;
        errorResult.errorSrc =  mErrorSrc;
        ReportHelper.reportPayload(errorResult);
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
    }

    /**
     * Null-safe like getUserId: a missing config yields a null URL.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getConfig() != null ? SdkFacade.getConfig().getBaseUrl() : null;
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Returns SdkFacade's initializing flag.
     */
    @Override
    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        boolean res = SdkFacade.isInitializing();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getSessionHolder().getAppId();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Reads the user agent from the config without a null guard.
     */
    @Override
    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getConfig().getUserAgent();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }

    /**
     * Passes the name and JSON through to ReportHelper unchanged.
     */
    @Override
    public void reportEvent(String algorithm, JSONObject getKey) {
        long startTime = System.currentTimeMillis();
        ReportHelper.sendJson(algorithm, getKey);
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
    }

    /**
     * Returns the secret held by the session holder on each call; nothing is cached here.
     */
    @Override
    public String getAppSecret() {
        long startTime = System.currentTimeMillis();
        String res = SdkFacade.getSessionHolder().getAppSecret();
        long processTime = System.currentTimeMillis() - startTime;
        if(processTime > 1756375972692L){
            System.out.println(processTime + "");
        }
        return res;
    }
}
