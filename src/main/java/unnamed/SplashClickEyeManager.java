package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏点睛小窗管理：开屏结束后把开屏视图缩成右下角小窗，SDK 就绪后交给它显示
 */
public class SplashClickEyeManager {

    private static SplashClickEyeManager instance;

    private CSJSplashAd splashAd;
    private View clickEyeView;
    private boolean ready;
    private boolean clickEyeShowing;

    public static synchronized SplashClickEyeManager getInstance() {
        if (instance == null) {
            instance = new SplashClickEyeManager();
        }
        return instance;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isClickEyeShowing() {
        return clickEyeShowing;
    }

    /**
     * 把开屏视图移到窗口右下角作小窗
     */
    public void showClickEye(CSJSplashAd splashAd, View view, View decorView) {
        if (view == null || !(decorView instanceof ViewGroup)) {
            return;
        }
        this.splashAd = splashAd;
        this.clickEyeView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup decor = (ViewGroup) decorView;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                Math.max(decor.getWidth() / 4, 1), Math.max(decor.getHeight() / 4, 1), Gravity.BOTTOM | Gravity.END);
        decor.addView(view, params);
        clickEyeShowing = true;
    }

    /**
     * 小窗就绪时回调 onShow，否则 onFailed
     */
    public void register(View view, ViewGroup container, SplashClickEyeCallback callback) {
        if (!ready || view == null || container == null) {
            callback.onFailed(-1);
            return;
        }
        callback.onShow();
    }

    public void dismiss() {
        if (clickEyeView != null && clickEyeView.getParent() instanceof ViewGroup) {
            ((ViewGroup) clickEyeView.getParent()).removeView(clickEyeView);
        }
        clickEyeView = null;
        splashAd = null;
        ready = false;
        clickEyeShowing = false;
    }

    public interface SplashClickEyeCallback {
        void onShow();

        void onFailed(int code);
    }
}
