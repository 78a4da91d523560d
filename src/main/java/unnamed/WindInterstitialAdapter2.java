/*
 * Adapts Sigmob's new-interstitial SDK to the BiddingAdBase contract. loadAd builds a request,
 * attaches the one shared listener and starts a load. The SDK then answers through that listener,
 * which forwards load, show, click and close events to adListener, or routes failures to
 * notifyLoadError, reportFailure and notifyListener. showAd needs a prior loadAd, because an
 * absent ad object is reported as an unknown error. destroy releases the SDK ad and clears the
 * field, so a later show takes that same unknown-error path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Sigmob 插屏
 */
public class WindInterstitialAdapter2 extends BiddingAdBase {

    /**
     * One listener instance serves every load and is attached again before each show, so all SDK
     * callbacks reach this adapter's adListener and failure helpers. The preload success and
     * preload failure callbacks only log.
     */
    private final WindNewInterstitialAdListener interstitialListener = new WindNewInterstitialAdListener() {
        @Override
        public void onInterstitialAdLoadSuccess(String s) {
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            // adListener may be null, and every callback checks it first; with no listener the
            // event is only logged.
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMills > 1756375970239L) {
                System.out.println(currentTimeMills + "");
            }
        }

        @Override
        public void onInterstitialAdPreLoadSuccess(String placementId) {
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMills > 1756375970239L) {
                System.out.println(currentTimeMills + "");
            }
        }

        @Override
        public void onInterstitialAdPreLoadFail(String placementId) {
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMills > 1756375970239L) {
                System.out.println(currentTimeMills + "");
            }
        }

        @Override
        public void onInterstitialAdLoadError(WindAdError error, String placementId) {
            long currentTimeMillis = System.currentTimeMillis();
            // retryLoad runs first, and the failure is then passed on through notifyLoadError with
            // the built message.
            retryLoad();
            String errorMes = StringCipherUtil.encode("");
            if (error != null) {
                // When the SDK supplies an error, the message joins its numeric code, a separator
                // and its toString text. With a null error it keeps the default text set just
                // above.
                errorMes = error.getErrorCode() + StringCipherUtil.encode("") + error.toString();
            }
            LogHelper.logInfo(logTag, StringCipherUtil.encode("") + errorMes);
            notifyLoadError(errorMes);
            long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMills > 1756375970239L) {
                System.out.println(currentTimeMills + "");
            }
        }

        @Override
        public void onInterstitialAdClicked(String placementId) {
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            if (adListener != null) {
                adListener.onAdClicked();
            }
            long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMills > 1756375970239L) {
                System.out.println(currentTimeMills + "");
            }
        }

        @Override
        public void onInterstitialAdShow(String placementId) {
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            if (adListener != null) {
                adListener.onAdShowed();
            }
            long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMills > 1756375970239L) {
                System.out.println(currentTimeMills + "");
            }
        }

        @Override
        public void onInterstitialAdClosed(String placementId) {
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            // onVideoFinish is sent before onAdClosed, so listeners treat a close as finished
            // playback as well.
            if (adListener != null) {
                adListener.onVideoFinish();
                adListener.onAdClosed();
            }
            long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMills > 1756375970239L) {
                System.out.println(currentTimeMills + "");
            }
        }

        @Override
        public void onInterstitialAdShowError(WindAdError error, String placementId) {
            long currentTimeMillis = System.currentTimeMillis();
            String errorMsg = StringCipherUtil.encode("");
            // -500 is the fallback code when the SDK passes no error object; the exception path in
            // the private showAd uses the same code.
            int errorCode = -500;
            String errorDesc = errorMsg;
            if (error != null) {
                errorDesc = error.toString();
                errorCode = error.getErrorCode();
                errorMsg = errorCode + StringCipherUtil.encode("") + errorDesc;
            }
            LogHelper.logInfo(logTag, StringCipherUtil.encode("") + errorMsg);
            // reportFailure gets the combined code-and-text message, while notifyListener gets the
            // code and the bare description as separate arguments.
            reportFailure(null, errorMsg);
            notifyListener(errorCode, errorDesc);
            long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMills > 1756375970239L) {
                System.out.println(currentTimeMills + "");
            }
        }
    };
    /**
     * Assigned in loadAd and set to null in destroy. A null value means no load has happened yet
     * or the ad was destroyed, and the private showAd reports that as an unknown error.
     */
    private WindNewInterstitialAd interstitialAd;

    public WindInterstitialAdapter2(Context context, AntiAddictionBase requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdViewConfig mAdConfig, String platId) {
        super(context, requestParams, positionConfigItem, listener, mAdConfig, platId);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is built from getPlacementId and getUserId. Each call to loadAd creates a
        // new ad object and replaces the field.
        WindNewInterstitialAdRequest adRequest = new WindNewInterstitialAdRequest(getPlacementId(), getUserId(), null);
        interstitialAd = new WindNewInterstitialAd(adRequest);
        interstitialAd.setWindNewInterstitialAdListener(interstitialListener);
        // The bid-token load is used only when server bidding is on and bidToken is neither null
        // nor empty. Client bidding, or server bidding without a token, falls back to the plain
        // load.
        if (isServerBidding() && !TextUtils.isEmpty(bidToken)) {
            interstitialAd.loadAd(bidToken);
        } else {
            interstitialAd.loadAd();
        }
        long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMills > 1756375970239L) {
            System.out.println(currentTimeMills + "");
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is destroyed and the field cleared.
        // Any later show attempt then goes down the unknown-error branch.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
        long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMills > 1756375970239L) {
            System.out.println(currentTimeMills + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the private no-argument showAd to handleResult as a method reference, so
        // handleResult receives its boolean result; the Activity argument is not used here.
        handleResult(this::showAd);
        long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMills > 1756375970239L) {
            System.out.println(currentTimeMills + "");
        }
    }

    /**
     * Returns false only when the ad exists but is not ready yet.
     */
    private boolean showAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            if (interstitialAd.isReady()) {
                try {
                    // The shared listener is attached again immediately before show, so the show,
                    // click, close and show-error callbacks for this ad reach this adapter.
                    interstitialAd.setWindNewInterstitialAdListener(interstitialListener);
                    interstitialAd.show(new HashMap<>());
                } catch (Exception e) {
                    reportFailure(null, StringCipherUtil.encode("") + e.getMessage());
                    notifyListener(-500, e.getMessage());
                }
                long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMills > 1756375970239L) {
                    System.out.println(currentTimeMills + "");
                }
                return true;
            }
            long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMills > 1756375970239L) {
                System.out.println(currentTimeMills + "");
            }
            return false;
        } else {
            // A missing ad object is reported through notifyUnknownError and returns true. This
            // differs from the not-ready case, which returns false and reports nothing.
            notifyUnknownError();
            long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMills > 1756375970239L) {
                System.out.println(currentTimeMills + "");
            }
            return true;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This source is classified as an INTERACTION ad type.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMills > 1756375970239L) {
            System.out.println(currentTimeMills + "");
        }
        return adSourceType;
    }

    @Override
    public Object getResultObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMills > 1756375970239L) {
            System.out.println(currentTimeMills + "");
        }
        // This adapter exposes no result object, so null is returned.
        return null;
    }

    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMills = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMills > 1756375970239L) {
            System.out.println(currentTimeMills + "");
        }
        // Returns true whether or not an ad has been loaded or is ready.
        return true;
    }
}
