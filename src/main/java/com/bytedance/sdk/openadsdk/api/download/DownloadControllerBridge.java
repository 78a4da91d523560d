/*
 * Exposes a DownloadController through the Bridge and Function interfaces, so callers read and
 * change it by integer keys rather than typed calls. Reads go through values(), which snapshots
 * every getter into a ValueSet. Writes arrive either through call(), with the action as an int and
 * its argument in a ValueSet, or through apply() and dispatch(), where the action id and the
 * argument share one SparseArray. Both write paths map the same action keys to the same setters
 * and the same argument keys. Every getter and setter checks the wrapped controller for null, so a
 * bridge around null answers 0, false or null and ignores writes.
 */
package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

import java.util.function.Function;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

public class DownloadControllerBridge implements Bridge, Function {
    /**
     * Set once by the constructor and possibly null; every member below checks it before use.
     */
    private DownloadController controller;
    public DownloadControllerBridge(DownloadController controller) {
        this.controller = controller;
    }

    /**
     * Getters forward to the controller and fall back to 0, false or null when it is absent; the
     * same pattern holds for every getter in this class.
     */
    public int getLinkMode() {
        return this.controller != null ? this.controller.getLinkMode() : 0;
    }

    /**
     * The argument must be a SparseArray or the cast throws ClassCastException; null passes the
     * cast, and dispatch returns null for it.
     */
    @Override
    public Object apply(Object obj) {
        return dispatch((SparseArray) obj);
    }

    public int getDownloadMode() {
        return this.controller != null ? this.controller.getDownloadMode() : 0;
    }

    public boolean isEnableBackDialog() {
        return this.controller != null ? this.controller.isEnableBackDialog() : false;
    }

    /**
     * Handles the four setter actions, each reading one boxed argument from valueSet. A null
     * valueSet or an unknown id does nothing, and the result is always null, so cls is never
     * consulted.
     */
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Example: i = 223312 with a valueSet holding 4 under 223321 unboxes 4 and ends in
        // controller.setLinkMode(4).
        switch (i) {
            case 223311:
                if (valueSet != null) {
                    setDownloadMode(valueSet.objectValue(223320, Integer.class).intValue());
                    break;
                }
                break;
            case 223312:
                if (valueSet != null) {
                    setLinkMode(valueSet.objectValue(223321, Integer.class).intValue());
                    break;
                }
                break;
            case 223313:
                if (valueSet != null) {
                    setEnableShowComplianceDialog(valueSet.objectValue(223322, Boolean.class).booleanValue());
                    break;
                }
                break;
            case 223317:
                if (valueSet != null) {
                    setEnableNewActivity(valueSet.objectValue(223323, Boolean.class).booleanValue());
                    break;
                }
                break;
        }
        return null;
    }

    public boolean isAddToDownloadManage() {
        return this.controller != null ? this.controller.isAddToDownloadManage() : false;
    }

    public boolean isEnableMultipleDownload() {
        if (this.controller != null) {
            return this.controller.isEnableMultipleDownload();
        }
        return false;
    }

    public int getDownloadChunkCount() {
        return this.controller != null ? this.controller.getDowloadChunkCount() : 0;
    }

    public Object getExtraClickOperation() {
        if (this.controller != null) {
            return this.controller.getExtraClickOperation();
        }
        return null;
    }

    public boolean shouldUseNewWebView() {
        if (this.controller != null) {
            return this.controller.shouldUseNewWebView();
        }
        return false;
    }

    public int getInterceptFlag() {
        return this.controller != null ? this.controller.getInterceptFlag() : 0;
    }

    public JSONObject getExtraJson() {
        if (this.controller != null) {
            return this.controller.getExtraJson();
        }
        return null;
    }

    public Object getExtraObject() {
        if (this.controller != null) {
            return this.controller.getExtraObject();
        }
        return null;
    }

    public boolean isEnableShowComplianceDialog() {
        return this.controller != null ? this.controller.enableShowComplianceDialog() : false;
    }

    public boolean isAutoDownloadOnCardShow() {
        return this.controller != null ? this.controller.isAutoDownloadOnCardShow() : false;
    }

    public boolean isEnableNewActivity() {
        if (this.controller != null) {
            return this.controller.enableNewActivity();
        }
        return false;
    }

    public boolean isEnableAH() {
        return this.controller != null ? this.controller.enableAH() : false;
    }

    public boolean isEnableAM() {
        return this.controller != null ? this.controller.enableAM() : false;
    }

    /**
     * Builds a new snapshot on every call by running each getter, so it shows the controller's
     * state at that moment. With a null controller every int entry is 0, every boolean false and
     * every object null.
     */
    @Override
    public ValueSet values() {
        return ValueSetBuilder.builder()
                .putInt(223300, getLinkMode())
                .putInt(223301, getDownloadMode())
                .putBoolean(223302, isEnableBackDialog())
                .putBoolean(223303, isAddToDownloadManage())
                .putBoolean(223304, isEnableMultipleDownload())
                .putInt(223305, getDownloadChunkCount())
                .putObject(223306, getExtraClickOperation())
                .putBoolean(223307, shouldUseNewWebView())
                .putInt(223308, getInterceptFlag())
                .putObject(223309, getExtraJson())
                .putObject(2233010, getExtraObject())
                .putObject(223309, getExtraJson())
                .putBoolean(223314, isEnableShowComplianceDialog())
                .putBoolean(223315, isAutoDownloadOnCardShow())
                .putBoolean(223316, isEnableNewActivity())
                .putBoolean(223318, isEnableAH())
                .putBoolean(223319, isEnableAM())
                .build();
    }

    /**
     * Setters forward only when a controller is present; otherwise the value is dropped without
     * any signal.
     */
    public void setDownloadMode(int i) {
        if (this.controller != null) {
            this.controller.setDownloadMode(i);
        }
    }

    public void setLinkMode(int i) {
        if (this.controller != null) {
            this.controller.setLinkMode(i);
        }
    }

    public void setEnableShowComplianceDialog(boolean z) {
        if (this.controller != null) {
            this.controller.setEnableShowComplianceDialog(z);
        }
    }

    public void setEnableNewActivity(boolean z) {
        if (this.controller != null) {
            this.controller.setEnableNewActivity(z);
        }
    }

    /**
     * Converts the SparseArray into a ValueSet and reads the action id from key -99999987. Only
     * the snapshot action returns data, as values() in SparseArray form; setter actions apply
     * their argument and return null.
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
            // Example: an array holding -99999987 → 223311 and 223320 → 2 reaches this case and
            // calls setDownloadMode(2).
            case 223311:
                setDownloadMode(valueSet.objectValue(223320, Integer.class).intValue());
                break;
            case 223312:
                setLinkMode(valueSet.objectValue(223321, Integer.class).intValue());
                break;
            case 223313:
                setEnableShowComplianceDialog(valueSet.objectValue(223322, Boolean.class).booleanValue());
                break;
            case 223317:
                setEnableNewActivity(valueSet.objectValue(223323, Boolean.class).booleanValue());
                break;
            // Any other action id falls through to the null return without touching the
            // controller.
            default:
                break;
        }
        return null;
    }
}
