/*
 * Singleton front for push configuration. The first getInstance call builds the instance with the
 * application context, which initializes ConfigService. Every method after that forwards to the
 * ConfigService singleton. Alias and tag helpers wrap a single string in a one-element list, and
 * only setAlias and delAlias reject null.
 */
package unnamed;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    public  static final String PROTOCOL_VERSION = "1";
    /**
     * volatile, but every read shown goes through the synchronized getInstance.
     */
    private static volatile PushManager           sPushManager;


    /**
     * Storing the application context keeps a short-lived context such as an Activity out of this
     * static field; later calls ignore their context argument.
     */
    public static synchronized PushManager getInstance(Context context) {
        if (sPushManager == null) {
            sPushManager = new PushManager(context.getApplicationContext());
        }
        return sPushManager;
    }

    private PushManager(Context context) {
        ConfigService.getInstance().initialize(context);
    }

    /**
     * startPush runs first, and if it throws VivoPushException, init is never reached.
     */
    public void initialize() throws VivoPushException {
        startPush();
        ConfigService.getInstance().init(new PushInitConfig());
    }

    public void startPush() throws VivoPushException {
        ConfigService.getInstance().startPush();
    }

    public String getRegIdString() {
        return ConfigService.getInstance().getRegIdString();
    }

    private void checkNonNull(String str) {
        if (str == null) {
            // str is always null here, so the message ends in "should not be null".
            throw new IllegalArgumentException("PushManager String param should not be " + str);
        }
    }

    public void setLogEnabled(boolean enabled) {
        ConfigService.getInstance().setLogEnabled(enabled);
    }

    /**
     * 获取推送是否未被停止
     *
     * @return 返回推送的打开状态
     */
    public boolean isPushOn() {
        return ConfigService.getInstance().isPushOn();
    }

    public void queryRegId(IntCallback callback) {
        ConfigService.getInstance().queryRegId(callback);
    }

    public String getVersion() {
        return "3.4.0.0";
    }

    /**
     * A null tag is not checked and goes into the list as a null element, unlike setAlias.
     */
    public void setSingleTag(String tag, IntCallback callback) {
        ArrayList<String> tags = new ArrayList<String>(1);
        tags.add(tag);
        ConfigService.getInstance().setTags(tags, callback);
    }

    public void setAlias(String alias, IntCallback callback) {
        checkNonNull(alias);
        ConfigService.getInstance().setAlias(alias, callback);
    }

    /**
     * Sends a list through setAliases and skips the null check that setAlias applies.
     */
    public void setSingleAlias(String alias, IntCallback callback) {
        ArrayList<String> aliasList = new ArrayList<String>(1);
        aliasList.add(alias);
        ConfigService.getInstance().setAliases(aliasList, callback);
    }

    public void delAlias(String alias, IntCallback callback) {
        checkNonNull(alias);
        ConfigService.getInstance().delAlias(alias, callback);
    }

    public void unsubscribeAll(IntCallback callback) {
        ConfigService.getInstance().unsubscribeAll(callback);
    }

    public List<String> getTopics() {
        return ConfigService.getInstance().getTopics();
    }

    public String getDeviceId() {
        return ConfigService.getInstance().getDeviceId();
    }
}
