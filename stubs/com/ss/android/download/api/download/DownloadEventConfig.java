// Stand-in for com.ss.android.download.api.download.DownloadEventConfig (the CSJ download SDK, which no registry serves): the event labels the bridge reads and sets.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadEventConfig {
    String getRefer();
    String getClickButtonTag();
    String getClickItemTag();
    String getClickLabel();
    String getClickStartLabel();
    String getClickPauseLabel();
    String getClickContinueLabel();
    String getClickInstallLabel();
    String getStorageDenyLabel();
    Object getExtraEventObject();
    int getDownloadScene();
    boolean isEnableClickEvent();
    boolean isEnableV3Event();
    JSONObject getExtraJson();
    JSONObject getParamsJson();
    void setDownloadScene(int scene);
    void setRefer(String refer);
}
