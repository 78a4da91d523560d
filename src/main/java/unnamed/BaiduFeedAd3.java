/*
 * Wraps a Baidu express feed ad as a bidding loader: loadAd requests ads through the native
 * manager, keeps the first returned response, records its price, attaches click, exposure, render,
 * dislike and close listeners, then asks it to render. The host listener hears onAdLoaded only
 * after rendering succeeds, not when the ad data arrives. showAd must come after that, since it
 * needs the stored response and adds its view to the container from params. Load and render
 * failures are both reported through notifyLoadError followed by release.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Baidu Feed ad.
 *
 */
public class BaiduFeedAd3 extends BiddingAdLoader {

    /**
     * Responses whose style type equals this value get a width of three quarters of the screen in
     * showAd; every other style fills the container's width.
     */
    private static final int FULL_WIDTH_STYLE_TYPE = 41;
    
    /**
     * Shared by the dislike and close listeners so that the first of them to fire reports
     * onAdClosed and any later close event is ignored.
     */
    private boolean adClosed = false; // If the advertisement is closed, true.

    /**
     * Set in onNativeLoad and stays null until a load succeeds; getAd, showAd and getRawAd all
     * read it.
     */
    private ExpressResponse expressResponse;

    private final BaiduNativeManager nativeManager;

    /**
     * Baidu Ad content.
     *
     * @param baseParams    Base params.
     * @param positionBean  Ad position info.
     * @param adListener    Listener.
     * @param adViewConfig  Ad config.
     * @param posId         Ad position id.
     */
    public BaiduFeedAd3(Context context, AntiAddictionBase baseParams, PositionConfigBean.PositionConfigItem positionBean,
                        AdListener5 adListener, AdViewConfig adViewConfig, String posId) {
        super(context, baseParams, positionBean, adListener, adViewConfig, posId);
        // Built once per loader from the ad id that the superclass resolves, so the super call
        // must come first.
        nativeManager = new BaiduNativeManager(context, getAdId());
    }

    @Override
    public Object getAd() {
        return expressResponse;
    }

    @Override
    public void loadAd() {
        RequestParameters requestParam = buildRequestParameters().build();

        // The app sid is set on every load, just before the request, from the global SDK config.
        nativeManager.setAppSid(SdkFacade.getConfig().getAppSid());
        nativeManager.loadExpressAd(requestParam, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int code, String message, ExpressResponse response) {
                // The code and the SDK message are joined into one string, which is then both
                // logged and passed to notifyLoadError.
                String errMsg = code + StringCipherUtil.decode("") + message;
                LogHelper.logError(logTag, StringCipherUtil.decode("") + errMsg);
                notifyLoadError(errMsg);
                release();
            }

            @Override
            public void onNativeFail(int code, String message, ExpressResponse response) {
                String errMsg = code + StringCipherUtil.decode("") + message;
                LogHelper.logError(logTag, StringCipherUtil.decode("") + errMsg);
                notifyLoadError(errMsg);
                release();
            }

            @Override
            public void onLpClosed() {
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                // A null or empty list is treated as a load error, so expressResponse keeps
                // whatever value it held before.
                if (list == null || list.size() == 0) {
                    notifyLoadError(StringCipherUtil.decode(""));
                    release();
                    return;
                }

                // Only the first response is used; any further ones in the list are ignored.
                expressResponse = list.get(0);
                // The price is recorded before rendering, so bidding sees it even if rendering
                // later fails.
                updatePrice(expressResponse.getPECPM(), 
                                expressResponse.getECPMLevel());
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogHelper.logError(logTag, StringCipherUtil.decode(""));
                        // Every host callback checks for a null listener, because the loader may
                        // be built without one.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        LogHelper.logError(logTag, StringCipherUtil.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String message, int code) {
                        String errMsg = code + StringCipherUtil.decode("") + message;
                        LogHelper.logError(logTag, StringCipherUtil.decode("") + errMsg);
                        // A render failure goes down the same error path as a load failure, so the
                        // host never gets onAdLoaded for this response.
                        notifyLoadError(errMsg);
                        release();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        LogHelper.logError(logTag, StringCipherUtil.decode("") + width + StringCipherUtil.decode("") + height);
                        // This is the point at which the host learns the ad is ready; it comes
                        // after render() below, not when onNativeLoad runs.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        LogHelper.logError(logTag, StringCipherUtil.decode(""));
                    }
                });

                expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                    @Override
                    public void onDislikeItemClick(String reason) {
                        LogHelper.logInfo(logTag, StringCipherUtil.decode("") + reason);
                        // If adListener is null, adClosed is not set, so a later close event will
                        // check again.
                        if (adListener != null && !adClosed) {
                            adListener.onAdClosed();
                            adClosed = true;
                        }
                    }

                    @Override
                    public void onDislikeWindowClose() {
                        LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                    }

                    @Override
                    public void onDislikeWindowShow() {
                        LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                    }
                });

                expressResponse.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
                    @Override
                    public void onAdClose(ExpressResponse expressResponse) {
                        LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                        if (adListener != null && !adClosed) {
                            adListener.onAdClosed();
                            adClosed = true;
                        }
                    }
                });
                // Rendering starts only after all three listeners are attached, so no render or
                // close event can be missed.
                expressResponse.render();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
            }
        });

    }

    @Override
    public boolean isBiddingEnabled() {
        // Simply defers to the superclass setting.
        return super.isBiddingEnabled();
    }

    @Override
    public void showAd(Activity activity) {
        // Both the "no ad yet" and "ad no longer available" cases are reported with the same code
        // -100.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            reportError(-100, StringCipherUtil.decode(""));
            return;
        }

        //展现Feed信息流或者Draw Feed信息流广告，返回广告View根视图
        View expressAdView = expressResponse.getExpressAdView();

        // A missing container or a null ad view also reports -100, and nothing is added to the
        // view tree.
        if (params.getContainer() == null || expressAdView == null) {
            reportError(-100, StringCipherUtil.decode(""));
            return;
        }

        ViewGroup.LayoutParams expressLayoutParams;
        if (expressResponse.getStyleType() == FULL_WIDTH_STYLE_TYPE) {
            // The width is computed in integer math with the multiply first: a 1080 px screen
            // gives 1080*3/4 = 810 px, and 1081 px gives 3243/4 = 810 px.
            expressLayoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            expressLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The activity is bound before the view is attached, so the ad has its activity from the
        // moment it appears.
        expressResponse.bindInteractionActivity(activity);
        params.getContainer().addView(expressAdView, expressLayoutParams);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getRawAd() throws Throwable {
        // Reads a named field of the response through reflection; a missing field or a null
        // expressResponse surfaces as the declared Throwable.
        return ReflectUtils.reflect(expressResponse).field(StringCipherUtil.decode("")).get();
    }
}
