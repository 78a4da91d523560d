/*
 * Adapts a Wind SDK reward-video ad to the bidding ad base class. loadAd builds a callback
 * listener and a WindRewardVideoAd from the placement id, user id and extra info, then loads with
 * the bid token in bidding mode or without it otherwise. The SDK callbacks read the inherited
 * adListener and logTag, or call the inherited report methods, through static one-line accessors,
 * and forward load, show, click, reward, finish and close events to adListener when it is set.
 * showAd(Activity) hands the private readiness check and show to handleResult, and destroy
 * releases the SDK ad. Apart from the constructor, each method times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoAdSource extends BiddingAdBase {

    /**
     * Created anew on every loadAd call and set to null by destroy; the private showAd treats null
     * as an unknown error.
     */
    private WindRewardVideoAd rewardVideoAd;

    /**
     * Built in loadAd, attached before loading and attached again right before show, so both load
     * and playback callbacks reach this instance.
     */
    private  WindRewardVideoAdListener rewardListener;

    public RewardVideoAdSource(Context context, AntiAddictionBase antiAddiction, PositionConfigBean.PositionConfigItem positionConfig,
                               AdListener5 listener, AdViewConfig adViewConfig, String key) {
        super(context, antiAddiction, positionConfig, listener, adViewConfig, key);
    }

    /**
     * Returns the inherited adListener; the close callback uses it for onAdClosed after
     * closeListenerToCheck has tested it for null.
     */
    public static AdListener5 closeListener(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        // The elapsed time covers one field read, so a typical 0 ms fails the > test and nothing
        // prints; the returned value never depends on this branch.
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    /**
     * Returns adListener for the load-success callback, which calls onAdLoaded on it after
     * loadListenerToCheck found it non-null.
     */
    public static AdListener5 loadListener(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    /**
     * Returns the inherited logTag used when the SDK reports a load error.
     */
    public static String loadErrorLogTag(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdSource.logTag;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return tag;
    }

    /**
     * Returns logTag for the preload-success log line; that callback only logs.
     */
    public static String preLoadSuccessLogTag(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdSource.logTag;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return tag;
    }

    /**
     * Returns logTag for the play-start log line.
     */
    public static String playStartLogTag(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdSource.logTag;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return tag;
    }

    /**
     * Calls the inherited retryLoad; the load-error callback runs it before doReportLoadError, so
     * the retry step always comes before the error notification.
     */
    public static void doMarkLoadFailure(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        rewardVideoAdSource.retryLoad();
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * Returns adListener for the onAdShowed call made when playback starts.
     */
    public static AdListener5 playStartListener(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    /**
     * Passes the composed SDK error message to the inherited notifyLoadError.
     */
    public static void doReportLoadError(RewardVideoAdSource rewardVideoAdSource, String message) {
        long start = System.currentTimeMillis();
        rewardVideoAdSource.notifyLoadError(message);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * Records a play failure through reportFailure with a null first argument and the composed
     * message; the play-error callback then notifies the listener separately.
     */
    public static void doRecordShowError(RewardVideoAdSource rewardVideoAdSource, String message) {
        long start = System.currentTimeMillis();
        rewardVideoAdSource.reportFailure(null, message);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * Returns logTag for the load-success log line.
     */
    public static String loadSuccessLogTag(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdSource.logTag;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return tag;
    }

    /**
     * Returns the same adListener as loadListener; the load-success callback uses this one only
     * for the null test.
     */
    public static AdListener5 loadListenerToCheck(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    // Shows the loaded ad; returns false only when the ad exists but is not ready yet.
    private boolean showAd() {
        long start = System.currentTimeMillis();
        // A null ad means loadAd has not run since construction or destroy cleared it; that case
        // goes to notifyUnknownError below and still returns true.
        if (this.rewardVideoAd != null) {
            if (this.rewardVideoAd.isReady()) {
                try {
                    // Reattaches the listener immediately before show, so playback callbacks go to
                    // rewardListener.
                    this.rewardVideoAd.setWindRewardVideoAdListener(this.rewardListener);
                    this.rewardVideoAd.show(new HashMap<>());
                } catch (Exception e) {
                    reportFailure(null, StringCipherUtil.encode("") + e.getMessage());
                    notifyListener(-500, e.getMessage());
                }
                long currentTimeMillis = System.currentTimeMillis() - start;
                if (currentTimeMillis <= 1756375970239L) {
                    return true;
                }
                System.out.println(currentTimeMillis + "");
                return true;
            }
            // The ad exists but is not ready: this is the only path that returns false, and
            // nothing is reported here.
            long currentTimeMillis2 = System.currentTimeMillis() - start;
            if (currentTimeMillis2 <= 1756375970239L) {
                return false;
            }
            System.out.println(currentTimeMillis2 + "");
            return false;
        }
        // Reports the missing ad, then returns true just as a completed show does.
        notifyUnknownError();
        long currentTimeMillis3 = System.currentTimeMillis() - start;
        if (currentTimeMillis3 <= 1756375970239L) {
            return true;
        }
        System.out.println(currentTimeMillis3 + "");
        return true;
    }

    /**
     * Returns the same adListener as playStartListener; the play-start callback uses this one only
     * for the null test.
     */
    public static AdListener5 playStartListenerToCheck(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    /**
     * Returns logTag for the preload-failure log line; that callback only logs and triggers no
     * retry.
     */
    public static String preLoadFailLogTag(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdSource.logTag;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return tag;
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String clickedLogTag(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdSource.logTag;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return tag;
    }

    /**
     * Returns logTag for the play-error log line.
     */
    public static String playErrorLogTag(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdSource.logTag;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return tag;
    }

    /**
     * Returns logTag for the play-end log line.
     */
    public static String playEndLogTag(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdSource.logTag;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return tag;
    }

    /**
     * Returns adListener for the onAdClicked call.
     */
    public static AdListener5 clickListener(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    /**
     * Returns adListener for the onRewardFinish call that the close callback makes before
     * onAdClosed.
     */
    public static AdListener5 closeRewardListener(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    /**
     * Returns adListener for the onVideoFinish call made when playback ends.
     */
    public static AdListener5 playEndListener(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    /**
     * Returns the same adListener that the close callback tests once for null before making both
     * of its calls.
     */
    public static AdListener5 closeListenerToCheck(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    /**
     * Returns adListener for the onRewarded call.
     */
    public static AdListener5 rewardedListener(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    /**
     * Returns the same adListener as clickListener; the click callback uses this one only for the
     * null test.
     */
    public static AdListener5 clickListenerToCheck(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    /**
     * Returns logTag for the reward log line, which also records the computed reward flag.
     */
    public static String rewardedLogTag(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdSource.logTag;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return tag;
    }

    /**
     * Returns the same adListener as rewardedListener, used only for the null test before
     * onRewarded.
     */
    public static AdListener5 rewardedListenerToCheck(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    /**
     * Returns the same adListener as playEndListener, used only for the null test before
     * onVideoFinish.
     */
    public static AdListener5 playEndListenerToCheck(RewardVideoAdSource rewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener5 listener = rewardVideoAdSource.adListener;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return listener;
    }

    @Override
    public void onBiddingSuccess(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Delegates entirely to the base class; only timing is added here.
        super.onBiddingSuccess(adLoader);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // Each load gets a fresh listener. Every callback reads adListener through the static
        // accessors and skips forwarding when it is null.
        rewardListener = new WindRewardVideoAdListener() { 
            @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
            public void onRewardAdClicked(String placementId) {
                long start = System.currentTimeMillis();
                // Logs under the click tag first, then forwards onAdClicked only when a listener
                // is set.
                LogHelper.logInfo(RewardVideoAdSource.clickedLogTag(RewardVideoAdSource.this), StringCipherUtil.encode(""));
                if (RewardVideoAdSource.clickListenerToCheck(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.clickListener(RewardVideoAdSource.this).onAdClicked();
                }
                long currentTimeMillis = System.currentTimeMillis() - start;
                if (currentTimeMillis > 1756375970239L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
            public void onRewardAdClosed(String placementId) {
                long start = System.currentTimeMillis();
                // One null test guards two calls in order: onRewardFinish, then onAdClosed, both
                // on the same adListener.
                if (RewardVideoAdSource.closeListenerToCheck(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.closeRewardListener(RewardVideoAdSource.this).onRewardFinish();
                    RewardVideoAdSource.closeListener(RewardVideoAdSource.this).onAdClosed();
                }
                long currentTimeMillis = System.currentTimeMillis() - start;
                if (currentTimeMillis > 1756375970239L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
            public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
                long start = System.currentTimeMillis();
                // The message starts as an encoded constant; with a non-null error it becomes the
                // numeric error code, another encoded piece and the error's toString, joined in
                // that order.
                String message = StringCipherUtil.encode("");
                if (windAdError != null) {
                    message = windAdError.getErrorCode() + StringCipherUtil.encode("") + windAdError.toString();
                }
                LogHelper.logInfo(RewardVideoAdSource.loadErrorLogTag(RewardVideoAdSource.this), StringCipherUtil.encode("") + message);
                // The retry step runs before the load error is reported, and neither call depends
                // on adListener being set.
                RewardVideoAdSource.doMarkLoadFailure(RewardVideoAdSource.this);
                RewardVideoAdSource.doReportLoadError(RewardVideoAdSource.this, message);
                long currentTimeMillis = System.currentTimeMillis() - start;
                if (currentTimeMillis > 1756375970239L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
            public void onRewardAdLoadSuccess(String placementId) {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(RewardVideoAdSource.loadSuccessLogTag(RewardVideoAdSource.this), StringCipherUtil.encode(""));
                // onAdLoaded goes out only when adListener is set; the log line is written either
                // way.
                if (RewardVideoAdSource.loadListenerToCheck(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.loadListener(RewardVideoAdSource.this).onAdLoaded();
                }
                long currentTimeMillis = System.currentTimeMillis() - start;
                if (currentTimeMillis > 1756375970239L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
            public void onRewardAdPlayEnd(String placementId) {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(RewardVideoAdSource.playEndLogTag(RewardVideoAdSource.this), StringCipherUtil.encode(""));
                // onVideoFinish goes out only when adListener is set.
                if (RewardVideoAdSource.playEndListenerToCheck(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.playEndListener(RewardVideoAdSource.this).onVideoFinish();
                }
                long currentTimeMillis = System.currentTimeMillis() - start;
                if (currentTimeMillis > 1756375970239L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
            public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
                long start = System.currentTimeMillis();
                // Both strings start as encoded constants. With a null error, errorCode falls back
                // to -500 and errorText keeps its constant, so the listener is notified with -500.
                String message = StringCipherUtil.encode("");
                String errorText = StringCipherUtil.encode("");
                int errorCode;
                if (windAdError != null) {
                    errorCode = windAdError.getErrorCode();
                    errorText = windAdError.toString();
                    message = errorCode + StringCipherUtil.encode("") + errorText;
                } else {
                    errorCode = -500;
                }
                LogHelper.logInfo(RewardVideoAdSource.playErrorLogTag(RewardVideoAdSource.this), StringCipherUtil.encode("") + message);
                // The combined message goes to reportFailure, but notifyListener receives the code
                // and the bare error text, not the combined message.
                RewardVideoAdSource.doRecordShowError(RewardVideoAdSource.this, message);
                RewardVideoAdSource.this.notifyListener(errorCode, errorText);
                long currentTimeMillis = System.currentTimeMillis() - start;
                if (currentTimeMillis > 1756375970239L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
            public void onRewardAdPlayStart(String placementId) {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(RewardVideoAdSource.playStartLogTag(RewardVideoAdSource.this), StringCipherUtil.encode(""));
                if (RewardVideoAdSource.playStartListenerToCheck(RewardVideoAdSource.this) != null) {
                    // onAdShowed is triggered when the SDK reports that playback has started, not
                    // when show is called.
                    RewardVideoAdSource.playStartListener(RewardVideoAdSource.this).onAdShowed();
                }
                long currentTimeMillis = System.currentTimeMillis() - start;
                if (currentTimeMillis > 1756375970239L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
            public void onRewardAdPreLoadFail(String placementId) {
                long start = System.currentTimeMillis();
                // Preload failure is only logged: no retry, no listener call.
                LogHelper.logInfo(RewardVideoAdSource.preLoadFailLogTag(RewardVideoAdSource.this), StringCipherUtil.encode(""));
                long currentTimeMillis = System.currentTimeMillis() - start;
                if (currentTimeMillis > 1756375970239L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
            public void onRewardAdPreLoadSuccess(String placementId) {
                long start = System.currentTimeMillis();
                // Preload success is only logged; onAdLoaded comes from the load-success callback
                // instead.
                LogHelper.logInfo(RewardVideoAdSource.preLoadSuccessLogTag(RewardVideoAdSource.this), StringCipherUtil.encode(""));
                long currentTimeMillis = System.currentTimeMillis() - start;
                if (currentTimeMillis > 1756375970239L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                long start = System.currentTimeMillis();
                // A null info gives false, so onRewarded fires only when the SDK reports isReward
                // true and a listener is set; the flag is logged in every case.
                boolean rewarded = windRewardInfo != null && windRewardInfo.isReward();
                LogHelper.logInfo(RewardVideoAdSource.rewardedLogTag(RewardVideoAdSource.this), StringCipherUtil.encode("") + rewarded);
                if (RewardVideoAdSource.rewardedListenerToCheck(RewardVideoAdSource.this) != null && rewarded) {
                    RewardVideoAdSource.rewardedListener(RewardVideoAdSource.this).onRewarded();
                }
                long currentTimeMillis = System.currentTimeMillis() - start;
                if (currentTimeMillis > 1756375970239L) {
                    System.out.println(currentTimeMillis + "");
                }
            }
        };
        // Extra info is built with the argument true and parsed by fastjson into a HashMap for the
        // request; the anonymous TypeReference keeps the generic map type at runtime.
        WindRewardAdRequest windRewardAdRequest = new WindRewardAdRequest(getPlacementId(), getUserId(), JSON.parseObject(buildExtraInfo(true), new TypeReference<HashMap<String, Object>>() {
        }));
        this.rewardVideoAd = new WindRewardVideoAd(windRewardAdRequest);
        // The listener is attached before loadAd, so load callbacks reach this instance.
        this.rewardVideoAd.setWindRewardVideoAdListener(this.rewardListener);
        // The bid-token load is used only in bidding mode with a non-empty token; a null or empty
        // token falls back to a plain load even in bidding mode.
        if (isBiddingMode() && !TextUtils.isEmpty(bidToken)) {
            this.rewardVideoAd.loadAd(bidToken);
        } else {
            this.rewardVideoAd.loadAd();
        }
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Base cleanup runs first. The SDK ad is then destroyed and the reference cleared, so a
        // later showAd reports an unknown error until loadAd runs again.
        super.destroy();
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd.destroy();
        }
        this.rewardVideoAd = null;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // A fixed value: this source always reports REWARD_VIDEO.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        return adSourceType;
    }

    @Override
    public Object getResultObject() throws Throwable {
        long start = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        // Always returns null; this source exposes no result object.
        return null;
    }

    public boolean isReady2() {
        long start = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
        // Returns true without consulting rewardVideoAd; actual readiness is checked only inside
        // the private showAd.
        return true;
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Delegates entirely to the base class; only timing is added here.
        super.onBiddingFail(adLoader);
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // handleResult receives the private showAd as a lambda, so the readiness check and show
        // run whenever handleResult invokes it; the lambda yields false only for an ad that exists
        // but is not ready.
        handleResult(() -> showAd());
        long currentTimeMillis = System.currentTimeMillis() - start;
        if (currentTimeMillis > 1756375970239L) {
            System.out.println(currentTimeMillis + "");
        }
    }
}
