/*
 * Adapts a splash ad from the Sigmob SDK to the BiddingAdBase contract. loadAd builds a request
 * whose fetch delay comes from timeout, registers a listener that forwards load, show, click and
 * close events to adListener, and then starts a bid-token or plain load. showAd hands showIfReady
 * to handleResult, which displays the ad once the SDK reports it ready. destroy releases the SDK
 * object and clears splashAd, so a later show reports an unknown error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SigmobSplashAdapter extends BiddingAdBase {

    /**
     * Null before loadAd and after destroy; showIfReady treats null as an error case.
     */
    private WindSplashAD splashAd;

    public SigmobSplashAdapter(final Context context, final AntiAddictionBase adParams,
                               final PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener5 adListener,
                               final AdViewConfig configs, final String mappingJson) {
        super(context, adParams, positionConfigItem, adListener, configs, mappingJson);
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(context, getPlacementId(),
                null);
        windSplashAdRequest.setDisableAutoHideAd(false);
        // Integer division truncates timeout from milliseconds to seconds: 3500 gives 3, and
        // anything under 1000 gives 0.
        windSplashAdRequest.setFetchDelay((int) (timeout / 1000L)); //开屏超时时间（秒）
        // Each loadAd call builds a new SDK object and listener, and the field then refers to the
        // newest one.
        splashAd = new WindSplashAD(windSplashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                //广告请求成功
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                // adListener may be null, so each forwarded event is guarded.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
                // Stays the default text when the SDK passes no error object.
                String loadFailMsg = StringCipherUtil.encode("");
                if (windAdError != null) {
                    // Message is the error code, then a separator, then the error's own string
                    // form.
                    loadFailMsg =
                            windAdError.getErrorCode() + StringCipherUtil.encode("") + windAdError.toString();
                }
                //广告请求失败
                LogHelper.logInfo(logTag,
                        StringCipherUtil.encode("") + loadFailMsg);
                // A retry is requested before the failure is reported upward.
                retryLoad();
                notifyLoadError(loadFailMsg);
            }

            @Override
            public void onSplashAdShow(String placementId) {
                //广告展示
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                //广告展示失败
            }

            @Override
            public void onSplashAdClick(String placementId) {
                //广告被点击
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onSplashAdSkip(String placementId) {
                //广告跳过
            }

            @Override
            public void onSplashAdClose(String placementId) {
                //广告关闭
                LogHelper.logInfo(logTag,
                        StringCipherUtil.encode(""));
                if (adListener != null) {
                    // Close is reported as two events, dismissed first and then closed.
                    adListener.onAdDismissed();
                    adListener.onAdClosed();
                }
            }
        });

        // The bid token is used only when bidding and the token is non-empty; otherwise a normal
        // load runs.
        if (isBidding() && !TextUtils.isEmpty(bidToken)) {
            splashAd.loadAd(bidToken);
        } else {
            splashAd.loadAd();
        }

    }

    @Override
    public void destroy() {
        // The base class is torn down before the SDK ad is destroyed.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;

    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(final Activity activity) {
        // handleResult receives showIfReady as a callback and acts on its boolean result.
        handleResult(this::showIfReady);
    }

    /**
     * Returns true once the call is handled (shown, or the missing ad reported), and false when an
     * ad exists but is not yet ready.
     */
    private boolean showIfReady() {
        if (splashAd != null) {
            if (splashAd.isReady()) {
                splashAd.show(SdkFacade.getTopActivity());
                return true;
            }
            return false;
        }
        notifyUnknownError();
        return true;
    }

    @Override
    public Object getResultObject() throws Throwable {
        return null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
