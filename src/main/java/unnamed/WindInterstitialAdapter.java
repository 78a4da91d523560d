/*
 * Connects the Sigmob new-interstitial SDK to the BiddingAdBase lifecycle, so that load, show,
 * click and close events from the SDK reach the adapter's AdListener5. loadAd builds a request
 * from the placement id and user id, then creates one anonymous WindNewInterstitialAdListener and
 * one WindNewInterstitialAd. It loads either with the bid token or without it. The SDK then calls
 * the listener, which reads logTag and adListener through the static accessors below and passes
 * load and show errors to the base class's reporting methods. showAd has to follow a load, because
 * showWindAd only shows when windAd exists and reports isReady; destroy releases the SDK ad and
 * drops the listener.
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
 * Sigmob 插屏广告适配器类
 */
public class WindInterstitialAdapter extends BiddingAdBase {

    // Sigmob插屏广告对象
    private WindNewInterstitialAd windAd;
    // 新插屏广告监听器，用于处理广告加载、展示、关闭等回调事件
    private WindNewInterstitialAdListener interstitialListener;

    /**
     * 构造函数
     *
     * @param context          上下文
     * @param adRequestParams  广告请求参数
     * @param positionConfig   广告位配置项
     * @param adListener       广告监听器
     * @param adViewConfig     广告视图配置
     * @param adTag           广告标签
     */
    public WindInterstitialAdapter(Context context, AntiAddictionBase adRequestParams, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 adListener, AdViewConfig adViewConfig, String adTag) {
        // All shared state lives in BiddingAdBase. This adapter adds only windAd and
        // interstitialListener, and both stay null until loadAd runs.
        super(context, adRequestParams, positionConfig, adListener, adViewConfig, adTag);
    }

    /***
     * 加载广告
     */
    @Override
    public void loadAd() {
        // The request carries getPlacementId() and getUserId(), with null as its third argument.
        // Each call to loadAd builds a new request, listener and SDK ad, and overwrites the windAd
        // and interstitialListener fields.
        long startTime = System.currentTimeMillis();
        // 构建插屏广告请求
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest( getPlacementId() , getUserId(), null);
        // 插屏回调
        this.interstitialListener = new WindNewInterstitialAdListener() {
            // Pre-load success only writes a debug log under logTag. It does not reach adListener,
            // so the host learns the outcome only from the load callbacks further down.
            @Override
            public void onInterstitialAdPreLoadSuccess(String placement) {
                long callbackStart = System.currentTimeMillis();
                LogHelper.logDebug(WindInterstitialAdapter.getAdTagForPreLoad(WindInterstitialAdapter.this), StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }

            }

            // Like pre-load success, this only logs. It does not call resetAd or notifyLoadError;
            // those calls happen only in onInterstitialAdLoadError.
            @Override
            public void onInterstitialAdPreLoadFail(String placement) {
                long callbackStart = System.currentTimeMillis();
                LogHelper.logDebug(WindInterstitialAdapter.getAdTagForPreLoadFail(WindInterstitialAdapter.this), StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onInterstitialAdLoadSuccess(String placement) {
                long callbackStart = System.currentTimeMillis();
                LogHelper.logDebug(WindInterstitialAdapter.getAdTagForLoad(WindInterstitialAdapter.this), StringCipherUtil.encode(""));
                // Load success is passed on as onAdLoaded only when adListener is non-null. The
                // null check and the call read the field through two separate accessors,
                // getAdListenerForLoadCheck and getAdListenerForLoad, and both return
                // adapter.adListener.
                if (WindInterstitialAdapter.getAdListenerForLoadCheck(WindInterstitialAdapter.this) != null) {
                    WindInterstitialAdapter.getAdListenerForLoad(WindInterstitialAdapter.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onInterstitialAdLoadError(WindAdError error, String placement) {
                long callbackStart = System.currentTimeMillis();
                // resetAd runs first, before the message is built, and hands control to the base
                // class's retryLoad. Only after that step is the failure logged and passed to
                // notifyLoadError.
                WindInterstitialAdapter.resetAd(WindInterstitialAdapter.this);
                String message = StringCipherUtil.encode("");
                // With a null error the message stays the encoded default. Otherwise it is the
                // error code, an encoded separator and error.toString(). For example, an error
                // with code 42 gives "42" + separator + the error's text.
                if (error != null) {
                    message = error.getErrorCode() + StringCipherUtil.encode("") + error.toString();
                }

                LogHelper.logDebug(WindInterstitialAdapter.getAdTagForLoadError(WindInterstitialAdapter.this), StringCipherUtil.encode("") + message);
                WindInterstitialAdapter.reportLoadError(WindInterstitialAdapter.this, message);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onInterstitialAdShowError(WindAdError error, String placement) {
                long callbackStart = System.currentTimeMillis();
                String message = StringCipherUtil.encode("");
                if (error != null) {
                    message = error.getErrorCode() + StringCipherUtil.encode("") + error.toString();
                }

                LogHelper.logDebug(WindInterstitialAdapter.getAdTagForShowError(WindInterstitialAdapter.this), StringCipherUtil.encode("") + message);
                // Show errors go through reportShowError, which calls reportFailure with a null
                // first argument. Unlike load errors, no resetAd is issued here.
                WindInterstitialAdapter.reportShowError(WindInterstitialAdapter.this, message);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onInterstitialAdShow(String placement) {
                long callbackStart = System.currentTimeMillis();
                LogHelper.logDebug(WindInterstitialAdapter.getAdTagForShow(WindInterstitialAdapter.this), StringCipherUtil.encode(""));
                // This uses the same two-read pattern as load success. The show is passed on as
                // onAdShowed only when adListener is set at the time of the check.
                if (WindInterstitialAdapter.getAdListenerForShowCheck(WindInterstitialAdapter.this) != null) {
                    WindInterstitialAdapter.getAdListenerForShow(WindInterstitialAdapter.this).onAdShowed();
                }

                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onInterstitialAdClicked(String s) {
                long callbackStart = System.currentTimeMillis();
                LogHelper.logDebug(WindInterstitialAdapter.getAdTagForClick(WindInterstitialAdapter.this), StringCipherUtil.encode(""));
                // The click is passed on as onAdClicked when adListener is non-null, read first
                // through getAdListenerForClick and then through getAdListenerForClickCall.
                if (WindInterstitialAdapter.getAdListenerForClick(WindInterstitialAdapter.this) != null) {
                    WindInterstitialAdapter.getAdListenerForClickCall(WindInterstitialAdapter.this).onAdClicked();
                }

                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onInterstitialAdClosed(String placement) {
                long callbackStart = System.currentTimeMillis();
                LogHelper.logDebug(WindInterstitialAdapter.getAdTagForClose(WindInterstitialAdapter.this), StringCipherUtil.encode(""));
                // Closing notifies the host twice in a fixed order, onAdDismissed and then
                // onAdClosed, on the same adListener. Both calls sit under one null check made
                // through getAdListenerForCloseCheck.
                if (WindInterstitialAdapter.getAdListenerForCloseCheck(WindInterstitialAdapter.this) != null) {
                    WindInterstitialAdapter.getAdListenerForCloseCall(WindInterstitialAdapter.this).onAdDismissed();
                    WindInterstitialAdapter.getAdListenerForClose(WindInterstitialAdapter.this).onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }

            }
        };
        // 创建广告对象，并设置监听器
        this.windAd = new WindNewInterstitialAd(request);
        // The listener is attached before either loadAd call, so load callbacks have a target.
        // showWindAd attaches the same listener again just before show.
        this.windAd.setWindNewInterstitialAdListener(this.interstitialListener);
        // 按需携带广告id加载
        if (this.isBidding() && !TextUtils.isEmpty(this.bidToken)) {
            // The bid-token path is taken only when isBidding() is true and bidToken is neither
            // null nor empty, since TextUtils.isEmpty treats both the same. A bidding adapter with
            // an empty token falls back to the plain loadAd below.
            this.windAd.loadAd(this.bidToken);
        } else {
            this.windAd.loadAd();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // super.destroy() runs first, then the SDK ad is destroyed if one was created. A destroy
        // before any loadAd only runs the base step, because windAd is still null then.
        super.destroy();
        if (this.windAd != null) {
            this.windAd.destroy();
        }

        // Clearing the field drops the adapter's own reference to the callback object built in
        // loadAd.
        this.interstitialListener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * 展示广告
     *
     * @param activity
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The boolean that showWindAd returns is what handleResult receives, because showWindAd is
        // passed as a lambda.
        this.handleResult(() -> showWindAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Returns false only when windAd exists but isReady() is false. It returns true when show was
     * called, when show threw, and when windAd was null and notifyUnknownError was raised. So
     * false is the single not-ready outcome handed to handleResult.
     */
    private boolean showWindAd() {
        long startTime = System.currentTimeMillis();
        if (this.windAd != null) {
            if (this.windAd.isReady()) {
                try {
                    // Attaching interstitialListener again right before show sends the show, click
                    // and close callbacks of this ad to the adapter's current listener field.
                    this.windAd.setWindNewInterstitialAdListener(this.interstitialListener);
                    this.windAd.show(new HashMap<String, String>());
                } catch (Exception e) {
                    // An exception from show is reported twice: first through reportFailure, with
                    // a null first argument and an encoded prefix on the message, then through
                    // notifyListener with code -500. If getMessage() is null, string concatenation
                    // appends the text "null" in the first call, while the second call receives
                    // null itself.
                    this.reportFailure(null, StringCipherUtil.encode("") + e.getMessage());
                    this.notifyListener(-500, e.getMessage());
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }

                return true;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375970239L) {
                    System.out.println(elapsed + "");
                }

                return false;
            }
        } else {
            // This branch is reached when loadAd never ran, so there is no SDK ad.
            // notifyUnknownError is raised, and true is still returned.
            this.notifyUnknownError();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375970239L) {
                System.out.println(elapsed + "");
            }

            return true;
        }
    }

    /**
     * The static methods below let the anonymous listener reach base-class members through an
     * explicit adapter argument, which is always WindInterstitialAdapter.this. resetAd passes
     * straight on to retryLoad with no further check.
     */
    public static void resetAd(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.retryLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Every getAdTagFor* method returns adapter.logTag unchanged; the separate names only mark
     * which callback is asking.
     */
    public static String getAdTagForLoadError(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Every getAdListenerFor* method returns adapter.adListener, which may be null. Callers check
     * one accessor's result and then call through another, so both reads go to the same field.
     */
    public static AdListener5 getAdListenerForLoad(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Passes the built message straight to notifyLoadError. The null-error case arrives here as
     * the encoded default, not as an error object.
     */
    public static void reportLoadError(WindInterstitialAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

    }

    public static String getAdTagForPreLoad(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    public static AdListener5 getAdListenerForLoadCheck(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getAdTagForPreLoadFail(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    public static AdListener5 getAdListenerForShowCheck(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getAdTagForShow(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    public static AdListener5 getAdListenerForShow(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Maps a show error to reportFailure with null as its first argument. showWindAd makes the
     * same call, with its own prefix, when show throws.
     */
    public static void reportShowError(WindInterstitialAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.reportFailure(null, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

    }

    public static AdListener5 getAdListenerForClick(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getAdTagForClick(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    public static AdListener5 getAdListenerForClickCall(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static AdListener5 getAdListenerForCloseCheck(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getAdTagForClose(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    public static AdListener5 getAdListenerForCloseCall(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static AdListener5 getAdListenerForClose(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getAdTagForLoad(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    public static String getAdTagForShowError(WindInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Classifies this interstitial adapter as AdSourceType.INTERACTION.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return type;
    }

    /**
     * Returns true in every case. Readiness is checked only in showWindAd, through isReady.
     */
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return true;
    }

    /**
     * Returns null, so no SDK object is exposed through this override.
     */
    @Override
    public Object getResultObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375970239L) {
            System.out.println(elapsed + "");
        }

        return null;
    }
}
