/*
 * Loads one Kuaishou feed ad for a position, routes its interaction events to the shared
 * AdListener5, and adds its view to the configured container when it is shown. loadAd builds a
 * scene for a single ad, sets the container width when one is known, and defers loadFeedAd until
 * runWhenSdkReady runs it. A successful load stores the first ad, applies its media extra info,
 * mutes its video and attaches an interaction listener. Errors and empty results both call
 * retryLoad and then notifyLoadError. The static accessors let the anonymous callbacks reach
 * fields and inherited members through the instance passed in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class KsFeedAdProvider extends KuaishouBiddingAd {

    /**
     * Set only by the load callback. It is null until a load succeeds, and showAd does nothing
     * while it is null.
     */
    private KsFeedAd feedAd;
    /**
     * Created in onFeedAdLoad and attached to the ad there; showAd attaches it again before adding
     * the view.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    public KsFeedAdProvider(Context context, AntiAddictionBase adProviderList, PositionConfigBean.PositionConfigItem adPosition, AdListener5 adListener, AdViewConfig config, String positionId) {
        super(context, adProviderList, adPosition, adListener, config, positionId);
    }

    /**
     * Stores the listener on the given instance and returns the same listener.
     */
    public static KsFeedAd.AdInteractionListener assignInteractionListener(KsFeedAdProvider self, KsFeedAd.AdInteractionListener listener) {
        long elapsedRealtime = System.currentTimeMillis();
        self.adInteractionListener = listener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return listener;
    }

    /**
     * Returns the inherited logTag and is used as the tag for show events. The error, load, click
     * and dismiss tag accessors return this same field.
     */
    public static String getPositionId(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        String str = self.logTag;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return str;
    }

    /**
     * Starts an asynchronous request for the built scene. The outcome arrives only through the
     * FeedAdListener below, never as a return value.
     */
    private void loadFeedAd(KsScene.Builder builder) {
        long elapsedRealtime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override // com.kwad.sdk.api.KsLoadManager.FeedAdListener
            public void onError(int i, String str) {
                long elapsedRealtime2 = System.currentTimeMillis();
                LogHelper.logError(KsFeedAdProvider.getErrorLogTag(KsFeedAdProvider.this), StringCipherUtil.encode("") + i + StringCipherUtil.encode("") + str);
                // retryLoad runs before notifyLoadError receives the code and message, which is
                // the same order the empty-result branch uses.
                KsFeedAdProvider.handleLoadFailure(KsFeedAdProvider.this);
                KsFeedAdProvider.failWithError(KsFeedAdProvider.this, i + StringCipherUtil.encode("") + str);
                long elapsedRealtime3 = System.currentTimeMillis() - elapsedRealtime2;
                if (elapsedRealtime3 > 1756375969817L) {
                    System.out.println(elapsedRealtime3 + "");
                }
            }

            @Override // com.kwad.sdk.api.KsLoadManager.FeedAdListener
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long elapsedRealtime2 = System.currentTimeMillis();
                LogHelper.logError(KsFeedAdProvider.getLoadLogTag(KsFeedAdProvider.this), StringCipherUtil.encode(""));
                // Only the first ad is used even when more are returned. A null list, an empty
                // list or a null first element all take the no-ad branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsFeedAdProvider.setFeedAd(KsFeedAdProvider.this, list.get(0));
                    KsFeedAdProvider ksFeedAdProvider = KsFeedAdProvider.this;
                    // The extra info is applied right after the ad is stored, because getFeedAd
                    // reads it back from the field.
                    ksFeedAdProvider.applyExtraInfo(KsFeedAdProvider.getFeedAd(ksFeedAdProvider).getMediaExtraInfo());
                    // Video sound is turned off on every loaded ad before any listener is
                    // attached.
                    KsFeedAdProvider.getFeedAd(KsFeedAdProvider.this).setVideoSoundEnable(false);
                    // The new listener is stored on the instance so that both this callback and
                    // showAd attach the same object.
                    KsFeedAdProvider.assignInteractionListener(KsFeedAdProvider.this, new KsFeedAd.AdInteractionListener() {
                        @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                        public void onAdClicked() {
                            long elapsedRealtime3 = System.currentTimeMillis();
                            LogHelper.logInfo(KsFeedAdProvider.getClickLogTag(KsFeedAdProvider.this), StringCipherUtil.encode(""));
                            // The null check and the call use two different accessors, but both
                            // return the same adListener field, so the check guards the call.
                            if (KsFeedAdProvider.getClickCallback(KsFeedAdProvider.this) != null) {
                                KsFeedAdProvider.getTipsCallback(KsFeedAdProvider.this).onAdClicked();
                            }
                            long elapsedRealtime4 = System.currentTimeMillis() - elapsedRealtime3;
                            if (elapsedRealtime4 > 1756375969817L) {
                                System.out.println(elapsedRealtime4 + "");
                            }
                        }

                        @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                        public void onAdShow() {
                            long elapsedRealtime3 = System.currentTimeMillis();
                            LogHelper.logInfo(KsFeedAdProvider.getPositionId(KsFeedAdProvider.this), StringCipherUtil.encode(""));
                            // As with clicks, the checked and the called listener are the same
                            // adListener field.
                            if (KsFeedAdProvider.getShowCheckCallback(KsFeedAdProvider.this) != null) {
                                KsFeedAdProvider.getShowCallback(KsFeedAdProvider.this).onAdShowed();
                            }
                            long elapsedRealtime4 = System.currentTimeMillis() - elapsedRealtime3;
                            if (elapsedRealtime4 > 1756375969817L) {
                                System.out.println(elapsedRealtime4 + "");
                            }
                        }

                        @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                        public void onDislikeClicked() {
                            long elapsedRealtime3 = System.currentTimeMillis();
                            LogHelper.logInfo(KsFeedAdProvider.getDismissLogTag(KsFeedAdProvider.this), StringCipherUtil.encode(""));
                            // A dislike is passed on to the listener as onAdClosed.
                            if (KsFeedAdProvider.getDismissCallback(KsFeedAdProvider.this) != null) {
                                KsFeedAdProvider.getCloseCallback(KsFeedAdProvider.this).onAdClosed();
                            }
                            long elapsedRealtime4 = System.currentTimeMillis() - elapsedRealtime3;
                            if (elapsedRealtime4 > 1756375969817L) {
                                System.out.println(elapsedRealtime4 + "");
                            }
                        }

                        // Download tips dialog events are received but have no effect.
                        @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                        public void onDownloadTipsDialogDismiss() {
                            long elapsedRealtime3 = System.currentTimeMillis();
                            long elapsedRealtime4 = System.currentTimeMillis() - elapsedRealtime3;
                            if (elapsedRealtime4 > 1756375969817L) {
                                System.out.println(elapsedRealtime4 + "");
                            }
                        }

                        // Same as the dismiss event: received with no effect.
                        @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                        public void onDownloadTipsDialogShow() {
                            long elapsedRealtime3 = System.currentTimeMillis();
                            long elapsedRealtime4 = System.currentTimeMillis() - elapsedRealtime3;
                            if (elapsedRealtime4 > 1756375969817L) {
                                System.out.println(elapsedRealtime4 + "");
                            }
                        }
                    });
                    // Attaching the listener at load time means show and click events reach the
                    // listener even if the view is attached elsewhere.
                    KsFeedAdProvider.getFeedAd(KsFeedAdProvider.this).setAdInteractionListener(KsFeedAdProvider.getInteractionListener(KsFeedAdProvider.this));
                    // onAdLoaded fires only after the ad is stored and wired, so a listener that
                    // reacts by calling showAd finds it ready.
                    if (KsFeedAdProvider.getAdLoadedCallback(KsFeedAdProvider.this) != null) {
                        KsFeedAdProvider.getLoadCallback(KsFeedAdProvider.this).onAdLoaded();
                    }
                } else {
                    // Empty results take the same retryLoad-then-notifyLoadError route as errors,
                    // with a fixed message in place of a code.
                    KsFeedAdProvider.handleNoAd(KsFeedAdProvider.this);
                    KsFeedAdProvider.failNoAd(KsFeedAdProvider.this, StringCipherUtil.encode(""));
                }
                long elapsedRealtime3 = System.currentTimeMillis() - elapsedRealtime2;
                if (elapsedRealtime3 > 1756375969817L) {
                    System.out.println(elapsedRealtime3 + "");
                }
            }
        });
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    /**
     * Returns adListener. The load, loaded, close, dismiss, tips, check and click accessors return
     * this same field.
     */
    public static AdListener5 getShowCallback(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        AdListener5 listener5 = self.adListener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return listener5;
    }

    public static AdListener5 getLoadCallback(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        AdListener5 listener5 = self.adListener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return listener5;
    }

    /**
     * Calls retryLoad on the instance; behaves exactly like handleLoadFailure.
     */
    public static void handleNoAd(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        self.retryLoad();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    public static AdListener5 getAdLoadedCallback(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        AdListener5 adListener = self.adListener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return adListener;
    }

    /**
     * Passes the message to notifyLoadError; failNoAd does the same, so the two differ only in
     * where they are called.
     */
    public static void failWithError(KsFeedAdProvider self, String str) {
        long elapsedRealtime = System.currentTimeMillis();
        self.notifyLoadError(str);
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    public static String getErrorLogTag(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        String str = self.logTag;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return str;
    }

    public static AdListener5 getCloseCallback(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        AdListener5 listener5 = self.adListener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return listener5;
    }

    public static void handleLoadFailure(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        self.retryLoad();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    /**
     * Returns feedAd, which is null until onFeedAdLoad stores an ad.
     */
    public static KsFeedAd getFeedAd(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        KsFeedAd ksFeedAd = self.feedAd;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return ksFeedAd;
    }

    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener adInteractionListener = self.adInteractionListener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return adInteractionListener;
    }

    public static void failNoAd(KsFeedAdProvider self, String str) {
        long elapsedRealtime = System.currentTimeMillis();
        self.notifyLoadError(str);
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    public static AdListener5 getDismissCallback(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        AdListener5 listener5 = self.adListener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return listener5;
    }

    /**
     * Stores the ad on the instance and returns it.
     */
    public static KsFeedAd setFeedAd(KsFeedAdProvider self, KsFeedAd ksFeedAd) {
        long elapsedRealtime = System.currentTimeMillis();
        self.feedAd = ksFeedAd;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return ksFeedAd;
    }

    public static AdListener5 getTipsCallback(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        AdListener5 listener5 = self.adListener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return listener5;
    }

    public static String getLoadLogTag(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        String str = self.logTag;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return str;
    }

    public static String getClickLogTag(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        String str = self.logTag;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return str;
    }

    public static AdListener5 getShowCheckCallback(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        AdListener5 listener5 = self.adListener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return listener5;
    }

    public static AdListener5 getClickCallback(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        AdListener5 listener5 = self.adListener;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return listener5;
    }

    public static String getDismissLogTag(KsFeedAdProvider self) {
        long elapsedRealtime = System.currentTimeMillis();
        String str = self.logTag;
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return str;
    }

    @Override
    public void loadAd() {
        long elapsedRealtime = System.currentTimeMillis();
        KsScene.Builder buildScene = buildScene();
        // Asks for one ad, which matches onFeedAdLoad using only the first.
        buildScene.adNum(1);
        AdViewConfig adViewConfig = this.params;
        // The width is set only when a container exists and reports a nonzero width. A view that
        // has not been laid out reports 0, and the scene then keeps its default width.
        if (adViewConfig != null && adViewConfig.getContainer() != null) {
            int width = this.params.getContainer().getWidth();
            if (width != 0) {
                buildScene.width(width);
            }
        }
        // The load itself waits for runWhenSdkReady. buildScene is never reassigned, so the lambda
        // can capture it.
        runWhenSdkReady(() -> {
            loadFeedAd(buildScene);
        });
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    /**
     * Always returns true for this provider.
     */
    @Override
    public boolean isBidding() {
        long elapsedRealtime = System.currentTimeMillis();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long elapsedRealtime = System.currentTimeMillis();
        KsFeedAd ksFeedAd = this.feedAd;
        // The view is added only when it has no parent, so a second showAd on an attached ad does
        // nothing. It also needs a loaded ad, an activity and a container.
        if (ksFeedAd != null && activity != null && ksFeedAd.getFeedView(activity).getParent() == null && this.params != null && this.params.getContainer() != null) {
            LogHelper.logDebug(this.logTag, StringCipherUtil.encode("") + this.adInfo);
            // The stored listener is attached again before the view goes into the container.
            this.feedAd.setAdInteractionListener(this.adInteractionListener);
            this.params.getContainer().addView(this.feedAd.getFeedView(activity));
        }
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    /**
     * Reads a field of the ad object by reflection, with the field name taken from
     * StringCipherUtil, and casts the value to AdInfo. Reflection failures and a failed cast
     * propagate to the caller.
     */
    @Override
    public Object getAdData() throws Throwable {
        long elapsedRealtime = System.currentTimeMillis();
        AdInfo adInfo = (AdInfo) ReflectUtils.reflect(this.feedAd).field(StringCipherUtil.encode("")).get();
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375969817L) {
            System.out.println(elapsedRealtime2 + "");
        }
        return adInfo;
    }
    /**
     * This provider reports itself as a FEED source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
