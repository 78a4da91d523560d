/*
 * Loads and shows a single native feed ad through the Sigmob WindNativeUnifiedAd SDK, on top of
 * BiddingAdBase. loadAd creates the SDK ad object, registers a load listener and starts the
 * request, using the bid token when bidding. On success the listener stores the first returned ad,
 * wraps it in a SigmobNativeAd set as the base class's native ad data, and tells the ad listener
 * it loaded; on failure it calls retryLoad and reports a load error. The anonymous listener
 * reaches the outer object through the static accessors. Every method except the constructor times
 * its body and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class WindFeedAd extends BiddingAdBase {
    /**
     * The SDK ad chosen in onAdLoad, null until a load succeeds. pause, resume and destroy act on
     * it only when it is set.
     */
    private WindNativeAdData nativeAdData;
    /**
     * Created anew by each loadAd call and kept so that destroy can release it.
     */
    private WindNativeUnifiedAd unifiedAd;

    public WindFeedAd(Context context, AntiAddictionBase antiAddictionBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdViewConfig adViewConfig, String extra) {
        super(context, antiAddictionBase, positionConfigItem, adListener, adViewConfig, extra);
    }

    /**
     * getAdListener, getCallbackListener and getSourceListener all return the same adListener
     * field from the base class.
     */
    public static AdListener5 getAdListener(WindFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener5 getCallbackListener(WindFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static WindNativeAdData getNativeAdData(WindFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        WindNativeAdData windNativeAdData = ad.nativeAdData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
        return windNativeAdData;
    }

    public static String getPosId(WindFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = ad.getPositionId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    public static AdListener5 getSourceListener(WindFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * notifyError and reportError both forward the message to the base class's notifyLoadError.
     */
    public static void notifyError(WindFeedAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Installs the wrapper through the base class's setNativeAdData and hands the same object back
     * to the caller.
     */
    public static NativeAdData setAdapter(WindFeedAd ad, NativeAdData nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setNativeAdData(nativeAdData);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
        return nativeAdData;
    }

    /**
     * clearAd and flushAd both only call the base class's retryLoad.
     */
    public static void clearAd(WindFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.retryLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
    }

    public static void flushAd(WindFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.retryLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static overload that stores the raw SDK object in nativeAdData. It differs from the instance
     * setNativeAdData used by setAdapter, which takes the NativeAdData wrapper.
     */
    public static WindNativeAdData setNativeAdData(WindFeedAd ad, WindNativeAdData windNativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeAdData = windNativeAdData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
        return windNativeAdData;
    }

    public static void reportError(WindFeedAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the given container unchanged.
     */
    public AdContainer adaptResult(AdContainer adContainer) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
        return adContainer;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ((SigmobNativeAd) getNativeAdData()).createMediaView(activity);
        // Runs only after the media view call returns, so an exception there means no shown report
        // is made.
        reportShown();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs first, then each SDK object is destroyed only if present, so destroy
        // before any load touches neither SDK object.
        super.destroy();
        WindNativeAdData windNativeAdData = this.nativeAdData;
        if (windNativeAdData != null) {
            windNativeAdData.destroy();
        }
        WindNativeUnifiedAd windNativeUnifiedAd = this.unifiedAd;
        if (windNativeUnifiedAd != null) {
            windNativeUnifiedAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getResultObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
        // Always null: this ad exposes no result object.
        return null;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        WindNativeAdRequest windNativeAdRequest = new WindNativeAdRequest(getPlacementId(), getUserId(), null);
        WindNativeUnifiedAd windNativeUnifiedAd = new WindNativeUnifiedAd(windNativeAdRequest);
        this.unifiedAd = windNativeUnifiedAd;
        windNativeUnifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdError(final WindAdError windAdError, final String placement) {
                String detail;
                long startTime = System.currentTimeMillis();
                if (windAdError != null) {
                    // The message joins the error code, the result of StringCipherUtil.decode and
                    // the error's toString. With no error object, the message stays empty.
                    detail = windAdError.getErrorCode() + StringCipherUtil.decode("") + windAdError.toString();
                } else {
                    detail = "";
                }
                final String errorMessage = detail;
                LogHelper.logInfo(WindFeedAd.getPosId(WindFeedAd.this), StringCipherUtil.decode("") + placement + StringCipherUtil.decode("") + errorMessage);
                // retryLoad runs before the error is reported, the same order the empty-result
                // branch uses.
                WindFeedAd.flushAd(WindFeedAd.this);
                WindFeedAd.notifyError(WindFeedAd.this, errorMessage);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoad(List<WindNativeAdData> list, String placement) {
                long startTime = System.currentTimeMillis();
                // Only the first ad is used even if the SDK returns more. A null or empty list is
                // handled as a failure.
                if (list != null && list.size() > 0) {
                    // The raw SDK ad is stored first because the SigmobNativeAd built next reads
                    // it back through getNativeAdData.
                    WindFeedAd.setNativeAdData(WindFeedAd.this, list.get(0));
                    WindFeedAd.setAdapter(WindFeedAd.this, new SigmobNativeAd(WindFeedAd.getNativeAdData(WindFeedAd.this), WindFeedAd.getCallbackListener(WindFeedAd.this)));
                    // The null check goes through getSourceListener and the call through
                    // getAdListener. Both read the same field, so onAdLoaded is skipped only when
                    // no listener is set.
                    if (WindFeedAd.getSourceListener(WindFeedAd.this) != null) {
                        WindFeedAd.getAdListener(WindFeedAd.this).onAdLoaded();
                    }
                } else {
                    WindFeedAd.clearAd(WindFeedAd.this);
                    WindFeedAd.reportError(WindFeedAd.this, StringCipherUtil.decode(""));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // The token-based load is used only when bidding and the token is non-empty. A bidding ad
        // without a token falls back to the plain request.
        if (isBidding() && !TextUtils.isEmpty(this.bidToken)) {
            this.unifiedAd.loadAd(this.bidToken, 1);
        } else {
            this.unifiedAd.loadAd(1);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Pauses the loaded ad's video; before a successful load nativeAdData is null and nothing
     * happens.
     */
    public void pause() {
        long currentTimeMillis = System.currentTimeMillis();
        WindNativeAdData windNativeAdData = this.nativeAdData;
        if (windNativeAdData != null) {
            windNativeAdData.pauseVideo();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports FEED, whatever was loaded.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    /**
     * Mirror of pause: resumes the video only when an ad has been stored.
     */
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        WindNativeAdData windNativeAdData = this.nativeAdData;
        if (windNativeAdData != null) {
            windNativeAdData.resumeVideo();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }
    }
}
