// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served by any registry): the SDK's start with the app id (an empty app id fails the start), and its manager: no buyer id, SDK info
// or installed-app dialog here.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdManager manager = new GDTAdManager();
    private static String appId;

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onStartFailed(new IllegalStateException("no app id"));
            } else {
                listener.onStartSuccess();
            }
        });
    }

    public static GDTAdManager getGDTAdManger() {
        return manager;
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception error);
    }

    public static class GDTAdManager {
        /** The dialog answers 0: there is no app waiting to be opened or installed. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }

        /** No buyer id: the SDK takes part in no server bidding. */
        public String getBuyerId(Map<String, Object> params) {
            return "";
        }

        public String getSDKInfo(String posId) {
            return "";
        }
    }
}
