/*
 * Loads one Baidu feed ad through BaiduNativeManager, wraps the first response as native ad data
 * and reports its price for bidding. loadAd fills nativeResponse, which getAd, getRawAd and the
 * wrapped ad data used by showAd all depend on, so loading must come first. A failed load, a no-ad
 * reply or an empty list each report an error and then release the loader. showAd moves the ad
 * data onto the showing Activity and attaches a listener that forwards to adListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流广告适配器
 */
public class BaiduFeedAdapter extends BiddingAdLoader {
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list, so getAd returns null before a
     * successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdapter(Context context,
                           AntiAddictionBase params,
                           PositionConfigBean.PositionConfigItem config,
                           AdListener5 listener,
                           AdViewConfig viewConfig,
                           String slotId) {
        super(context, params, config, listener, viewConfig, slotId);
        // One manager per adapter, bound to this slot's ad id from getAdId().
        nativeManager = new BaiduNativeManager(context, getAdId());
    }

    @Override
    public Object getAd() {
        return nativeResponse;
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        
        // The app sid is set again from the global config before every load request.
        nativeManager.setAppSid(SdkFacade.getConfig().getAppSid());
        
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
                
                // A null or empty list counts as a load failure, and the loader is released only
                // after the error has been reported.
                if (list == null || list.isEmpty()) {
                    notifyLoadError(StringCipherUtil.decode(""));
                    release();
                    return;
                }
                
                // Only the first response is kept, and any others in the list are dropped.
                nativeResponse = list.get(0);
                // The response's price and price level feed the bidding logic through updatePrice.
                updatePrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                setNativeAdData(new BaiduNativeAd2(context, nativeResponse, adListener));
                
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
            
            @Override
            public void onNativeFail(int code, String message, NativeResponse response) {
                // The error text puts the numeric code before the SDK message, and the no-ad path
                // below builds it the same way.
                String errorMsg = code + StringCipherUtil.decode("") + message;
                LogHelper.logError(logTag, StringCipherUtil.decode("") + errorMsg);
                notifyLoadError(errorMsg);
                release();
            }
            
            @Override
            public void onNoAd(int code, String message, NativeResponse response) {
                String errorMsg = code + StringCipherUtil.decode("") + message;
                LogHelper.logError(logTag, StringCipherUtil.decode("") + errorMsg);
                notifyLoadError(errorMsg);
                release();
            }
            
            @Override
            public void onVideoDownloadFailed() {
                LogHelper.logError(logTag, StringCipherUtil.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.logInfo(logTag, StringCipherUtil.decode(""));
            }
            
            @Override
            public void onLpClosed() {
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (getNativeAdData() != null) {
            // Rebinds the wrapper from the construction context to the Activity that shows the ad.
            if (getNativeAdData() instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) getNativeAdData()).setContext(activity);
            }
            
            getNativeAdData().setAdListener(new AdListener8(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        
        // Runs even when there is no ad data to show.
        reportShown();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
    
    @Override
    public boolean isBiddingEnabled() {
        return super.isBiddingEnabled();
    }

    /**
     * Depends on nativeResponse having been set by a successful load.
     */
    @Override
    public Object getRawAd() throws Throwable {
        // reads a field of the loaded response by reflection
        return ReflectUtils.reflect(nativeResponse)
                .field(StringCipherUtil.decode("")).get();
    }
}
