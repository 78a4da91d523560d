/*
 * Adapts a DownloadModel to the Bridge and Function interfaces. Its URL, file, notification, app
 * and install settings can be read out as one ValueSet keyed by integers, and four actions can be
 * sent to it by integer id. Three of the actions take no argument and only switch the model into
 * forced Wi-Fi, hidden-toast or hidden-notification mode. The fourth sets a file path from a
 * string argument and is the only one that returns a result: the DownloadModel that the model's
 * setFilePath hands back. Actions arrive through call() with a separate ValueSet, or through
 * apply() and dispatch() with the action id inside a SparseArray.
 */
package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

public class DownloadModelBridge implements Bridge, Function {
    /**
     * Possibly null and only set by the constructor; every getter and action checks it before
     * forwarding.
     */
    private DownloadModel model;
    
    public DownloadModelBridge(DownloadModel model) {
        this.model = model;
    }
    
    /**
     * Each getter returns the model's value, or null, 0 or false when there is no model; this
     * pattern repeats for every getter in the class.
     */
    public String getPackageName() {
        return this.model != null ? this.model.getPackageName() : null;
    }
    
    public String getAppIcon() {
        return this.model != null ? this.model.getAppIcon() : null;
    }
    
    public DeepLink getDeepLink() {
        return this.model != null ? this.model.getDeepLink() : null;
    }
    
    public List<String> getClickTrackUrl() {
        return this.model != null ? this.model.getClickTrackUrl() : null;
    }
    
    public JSONObject getExtra() {
        return this.model != null ? this.model.getExtra() : null;
    }
    
    public int getModelType() {
        return this.model != null ? this.model.getModelType() : 0;
    }
    
    public com.ss.android.download.api.model.d getQuickAppModel() {
        return this.model != null ? this.model.getQuickAppModel() : null;
    }
    
    public boolean isAutoInstallWithoutNotification() {
        return this.model != null ? this.model.autoInstallWithoutNotification() : false;
    }
    
    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        return this.model != null ? this.model.getDownloadFileUriProvider() : null;
    }
    
    public boolean shouldDownloadWithPatchApply() {
        return this.model != null ? this.model.shouldDownloadWithPatchApply() : false;
    }
    
    public int getExecutorGroup() {
        return this.model != null ? this.model.getExecutorGroup() : 0;
    }
    
    public int getFunnelType() {
        return this.model != null ? this.model.getFunnelType() : 0;
    }
    
    public String getStartToast() {
        return this.model != null ? this.model.getStartToast() : null;
    }
    
    public String getSdkMonitorScene() {
        return this.model != null ? this.model.getSdkMonitorScene() : null;
    }
    
    public boolean isAutoInstall() {
        return this.model != null ? this.model.isAutoInstall() : false;
    }
    
    public boolean isDistinctDir() {
        return this.model != null ? this.model.distinctDir() : false;
    }
    
    public boolean isEnablePause() {
        return this.model != null ? this.model.enablePause() : false;
    }
    
    public String getDownloadUrl() {
        return this.model != null ? this.model.getDownloadUrl() : null;
    }
    
    /**
     * The cast requires a SparseArray and throws ClassCastException otherwise; null goes through
     * to dispatch, which returns null.
     */
    @Override
    public Object apply(Object obj) {
        return dispatch((SparseArray) obj);
    }
    
    public List<String> getBackupUrls() {
        return this.model != null ? this.model.getBackupUrls() : null;
    }
    
    public String getNotificationJumpUrl() {
        return this.model != null ? this.model.getNotificationJumpUrl() : null;
    }
    
    /**
     * The three argument-free actions run even when valueSet is null, because they never read it.
     * Only 223430 needs valueSet, taking its String from key 223431.
     */
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        switch (i) {
            case 223417:
                forceWifi();
                break;
            case 223419:
                forceHideToast();
                break;
            case 223420:
                forceHideNotification();
                break;
            case 223430:
                if (valueSet != null) {
                    // Because of erasure the cast to T is unchecked, so a mismatch shows up only
                    // where the caller uses the result. cls is never read.
                    return (T) setFilePath(valueSet.objectValue(223431, String.class));
                }
                break;
        }
        return null;
    }
    
    /**
     * Returns 0 when there is no model, so a 0 result alone cannot tell a missing model from a
     * model whose id is 0.
     */
    public long getId() {
        return this.model != null ? this.model.getId() : 0;
    }
    
    public String getMd5() {
        return this.model != null ? this.model.getMd5() : null;
    }
    
    /**
     * Also falls back to 0 without a model, the same as a model that reports no expected length.
     */
    public long getExpectFileLength() {
        return this.model != null ? this.model.getExpectFileLength() : 0;
    }
    
    public long getExtraValue() {
        return this.model != null ? this.model.getExtraValue() : 0;
    }
    
    public String getName() {
        return this.model != null ? this.model.getName() : null;
    }
    
    public String getMimeType() {
        return this.model != null ? this.model.getMimeType() : null;
    }
    
    public Map<String, String> getHeaders() {
        return this.model != null ? this.model.getHeaders() : null;
    }
    
    public boolean isShowToast() {
        return this.model != null ? this.model.isShowToast() : false;
    }
    
    public boolean isShowNotification() {
        return this.model != null ? this.model.isShowNotification() : false;
    }
    
    public boolean isNeedWifi() {
        return this.model != null ? this.model.isNeedWifi() : false;
    }
    
    public boolean isInExternalPublicDir() {
        return this.model != null ? this.model.isInExternalPublicDir() : false;
    }
    
    public boolean isVisibleInDownloadsUi() {
        return this.model != null ? this.model.isVisibleInDownloadsUi() : false;
    }
    
    public String getFilePath() {
        return this.model != null ? this.model.getFilePath() : null;
    }
    
    public String getFileName() {
        return this.model != null ? this.model.getFileName() : null;
    }
    
    /**
     * The void actions forward only when a model is present; without one, the request is dropped
     * without any signal.
     */
    public void forceWifi() {
        if (this.model != null) {
            this.model.forceWifi();
        }
    }
    
    public JSONObject getDownloadSettings() {
        return this.model != null ? this.model.getDownloadSettings() : null;
    }
    
    public void forceHideToast() {
        if (this.model != null) {
            this.model.forceHideToast();
        }
    }
    
    public void forceHideNotification() {
        if (this.model != null) {
            this.model.forceHideNotification();
        }
    }
    
    public boolean needIndependentProcess() {
        return this.model != null ? this.model.needIndependentProcess() : false;
    }
    
    /**
     * Builds a fresh snapshot on every call by running all the getters, so it shows the model at
     * that moment. With a null model every string and object entry is null, every number 0 and
     * every boolean false.
     */
    @Override
    public ValueSet values() {
        return ValueSetBuilder.builder()
                .putString(223400, getDownloadUrl())
                .putObject(223401, getBackupUrls())
                .putString(223402, getNotificationJumpUrl())
                .putLong(223403, getId())
                .putString(223404, getMd5())
                .putLong(223405, getExpectFileLength())
                .putLong(223406, getExtraValue())
                .putString(223407, getName())
                .putString(223408, getMimeType())
                .putObject(223409, getHeaders())
                .putBoolean(223410, isShowToast())
                .putBoolean(223411, isShowNotification())
                .putBoolean(223412, isNeedWifi())
                .putBoolean(223413, isInExternalPublicDir())
                .putBoolean(223414, isVisibleInDownloadsUi())
                .putString(223415, getFilePath())
                .putString(223416, getFileName())
                .putObject(223418, getDownloadSettings())
                .putBoolean(223421, needIndependentProcess())
                .putInt(223422, getVersionCode())
                .putString(223423, getVersionName())
                .putBoolean(223424, isAd())
                .putString(223425, getLogExtra())
                .putString(223426, getPackageName())
                .putString(223427, getAppIcon())
                .putObject(223428, getDeepLink())
                .putObject(223429, getClickTrackUrl())
                .putObject(223430, getExtra())
                .putInt(223431, getModelType())
                .putObject(223432, getQuickAppModel())
                .putBoolean(223433, isAutoInstallWithoutNotification())
                .putObject(223434, getDownloadFileUriProvider())
                .putBoolean(223435, shouldDownloadWithPatchApply())
                .putInt(223436, getExecutorGroup())
                .putInt(223437, getFunnelType())
                .putString(223438, getStartToast())
                .putString(223439, getSdkMonitorScene())
                .putBoolean(223440, isAutoInstall())
                .putBoolean(223441, isDistinctDir())
                .putBoolean(223442, isEnablePause())
                .build();
    }
    
    /**
     * Returns 0 when there is no model, the same value values() then stores as the version code.
     */
    public int getVersionCode() {
        return this.model != null ? this.model.getVersionCode() : 0;
    }
    
    public String getVersionName() {
        return this.model != null ? this.model.getVersionName() : null;
    }
    
    public boolean isAd() {
        return this.model != null ? this.model.isAd() : false;
    }
    
    public String getLogExtra() {
        return this.model != null ? this.model.getLogExtra() : null;
    }
    
    /**
     * Returns whatever the model's setFilePath returns, or null when there is no model. Both
     * call() and dispatch() pass this value straight back to their callers.
     */
    public DownloadModel setFilePath(String str) {
        return this.model != null ? this.model.setFilePath(str) : null;
    }
    
    /**
     * Converts the array into a ValueSet and reads the action id from key -99999987. The snapshot
     * action -99999986 returns values() as a SparseArray, and 223430 returns setFilePath's result.
     * The three void actions run only for their effect.
     */
    public Object dispatch(SparseArray<Object> sparseArray) {
        if (sparseArray == null) {
            return null;
        }
        
        ValueSet valueSet = ValueSetBuilder.from(sparseArray).build();
        // -99999986 asks for all current values
        switch (valueSet.intValue(-99999987)) {
            case -99999986:
                return values().sparseArray();
            case 223417:
                forceWifi();
                break;
            case 223419:
                forceHideToast();
                break;
            case 223420:
                forceHideNotification();
                break;
            // Example: -99999987 → 223430 with 223431 → "x.apk" calls model.setFilePath("x.apk")
            // and returns that call's result.
            case 223430:
                return setFilePath(valueSet.objectValue(223431, String.class));
        }
        // The three void actions and any unknown id end here with null.
        return null;
    }
}
