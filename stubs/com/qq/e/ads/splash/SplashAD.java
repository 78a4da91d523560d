// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served by any registry): a splash ad that fetches a placeholder for its ad place and, shown in a container, presents it, counts down and
// is dismissed; an empty ad place id can't be filled. The placeholder carries no price (-1).
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean fetched;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "no ad place id"));
                return;
            }
            fetched = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!fetched) {
            listener.onNoAD(new AdError(4014, "not fetched"));
            return;
        }
        fetched = false;
        View placeholder = new View(container.getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setOnClickListener(v -> listener.onADClicked());
        container.addView(placeholder);
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(0L);
        container.removeView(placeholder);
        listener.onADDismissed();
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
