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
    private NativeResponse nativeResponse;

    public BaiduFeedAdapter(Context context,
                           AntiAddictionBase params,
                           PositionConfigBean.PositionConfigItem config,
                           AdListener5 listener,
                           AdViewConfig viewConfig,
                           String slotId) {
        super(context, params, config, listener, viewConfig, slotId);
        nativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public Object getAdData() {
        return nativeResponse;
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        
        nativeManager.setAppSid(SdkFacade.getConfig().getAppId());
        
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogHelper.logInfo(logTag, StringCodec.decode(""));
                
                if (list == null || list.isEmpty()) {
                    failLoad(StringCodec.decode(""));
                    notifyFailed();
                    return;
                }
                
                nativeResponse = list.get(0);
                updatePrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                ad = new BaiduNativeAd2(context, nativeResponse, listener);
                
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
            
            @Override
            public void onNativeFail(int code, String message, NativeResponse response) {
                String errorMsg = code + StringCodec.decode("") + message;
                LogHelper.logError(logTag, StringCodec.decode("") + errorMsg);
                failLoad(errorMsg);
                notifyFailed();
            }
            
            @Override
            public void onNoAd(int code, String message, NativeResponse response) {
                String errorMsg = code + StringCodec.decode("") + message;
                LogHelper.logError(logTag, StringCodec.decode("") + errorMsg);
                failLoad(errorMsg);
                notifyFailed();
            }
            
            @Override
            public void onVideoDownloadFailed() {
                LogHelper.logError(logTag, StringCodec.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.logInfo(logTag, StringCodec.decode(""));
            }
            
            @Override
            public void onLpClosed() {
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (ad != null) {
            if (ad instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) ad).setContext(activity);
            }
            
            ad.setInteractionListener(new AdListener8(listener, null) {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                }
            });
        }
        
        finishShow();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
    
    @Override
    public boolean isBiddingEnabled() {
        return super.isBiddingEnabled();
    }

    @Override
    public Object getNativeResponseField() throws Throwable {
        // reads a field of the loaded response by reflection
        return ReflectUtils.reflect(nativeResponse)
                .field(StringCodec.decode("")).get();
    }
}
