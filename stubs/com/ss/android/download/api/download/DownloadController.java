// Stand-in for com.ss.android.download.api.download.DownloadController (the CSJ download SDK, which no registry serves): the download settings the bridge reads and sets.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadController {
    int getLinkMode();
    int getDownloadMode();
    boolean isEnableBackDialog();
    boolean isAddToDownloadManage();
    boolean isEnableMultipleDownload();
    int getDowloadChunkCount();
    Object getExtraClickOperation();
    boolean shouldUseNewWebView();
    int getInterceptFlag();
    JSONObject getExtraJson();
    Object getExtraObject();
    boolean enableShowComplianceDialog();
    boolean isAutoDownloadOnCardShow();
    boolean enableNewActivity();
    boolean enableAH();
    boolean enableAM();
    void setDownloadMode(int mode);
    void setLinkMode(int mode);
    void setEnableShowComplianceDialog(boolean enable);
    void setEnableNewActivity(boolean enable);
}
