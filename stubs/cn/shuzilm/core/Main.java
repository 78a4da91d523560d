// Stand-in for cn.shuzilm.core.Main (the Shuzilm device-id SDK, which no registry serves): keeps its setup; an id query answers "" at once, as a device without the id service does.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Main {
    private static String appKey;
    private static final Map<String, String> config = new HashMap<>();

    private Main() {
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void setConfig(String name, String value) {
        config.put(name, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getQueryID(Context context, String channel, String key, int mode, Listener listener) {
        listener.handler("");
    }

    public static void getDeviceLabel(int mode, Listener listener) {
        listener.handler("");
    }
}
