/*
 * Wraps a splash ad from the com.qq.e SDK for a bidding flow. loadAd builds the SDK object, with
 * or without a bid token, and fetches it without displaying. The anonymous listener forwards SDK
 * events to adListener and records price and extras. showAd later places the ad into the
 * configured container if both the container and the activity are usable. Bid outcomes go back to
 * the SDK through onBidResult and onBidFailed, and the loaded flag decides how a later no-ad
 * callback is reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Fetches a {@link SplashAD} first and shows it later in the configured container.
 * Every method measures its own run time and prints it only past a threshold that is never reached in practice.
 */
public class SplashAdWrapper extends BaseBiddingRewardAdapter {

    /**
     * Created in loadAd and null before it; showSplashAd calls it with no null check, so loadAd
     * must run first.
     */
    private SplashAD splashAd;
    /**
     * Set only by onADLoaded and never cleared; onNoAD uses it to tell a failure after a
     * successful fetch from a failed fetch.
     */
    private boolean loaded;
    /**
     * Lets the near-end tick reach adListener at most once per wrapper, since nothing resets it.
     */
    private boolean tickHandled;

    public SplashAdWrapper(final Context context, final AntiAddictionBase ad, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 adListener, AdViewConfig adViewConfig, String sequence) {
        super(context, ad, positionConfig, adListener, adViewConfig, sequence);
    }

    /**
     * Shows the ad only when params and its container exist, the container is attached to a
     * window, and the activity is non-null and not finishing; for example, a detached container
     * gives adReady false and takes the error path.
     */
    private void showSplashAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean validContainerView = params != null && params.getContainer() != null;
        boolean validActivityRef = activity != null && !activity.isFinishing();
        // The && chain evaluates left to right, so getContainer() is called again only after
        // validContainerView has ruled out nulls.
        final boolean adReady = validContainerView && params.getContainer().isAttachedToWindow() && validActivityRef;
        LogHelper.logInfo(logTag, StringCipherUtil.encode("") + adReady);
        if (adReady) {
            splashAd.showAd(params.getContainer());
        } else {
            LogHelper.logError(null, StringCipherUtil.encode(""));
            // On the failure path the listener gets code -500 and the same problem is also
            // reported as a failure.
            notifyError(-500, StringCipherUtil.encode(""));
            reportFailure(null, StringCipherUtil.encode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Each callback logs and, when adListener is non-null, forwards the event; exposure is
        // only logged.
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375970161L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375970161L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375970161L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                // Price and extras are recorded before adListener.onAdLoaded, so code reacting to
                // that call already sees them.
                onPriceReceived(splashAd.getECPM(), splashAd.getECPMLevel());
                loaded = true;
                applyExtras(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375970161L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375970161L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADTick(long millisUtilFinished) {
                long startTime = System.currentTimeMillis();
                // Example: ticks arrive with 3000, 2000, 1000 and 850 ms left; only 850 is within
                // the 900 ms bound, so it fires onAdTick and sets the flag, and any later tick is
                // ignored.
                if (millisUtilFinished <= 900L && adListener != null && !tickHandled) {
                    LogHelper.logInfo(logTag, StringCipherUtil.encode("") + millisUtilFinished);
                    adListener.onAdTick();
                    tickHandled = true;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375970161L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                // A null error falls back to code 500 and an empty message.
                int adErrorCode = error != null ? error.getErrorCode() : 500;
                String errorMessage = error != null ? error.getErrorMsg() : "";
                LogHelper.logError(logTag, StringCipherUtil.encode("") + adErrorCode + StringCipherUtil.encode("") + errorMessage);
                // After a successful fetch the failure is treated as a display error. Otherwise it
                // counts as a failed load: a bid report is sent with 0 and 3, the load error is
                // raised, and another load attempt is started.
                if (loaded) {
                    notifyError(adErrorCode, errorMessage);
                    reportFailure(null, adErrorCode + StringCipherUtil.encode("") + errorMessage);
                } else {
                    sendBidReport("", 0, 3);
                    notifyLoadError(adErrorCode + StringCipherUtil.encode("") + errorMessage);
                    retryLoad();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375970161L) {
                    System.out.println(elapsed + "");
                }
            }

        };
        // TextUtils.isEmpty treats null and "" alike, so either one yields an ordinary request,
        // while a non-empty bidToken goes to the bidding constructor; both pass 5000 as the SDK's
        // fetch delay in milliseconds.
        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, codeId, splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, codeId, splashADListener, 5000, bidToken);

        }
        // Fetches without showing; display happens only when showSplashAd passes the container to
        // showAd.
        splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always true, whatever the load or show state.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
        return true;
    }


    @Override
    public void onBidResult(String ritId, int eCpmPrice) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + params.getContainer() + StringCipherUtil.encode("") + getSessionId() + StringCipherUtil.encode("") + ritId + StringCipherUtil.encode("") + eCpmPrice);
            // Reports the lost bid to the SDK
            splashAd.sendLossNotification(eCpmPrice, 1, ritId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Constant true, independent of load or show state.
     */
    public boolean isClickable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        showSplashAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getResultObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObj = buildReportJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
        return jsonObj;
    }

    @Override
    public void onBidFailed() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(getBidPrice());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Passes the current splashAd, which is null before loadAd, to parseResponse and returns the
     * resulting JSON as is.
     */
    public JSONObject buildReportJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject reportJson = parseResponse(splashAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
        return reportJson;
    }
}
