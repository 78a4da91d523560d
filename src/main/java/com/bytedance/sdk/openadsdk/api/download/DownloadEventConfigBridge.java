/*
 * Wraps a DownloadEventConfig so that its labels, tags, scene, flags and JSON extras can be read
 * as one integer-keyed ValueSet. Two of its fields can also be changed by integer action ids: the
 * download scene and the refer string. call() and apply() with dispatch() are two entry points
 * onto the same two setters, and dispatch can also return the full snapshot from values(). With a
 * null config, the string and object getters return null, the int getter returns 0 and the boolean
 * getters return false, and both setters do nothing.
 */
package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import java.util.function.Function;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

public class DownloadEventConfigBridge implements Bridge, Function {
    /**
     * Possibly null; assigned only in the constructor, and every member checks it first.
     */
    private DownloadEventConfig config;
    
    public DownloadEventConfigBridge(DownloadEventConfig config) {
        this.config = config;
    }
    
    public String getRefer() {
        return this.config != null ? this.config.getRefer() : null;
    }
    
    /**
     * A non-SparseArray argument fails the cast with ClassCastException; null reaches dispatch,
     * which returns null.
     */
    @Override
    public Object apply(Object obj) {
        return dispatch((SparseArray) obj);
    }
    
    public String getClickButtonTag() {
        return this.config != null ? this.config.getClickButtonTag() : null;
    }
    
    public String getClickItemTag() {
        return this.config != null ? this.config.getClickItemTag() : null;
    }
    
    /**
     * Sends 223515 to setDownloadScene with the Integer under 223516, and 223517 to setRefer with
     * the String under 223518. A null valueSet or any other id does nothing, and the result is
     * always null whatever cls is.
     */
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        switch (i) {
            case 223515:
                if (valueSet != null) {
                    setDownloadScene(valueSet.objectValue(223516, Integer.class).intValue());
                    break;
                }
                break;
            case 223517:
                if (valueSet != null) {
                    setRefer(valueSet.objectValue(223518, String.class));
                    break;
                }
                break;
        }
        return null;
    }
    
    public String getClickLabel() {
        return this.config != null ? this.config.getClickLabel() : null;
    }
    
    public String getClickStartLabel() {
        return this.config != null ? this.config.getClickStartLabel() : null;
    }
    
    public String getClickPauseLabel() {
        return this.config != null ? this.config.getClickPauseLabel() : null;
    }
    
    public String getClickContinueLabel() {
        return this.config != null ? this.config.getClickContinueLabel() : null;
    }
    
    public String getClickInstallLabel() {
        return this.config != null ? this.config.getClickInstallLabel() : null;
    }
    
    public String getStorageDenyLabel() {
        return this.config != null ? this.config.getStorageDenyLabel() : null;
    }
    
    public Object getExtraEventObject() {
        return this.config != null ? this.config.getExtraEventObject() : null;
    }
    
    public int getDownloadScene() {
        return this.config != null ? this.config.getDownloadScene() : 0;
    }
    
    public boolean isEnableClickEvent() {
        return this.config != null ? this.config.isEnableClickEvent() : false;
    }
    
    public boolean isEnableV3Event() {
        return this.config != null ? this.config.isEnableV3Event() : false;
    }
    
    public JSONObject getExtraJson() {
        return this.config != null ? this.config.getExtraJson() : null;
    }
    
    public JSONObject getParamsJson() {
        return this.config != null ? this.config.getParamsJson() : null;
    }
    
    /**
     * Re-reads the config on every call, so two snapshots can differ if the config changed in
     * between. Keys 223500 to 223514 hold the fifteen getters in the order listed.
     */
    @Override
    public ValueSet values() {
        return ValueSetBuilder.builder()
                .putString(223500, getRefer())
                .putString(223501, getClickButtonTag())
                .putString(223502, getClickItemTag())
                .putString(223503, getClickLabel())
                .putString(223504, getClickStartLabel())
                .putString(223505, getClickPauseLabel())
                .putString(223506, getClickContinueLabel())
                .putString(223507, getClickInstallLabel())
                .putString(223508, getStorageDenyLabel())
                .putObject(223509, getExtraEventObject())
                .putInt(223510, getDownloadScene())
                .putBoolean(223511, isEnableClickEvent())
                .putBoolean(223512, isEnableV3Event())
                .putObject(223513, getExtraJson())
                .putObject(223514, getParamsJson())
                .build();
    }
    
    public void setDownloadScene(int i) {
        if (this.config != null) {
            this.config.setDownloadScene(i);
        }
    }
    
    /**
     * The string is passed on as given, including null, whenever a config is present.
     */
    public void setRefer(String str) {
        if (this.config != null) {
            this.config.setRefer(str);
        }
    }
    
    /**
     * Reads the action id from key -99999987 of the converted array, and -99999986 returns
     * values() as a SparseArray. Example: -99999987 → 223517 with 223518 → "feed" calls
     * setRefer("feed") and returns null.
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
            case 223515:
                setDownloadScene(valueSet.objectValue(223516, Integer.class).intValue());
                break;
            case 223517:
                setRefer(valueSet.objectValue(223518, String.class));
                break;
        }
        return null;
    }
}
