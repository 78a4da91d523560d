/*
 * Loads, shows and tracks a full-screen splash ad through the openadsdk (TTAdSdk) splash API, with
 * an optional follow-up click-eye small window when the position config asks for it. loadAd builds
 * an AdSlot, requests the ad with a 5000 ms timeout, keeps the rendered CSJSplashAd in splashAd
 * and forwards load, show, click and close events to adListener. showAd only works after a render
 * success: it puts the splash view into the container from params and, with useIcon, hands that
 * view to SplashClickEyeManager through a new ClickEyeListener. The SplashClickEyeManager
 * singleton carries the ready and showing state that showAd, the listener callbacks and the close
 * handler read and reset.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告加载器
 */
public class CsjSplashAdLoader extends CsjBiddingAdLoader {

    /**
     * Set only in onSplashRenderSuccess, so it is null until a render succeeds; showAd,
     * getNativeAd and getResponseJson all read it.
     */
    private CSJSplashAd splashAd;
    /**
     * Captured in showClickEye, so it stays null unless showAd reached the click-eye path;
     * checkClickEyeState depends on that.
     */
    private SplashClickEyeManager clickEyeManager;
    /**
     * Created again on each showClickEye call and set on the ad, so a second showAd replaces the
     * earlier listener.
     */
    private ClickEyeListener clickEyeListener;
    /**
     * 是否使用图标样式（开屏点睛小窗）
     */
    private final boolean useIcon;

    public CsjSplashAdLoader(Context context, AntiAddictionBase requestParams, PositionConfigBean.PositionConfigItem positionConfig,
                             AdListener5 listener, AdViewConfig adConfig, String adm) {
        super(context, requestParams, positionConfig, listener, adConfig, adm);
        // Read once here; it decides both how createAdSlot builds the slot and whether showAd
        // starts the click-eye flow.
        this.useIcon = positionConfig.isUseIcon();
    }

    /**
     * 构建广告槽
     */
    private AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot result;
        // With useIcon the slot is built here rather than by buildAdSlot, so the accepted image
        // size can follow the container.
        if (useIcon) {
            // 1080x1920 stays as the size when params or its container is null.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);

            if (params != null) {
                ViewGroup container = params.getContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    // A container not laid out yet reports 0 for width or height; then the app
                    // screen size is used, e.g. a 0x0 container on a 1080x2340 screen requests
                    // 1080x2340.
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                    } else {
                        builder.setImageAcceptedSize(
                                ScreenUtils.getAppScreenWidth(),
                                ScreenUtils.getAppScreenHeight());
                    }
                }
            }

            // Only non-empty bid markup makes this a bidding request; otherwise the slot loads by
            // code id alone.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }

            // Lets the base class add its shared slot settings, so it must run before build().
            applySlotExtras(builder);

            result = builder.build();
        } else {
            // Without useIcon the base-class slot is used unchanged.
            result = buildAdSlot();
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1756375966051L){
            System.out.println(elapsed+ "");
        }
        return result;
    }

    /**
     * 显示开屏点睛小窗
     */
    private void showClickEye(Activity activity, CSJSplashAd splashAd, View view) {
        long startTime = System.currentTimeMillis();
        // With no ad or view there is nothing to show, and the method returns before it reads
        // params.
        if (splashAd == null || view == null) {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1756375966051L){
                System.out.println(elapsed+ "");
            }
            return;
        }

        // Reads the container from params, so params must be non-null here; showAd checks that
        // before calling.
        clickEyeListener = new ClickEyeListener(activity, splashAd, params.getContainer(), view, useIcon);
        splashAd.setSplashClickEyeListener(clickEyeListener);
        // Stored so checkClickEyeState can later ask whether the small window is showing.
        clickEyeManager = SplashClickEyeManager.getInstance();
        clickEyeManager.showClickEye(splashAd, view, activity.getWindow().getDecorView());
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1756375966051L){
            System.out.println(elapsed+ "");
        }
    }

    /**
     * 检查开屏点睛小窗状态
     */
    private void checkClickEyeState() {
        long startTime = System.currentTimeMillis();
        // Three outcomes: useIcon with a manager logs the showing flag, useIcon without a manager
        // does nothing, and no useIcon logs a debug line.
        if (useIcon && clickEyeManager != null) {
            boolean hasClickEyeShowing = clickEyeManager.isClickEyeShowing();
            String message = StringCipherUtil.decode("") + hasClickEyeShowing;
            LogHelper.logWarn(null, message);
            // In debug mode a toast also shows the case where the small window was expected but is
            // not showing.
            if (SdkFacade.isDebugMode() && !hasClickEyeShowing) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            LogHelper.logDebug(null, StringCipherUtil.decode(""));
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1756375966051L){
            System.out.println(elapsed+ "");
        }
    }

    /**
     * 开屏点睛监听器
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Tag for this listener's debug log lines.
         */
        private static final String TAG = StringCipherUtil.decode("");

        /**
         * A soft reference, so the listener does not keep the activity reachable; each use checks
         * get() for null.
         */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View view;
        /**
         * Copies the loader's useIcon; when false, tryShow registers nothing with the manager.
         */
        private boolean clickEyeEnabled = false;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd,
                                ViewGroup container, View view, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<Activity>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.view = view;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            LogHelper.logDebug(TAG, StringCipherUtil.decode(""));
            // The shared manager is marked ready before tryShow, so the flag is set even when
            // tryShow returns early.
            SplashClickEyeManager.getInstance().setReady(true);
            tryShow(ad);
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1756375966051L){
                System.out.println(elapsed+ "");
            }
        }

        private void tryShow(final CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            // A collected activity, a missing ad or a missing container ends the attempt without
            // error; note it checks the field splashAd, not the ad argument.
            if (activityRef.get() == null || splashAd == null || container == null) {
                long elapsed = System.currentTimeMillis()-startTime;
                if(elapsed>1756375966051L){
                    System.out.println(elapsed+ "");
                }
                return;
            }

            if (!clickEyeEnabled) {
                long elapsed = System.currentTimeMillis()-startTime;
                if(elapsed>1756375966051L){
                    System.out.println(elapsed+ "");
                }
                return;
            }

            // Registers the splash view and container with the manager; the callback runs later,
            // when the manager calls onShow or onFailed.
            SplashClickEyeManager.getInstance().register(view, container, new SplashClickEyeManager.SplashClickEyeCallback() {
                @Override
                public void onShow() {
                    long showStartTime = System.currentTimeMillis();
                    // Shows the SDK's click-eye view in the same container the splash used, then
                    // dismisses the manager's state.
                    ad.showSplashClickEyeView(container);
                    SplashClickEyeManager.getInstance().dismiss();
                    long elapsed = System.currentTimeMillis()-showStartTime;
                    if(elapsed>1756375966051L){
                        System.out.println(elapsed+ "");
                    }
                }

                @Override
                public void onFailed(int code) {
                    // The failure code is not acted on.
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis()-startTime;
                    if(elapsed>1756375966051L){
                        System.out.println(elapsed+ "");
                    }
                }
            });
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1756375966051L){
                System.out.println(elapsed+ "");
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            LogHelper.logDebug(TAG, StringCipherUtil.decode(""));
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1756375966051L){
                System.out.println(elapsed+ "");
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            LogHelper.logDebug(TAG, StringCipherUtil.decode(""));
            // Closing the small window always ends with dismiss on the shared manager.
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean clickEyeShowing = manager.isClickEyeShowing();
            manager.dismiss();
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1756375966051L){
                System.out.println(elapsed+ "");
            }
        }

        /**
         * Finishes the activity only if the soft reference still holds it.
         */
        private void finishActivity() {
            long startTime = System.currentTimeMillis();
            if (activityRef.get() == null) {
                long elapsed = System.currentTimeMillis()-startTime;
                if(elapsed>1756375966051L){
                    System.out.println(elapsed+ "");
                }
                return;
            }
            activityRef.get().finish();
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1756375966051L){
                System.out.println(elapsed+ "");
            }
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot on each call, so the token follows the current useIcon choice and
        // container size.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1756375966051L){
            System.out.println(elapsed+ "");
        }
        return biddingToken;
    }

    /**
     * 加载开屏广告
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // With useIcon the slot size depends on the container's layout at the moment loadAd runs.
        AdSlot adSlot = createAdSlot();
        TTAdNative ttAdNative = createTtAdNative();
        // 5000 is the timeout in milliseconds passed to loadSplashAd.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long timeout = System.currentTimeMillis();
                // Both load failure and render failure call retryLoad first, then report an error
                // message made of the SDK code and message.
                retryLoad();
                notifyLoadError(error.getCode() + StringCipherUtil.decode("") + error.getMsg());
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                long elapsed = System.currentTimeMillis()-timeout;
                if(elapsed>1756375966051L){
                    System.out.println(elapsed+ "");
                }
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // Load success alone does nothing; the ad is taken only on render success, where
                // onAdLoaded is fired.
                long timeout = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis()-timeout;
                if(elapsed>1756375966051L){
                    System.out.println(elapsed+ "");
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                long timeout = System.currentTimeMillis();
                retryLoad();
                notifyLoadError(error.getCode() + StringCipherUtil.decode("") + error.getMsg());
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                long elapsed = System.currentTimeMillis()-timeout;
                if(elapsed>1756375966051L){
                    System.out.println(elapsed+ "");
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                // Storing the ad here is what later lets showAd and getNativeAd go ahead.
                splashAd = ad;
                // Media extra info is applied before onAdLoaded, so listeners notified next see
                // it.
                applyExtras(ad.getMediaExtraInfo());

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // 设置下载监听器
                if (ad.getInteractionType() == 4) {
                    // A download timing listener is attached only for interaction type 4; other
                    // types get none.
                    ad.setDownloadListener(new DownloadTimingListener(CsjSplashAdLoader.this));
                }

                // Set after onAdLoaded; each event is forwarded to adListener only when it is
                // non-null.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long timeout = System.currentTimeMillis();
                        LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis()-timeout;
                        if(elapsed>1756375966051L){
                            System.out.println(elapsed+ "");
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        long timeout = System.currentTimeMillis();
                        LogHelper.logInfo(logTag, StringCipherUtil.decode("") + closeType);
                        // Click-eye state is checked and logged before the close is reported.
                        checkClickEyeState();
                        // Types 1 and 3 report only onAdClosed, types 2 and 4 report onAdDismissed
                        // then onAdClosed, and any other value reports onAdClosed, so each close
                        // ends with one onAdClosed.
                        switch (closeType) {
                            case 1:
                                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                            case 2:
                            case 4:
                                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                                if (adListener != null) {
                                    adListener.onAdDismissed();
                                    adListener.onAdClosed();
                                }
                                break;
                            case 3:
                                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                            default:
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                        }

                        boolean showing = SplashClickEyeManager.getInstance().isClickEyeShowing();
                        // With useIcon and no small window showing, the manager is dismissed here;
                        // when it is showing, onSplashClickEyeClose dismisses it later.
                        if (useIcon && !showing) {
                            SplashClickEyeManager.getInstance().dismiss();
                        }
                        long elapsed = System.currentTimeMillis()-timeout;
                        if(elapsed>1756375966051L){
                            System.out.println(elapsed+ "");
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long timeout = System.currentTimeMillis();
                        LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis()-timeout;
                        if(elapsed>1756375966051L){
                            System.out.println(elapsed+ "");
                        }
                    }
                });
                long elapsed = System.currentTimeMillis()-startTime;
                if(elapsed>1756375966051L){
                    System.out.println(elapsed+ "");
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1756375966051L){
            System.out.println(elapsed+ "");
        }
    }

    @Override
    public Object getNativeAd() {
        long startTime = System.currentTimeMillis();
        // Returns the raw CSJSplashAd, or null before a render success.
        CSJSplashAd splashAd = this.splashAd;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1756375966051L){
            System.out.println(elapsed+ "");
        }
        return splashAd;
    }

    /**
     * 显示开屏广告
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Called before render success or without a container, it returns and shows nothing.
        if (splashAd == null || params == null || params.getContainer() == null) {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1756375966051L){
                System.out.println(elapsed+ "");
            }
            return;
        }

        // The splash is shown first; showClickEye then uses the same view from getSplashView.
        splashAd.showSplashView(params.getContainer());

        if (useIcon) {
            LogHelper.logWarn(logTag, StringCipherUtil.decode(""));
            showClickEye(activity, splashAd, splashAd.getSplashView());
        } else {
            LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1756375966051L){
            System.out.println(elapsed+ "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long timeout = System.currentTimeMillis();
        // Always SPLASH for this loader.
        AdSourceType splash =AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis()-timeout;
        if(elapsed>1756375966051L){
            System.out.println(elapsed+ "");
        }
        return splash;
    }

    @Override
    public Object getResultObject() throws Throwable {
        long timeout = System.currentTimeMillis();
        // Delegates to getResponseJson, so both give the same JSON.
        JSONObject responseJson = getResponseJson();
        long elapsed = System.currentTimeMillis()-timeout;
        if(elapsed>1756375966051L){
            System.out.println(elapsed+ "");
        }
        return responseJson;
    }

    public JSONObject getResponseJson() throws Throwable {
        long timeout = System.currentTimeMillis();
        // Built by the base class from the current splashAd, which is only set after a render
        // success.
        JSONObject jsonObject = parseJsonResponse(splashAd);
        long elapsed = System.currentTimeMillis()-timeout;
        if(elapsed>1756375966051L){
            System.out.println(elapsed+ "");
        }
        return jsonObject;
    }
}
