/*
 * Loads and shows one rewarded video ad through the SDK's RewardVideoAd as a BiddingAdLoader.
 * loadAd builds the ad object with an inline callback, applies app, user and request settings, and
 * starts the load; showAd, getAd and getRawAd then work on the object loadAd stored, so loadAd
 * must run first. Each SDK callback logs under the inherited logTag, and most forward the event to
 * the inherited adListener through static accessors that only read a field or call an inherited
 * method. A loaded ad passes its price data to updatePrice first, and a failed load or video
 * download reports the error and then releases.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdWrapper2 extends BiddingAdLoader {

    /**
     * Set only in loadAd and read by showAd, getAd, getRawAd and the onAdLoaded callback; it stays
     * null until loadAd runs, and a second loadAd replaces it with a new object.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Hands every argument unchanged to BiddingAdLoader; no SDK object exists until loadAd is
     * called.
     */
    public RewardVideoAdWrapper2(Context context, AntiAddictionBase antiAddictionBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdViewConfig adViewConfig, String str) {
        super(context, antiAddictionBase, positionConfigItem, adListener, adViewConfig, str);
    }

    @Override
    public void loadAd() {
        // Every method times itself; the threshold is never reached, so nothing is printed in practice.
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is built inline so each callback can reach this wrapper through
        // RewardVideoAdWrapper2.this and the static accessors below; the object is stored in the
        // field before any of its settings are applied.
        this.rewardVideoAd = new RewardVideoAd(this.context, getAdId(), new RewardVideoAd.RewardVideoAdListener() {

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // A successful video download is only logged; no listener method is called for it.
                LogHelper.logInfo(RewardVideoAdWrapper2.getDownloadSuccessTag(RewardVideoAdWrapper2.this), StringCipherUtil.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375965895L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(RewardVideoAdWrapper2.getPlayCompletionTag(RewardVideoAdWrapper2.this), StringCipherUtil.decode(""));
                // getPlayListener and getCompletionListener both return the same adListener field,
                // so this is a plain null check on adListener that guards the onVideoFinish call.
                if (RewardVideoAdWrapper2.getPlayListener(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getCompletionListener(RewardVideoAdWrapper2.this).onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375965895L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdClose(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(RewardVideoAdWrapper2.getCloseLogTag(RewardVideoAdWrapper2.this), StringCipherUtil.decode(""));
                // The float argument is ignored; when adListener is present, a close produces two
                // calls on it in a fixed order, onAdDismissed first and then onAdClosed.
                if (RewardVideoAdWrapper2.getCloseCheckListener(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getCloseDelegate(RewardVideoAdWrapper2.this).onAdDismissed();
                    RewardVideoAdWrapper2.getClosedListener(RewardVideoAdWrapper2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375965895L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdFailed(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's message is appended to a decoded prefix only for the log line; the raw
                // message goes unchanged to notifyLoadError.
                LogHelper.logError(RewardVideoAdWrapper2.getAdFailTag(RewardVideoAdWrapper2.this), StringCipherUtil.decode("") + str);
                RewardVideoAdWrapper2.applyFailMessage(RewardVideoAdWrapper2.this, str);
                // Release runs only after notifyLoadError has returned, so the error is reported
                // before the wrapper releases; adListener is not null-checked on this path because
                // the listener is not called here directly.
                RewardVideoAdWrapper2.releaseAdInternal(RewardVideoAdWrapper2.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375965895L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(RewardVideoAdWrapper2.getAdShowTag(RewardVideoAdWrapper2.this), StringCipherUtil.decode(""));
                // The eCPM price and level are read from the stored SDK object and passed to
                // updatePrice before onAdLoaded is called, so a listener that reacts to the load
                // already sees the updated price.
                RewardVideoAdWrapper2.this.updatePrice(RewardVideoAdWrapper2.getRewardVideoAd(RewardVideoAdWrapper2.this).getPECPM(), RewardVideoAdWrapper2.getRewardVideoAd(RewardVideoAdWrapper2.this).getECPMLevel());
                if (RewardVideoAdWrapper2.getLoadedCheckListener(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getLoadedListener(RewardVideoAdWrapper2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375965895L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(RewardVideoAdWrapper2.getPlayTag(RewardVideoAdWrapper2.this), StringCipherUtil.decode(""));
                // onAdShowed reaches the listener only when adListener is non-null; otherwise the
                // show is just logged.
                if (RewardVideoAdWrapper2.getShowListener(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getShowCallback(RewardVideoAdWrapper2.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375965895L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdSkip(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(RewardVideoAdWrapper2.getSkipTag(RewardVideoAdWrapper2.this), StringCipherUtil.decode(""));
                if (RewardVideoAdWrapper2.getSkipCheckListener(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getSkipListener(RewardVideoAdWrapper2.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375965895L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A failed video download is treated as a load failure: it is logged as an error,
                // a fixed decoded text stands in for a message because the SDK passes none, and
                // then the ad is released, in the same order as onAdFailed.
                LogHelper.logError(RewardVideoAdWrapper2.getVideoDownloadFailTag(RewardVideoAdWrapper2.this), StringCipherUtil.decode(""));
                RewardVideoAdWrapper2.applyErrorText(RewardVideoAdWrapper2.this, StringCipherUtil.decode(""));
                RewardVideoAdWrapper2.releaseAdAfterFailure(RewardVideoAdWrapper2.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375965895L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(RewardVideoAdWrapper2.getAdClickTag(RewardVideoAdWrapper2.this), StringCipherUtil.decode(""));
                if (RewardVideoAdWrapper2.getClickCheckListener(RewardVideoAdWrapper2.this) != null) {
                    // A click is passed on as onAdClicked only when adListener is set.
                    RewardVideoAdWrapper2.getClickListener(RewardVideoAdWrapper2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375965895L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onRewardVerify(boolean z) {
                long currentTimeMillis = System.currentTimeMillis();
                // The verification flag is appended to the log text, so both true and false
                // outcomes are logged before the branch.
                LogHelper.logInfo(RewardVideoAdWrapper2.getVerifyTag(RewardVideoAdWrapper2.this), StringCipherUtil.decode("") + z);
                if (RewardVideoAdWrapper2.getRewardVerifyListener(RewardVideoAdWrapper2.this) != null) {
                    // A true flag ends with onRewardFinish; a false flag is turned into an error,
                    // so a failed check reaches the listener as onAdError instead of going
                    // unreported.
                    if (z) {
                        LogHelper.logInfo(RewardVideoAdWrapper2.getRewardVerifiedTag(RewardVideoAdWrapper2.this), StringCipherUtil.decode(""));
                        RewardVideoAdWrapper2.getRewardListener(RewardVideoAdWrapper2.this).onRewardFinish();
                    } else {
                        // For z false the listener receives a ValueItem with code -500 and a
                        // decoded message, the only error code built in this class.
                        RewardVideoAdWrapper2.getRewardErrorListener(RewardVideoAdWrapper2.this).onAdError(new ValueItem(-500, StringCipherUtil.decode("")));
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1756375965895L) {
                    System.out.println(elapsed + "");
                }
            }
        }, false);
        // The app sid comes from the global SdkFacade config, not from the constructor arguments.
        this.rewardVideoAd.setAppSid(SdkFacade.getConfig().getAppSid());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id, extra info and request parameters come from BiddingAdLoader methods;
        // buildRequestParameters returns a builder, so build() is called here.
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // load() is the last step, so every setting above is already applied when the request
        // starts; the outcome arrives later through the callbacks, not as a return value.
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the superclass answer unchanged; the override adds only the timing around it.
     */
    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean biddingEnabled = super.isBiddingEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return biddingEnabled;
    }

    /**
     * The activity argument is unused; show() acts on the object built by loadAd, so calling this
     * before loadAd throws NullPointerException on the null field.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports this loader as REWARD_VIDEO, a constant that does not depend on any state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Reads a field of the SDK object through ReflectUtils, then a field of that value, and
     * returns the inner object; any failure in either reflective step propagates to the caller, as
     * the throws Throwable clause allows.
     */
    @Override
    public Object getRawAd() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object rawAd = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringCipherUtil.decode("")).get()).field(StringCipherUtil.decode("")).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return rawAd;
    }

    /**
     * Returns the SDK object itself rather than the inner object getRawAd digs out; it is null
     * before loadAd.
     */
    @Override
    public Object getAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd ad = this.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Returns true in every case, with no check on load state or on whether the ad has already
     * been shown.
     */
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Static accessor used by the inline listener; like every AdListener5 accessor in this class,
     * it returns the inherited adListener field, so the paired check and call accessors always
     * refer to the same object.
     */
    public static AdListener5 getLoadedListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    /**
     * Returns the inherited logTag; every String accessor in this class returns this same field,
     * so every callback logs under one tag.
     */
    public static String getDownloadSuccessTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Lets onAdLoaded reach the private field; it is called twice there and yields the same object
     * both times unless loadAd replaces the field in between.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd2 = rewardVideoAdWrapper2.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return rewardVideoAd2;
    }

    /**
     * Called from onAdFailed after notifyLoadError; its body matches releaseAdAfterFailure, so
     * both failure paths end in the same inherited release.
     */
    public static void releaseAdInternal(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdWrapper2.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getPlayTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getAdClickTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Used by onAdClose as the null check ahead of the two close notifications.
     */
    public static AdListener5 getCloseCheckListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static AdListener5 getShowListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static String getRewardVerifiedTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Used by onAdSkip as the null check before onSkippedVideo.
     */
    public static AdListener5 getSkipCheckListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static AdListener5 getClosedListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static AdListener5 getCompletionListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static AdListener5 getSkipListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static String getVideoDownloadFailTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Supplies the listener for the onAdDismissed call, which runs before onAdClosed.
     */
    public static AdListener5 getCloseDelegate(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    /**
     * Used by onAdLoaded to skip the notification when adListener is null; updatePrice has already
     * run by then.
     */
    public static AdListener5 getLoadedCheckListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static String getCloseLogTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static AdListener5 getClickListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static AdListener5 getRewardListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static String getAdFailTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getSkipTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static AdListener5 getShowCallback(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    /**
     * Used by onRewardVerify as the guard for both outcomes, so neither onRewardFinish nor
     * onAdError is called without a listener.
     */
    public static AdListener5 getRewardVerifyListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static AdListener5 getPlayListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    public static AdListener5 getClickCheckListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    /**
     * Supplies the listener that receives the -500 error when reward verification fails.
     */
    public static AdListener5 getRewardErrorListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdWrapper2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return adListener5;
    }

    /**
     * Forwards the SDK's failure text to the inherited notifyLoadError; applyErrorText has an
     * identical body and serves the download-failure path instead.
     */
    public static void applyFailMessage(RewardVideoAdWrapper2 rewardVideoAdWrapper2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdWrapper2.notifyLoadError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getVerifyTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Reached from onVideoDownloadFailed with a fixed decoded text, since that callback has no SDK
     * message to pass on.
     */
    public static void applyErrorText(RewardVideoAdWrapper2 rewardVideoAdWrapper2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdWrapper2.notifyLoadError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Ends the download-failure path after applyErrorText, mirroring releaseAdInternal on the
     * load-failure path.
     */
    public static void releaseAdAfterFailure(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdWrapper2.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Gives playCompletion the shared logTag for its log line.
     */
    public static String getPlayCompletionTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Used by onAdLoaded for its log line, which is written before updatePrice runs.
     */
    public static String getAdShowTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375965895L) {
            System.out.println(elapsed + "");
        }
        return str;
    }
}
