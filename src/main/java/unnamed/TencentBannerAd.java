/*
 * Wraps an ad SDK's UnifiedBannerView as a bidding adapter. loadAd needs an activity, builds the
 * view with or without a bid token, sets a refresh interval from the SDK config and starts the
 * load. The SDK listener forwards only the first receive and first exposure, plus every close and
 * click, to adListener, and it reports a failed load once. showAd attaches the view to the
 * caller's container and registers destroy with ExposureHelper. Bid outcomes go to the view as win
 * or loss notifications, and getResultObject reads the ad's JSON out of the view's private fields
 * by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class TencentBannerAd extends BaseBiddingRewardAdapter {

    /**
     * Never reset, so every receive after the first in this adapter's lifetime, such as one from a
     * refresh, is only logged.
     */
    private final AtomicInteger receiveCount = new AtomicInteger(0);

    private final AtomicInteger exposureCount = new AtomicInteger(0);

    private UnifiedBannerView bannerView;

    /**
     * Set by the first onNoAD and never cleared, so the bid report, retry and error notice happen
     * at most once per adapter.
     */
    private boolean loadFailed;


    public TencentBannerAd(Context context, AntiAddictionBase requestParamsBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 delegate, AdViewConfig viewConfig, String methodFrom) {
        super(context, requestParamsBase, positionConfigItem, delegate, viewConfig, methodFrom);
    }

    // Walks the banner's private fields by reflection down to the ad's JSON data.
    public JSONObject getAdJson() throws Throwable {
        // Each hop reads one private field and returns null on a null or empty step. Errors thrown
        // by the reflection calls themselves are not caught here and propagate to the caller.
        View[] childAry = ReflectUtils.reflect(bannerView).field(StringCipherUtil.decode("")).get();
        if (null == childAry || childAry.length == 0) {
            return null;
        }

        // Only the first child view is inspected. Any others are ignored.
        View innerView = childAry[0];

        if (null == innerView) {
            return null;
        }

        Object innerView_inner = ReflectUtils.reflect(innerView).field(StringCipherUtil.decode("")).get();

        if (null == innerView_inner) {
            return null;
        }

        Object innerView_sc = ReflectUtils.reflect(innerView_inner).field(StringCipherUtil.decode("")).get();

        if (null != innerView_sc) {
            JSONObject json = ReflectUtils.reflect(innerView_sc).field(StringCipherUtil.decode("")).get();
            return json;
        }

        return null;
    }

    @Override
    public void loadAd() {
        // The view cannot be built without an activity, so a retry is scheduled and the error
        // reported. The toast appears only in debug mode.
        if (getActivity() == null) {
            String message = StringCipherUtil.decode("");
            LogHelper.logInfo(logTag, message);
            retryLoad();
            notifyLoadError(message);
            if (SdkFacade.isDebugMode()) {
                Toast.makeText(context, StringCipherUtil.decode("") + getPositionName() + " " + message, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                int receiveCount = TencentBannerAd.this.receiveCount.incrementAndGet();

                LogHelper.logInfo(logTag, StringCipherUtil.decode("") + receiveCount + StringCipherUtil.decode("") + bannerView.getECPM() + StringCipherUtil.decode("") + bannerView.getECPMLevel());

                // Only the first receive callback is forwarded.
                if (receiveCount > 1) {
                    return;
                }
                // The price is recorded before onAdLoaded fires, so the listener can already read
                // it.
                onPriceReceived(bannerView.getECPM(), bannerView.getECPMLevel());
                applyExtras(bannerView.getExtraInfo());
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                int exposureCount = TencentBannerAd.this.exposureCount.incrementAndGet();

                LogHelper.logInfo(logTag, StringCipherUtil.decode("") + exposureCount);

                // Only the first exposure callback is forwarded.
                if (exposureCount > 1) {
                    return;
                }

                if (null != adListener) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));

                if (null != adListener) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));

                if (null != adListener) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onNoAD(AdError error) {
                LogHelper.logInfo(logTag, StringCipherUtil.decode("") + error.getErrorCode());

                if (!loadFailed) {
                    sendBidReport("", 0, 3);
                    retryLoad();
                    notifyLoadError(error.getErrorCode() + StringCipherUtil.decode("") + error.getErrorMsg());
                    loadFailed = true;
                }
            }
        };

        Activity activity = getActivity();

        // A null or empty token selects the constructor without a bid token.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, codeId, unifiedBannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, codeId, unifiedBannerADListener, null, bidToken);
        }

        // A negative configured interval is clamped by max, so -5 becomes 0 and 30 stays 30. With
        // no config the refresh is set to 0.
        int refreshInterval = 0;

        if (null != SdkFacade.getConfig()) {
            refreshInterval = SdkFacade.getConfig().getSlideInterval();

            LogHelper.logInfo(logTag, StringCipherUtil.decode("") + refreshInterval);

            bannerView.setRefresh(Math.max(refreshInterval, 0));
        } else {
            bannerView.setRefresh(0);
        }

        // The load starts only after the listener and the refresh interval are in place.
        bannerView.loadAD();
    }

    @Override
    public void onBidResult(String adnCode, int biddingPrice) {
        // Before loadAd has built a view, the bid result is dropped without any notification.
        if (null != bannerView) {
            LogHelper.logDebug(logTag, StringCipherUtil.decode("") + getEcpm() + StringCipherUtil.decode("") + codeId + StringCipherUtil.decode("") + adnCode + StringCipherUtil.decode("") + biddingPrice);

            bannerView.sendLossNotification(biddingPrice, 1, adnCode);
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        LogHelper.logInfo(null, StringCipherUtil.decode(""));
        // The guard lets destroy run safely even when loadAd never built a view.
        if (null != bannerView) {
            bannerView.destroy();
        }
    }

    /**
     * Returns true whatever the load state.
     */
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The parent check stops the view from being added a second time. The view, params and
        // container must all exist, otherwise nothing happens.
        if (null != bannerView && null != params && null != params.getContainer() && null == bannerView.getParent()) {
            params.getContainer().addView(bannerView);

            // This adapter's destroy is handed to ExposureHelper as the callback it registers for
            // the container.
            ExposureHelper.register(params.getContainer(), bannerView, this::destroy);
        }
    }

    @Override
    public Object getResultObject() throws Throwable {
        return getAdJson();
    }

    @Override
    public void onBidFailed() {
        if (null != bannerView) {
            // Sends getBidPrice as the price, and only once a view exists.
            bannerView.sendWinNotification(getBidPrice());
        }
    }
}
