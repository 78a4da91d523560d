package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BaiduNativeAd2 extends NativeAdData<NativeResponse> {
    private Context context;

    public XNativeView nativeView;

    public BaiduNativeAd2(Context context, NativeResponse source, AdListener5 listener) {
        super(source, listener);
        setContext(context);
    }

    @Override
    public void onAdEvent() {

    }

    @Override
    public boolean isDownloadType() {
        return response.getAdActionType() == 2;
    }

    @Override
    public String getButtonText() {
        int resId = isDownloadType() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SdkFacade.getApp().getResources().getString(resId);
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getLogoUrl() {
        LogHelper.logInfo(null, StringCipherUtil.encode("") + response.getBaiduLogoUrl());
        return response.getBaiduLogoUrl();
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public String getDesc() {
        return response.getDesc();
    }

    @Override
    public String getAdTag() {
        return StringCipherUtil.encode("");
    }


    @Override
    public List<String> getImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(response.getImageUrl())) {
                imageUrls.add(response.getImageUrl());
            } else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(response.getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public View getVideoView() {
        if (!TextUtils.isEmpty(response.getVideoUrl()) && response.getDuration() > 0) {
            if (context == null) {
                LogHelper.logWarn(null, StringCipherUtil.encode(""));
                return null;
            }
            if (nativeView == null) {
                nativeView = new XNativeView(context);
                nativeView.setShowProgress(true);//展示视频广告的进度条
                nativeView.setProgressBarColor(Color.GRAY);//设置进度条的颜色
                nativeView.setProgressBackgroundColor(Color.BLACK);//设置进度条的底色
                nativeView.setProgressHeightInDp(1);//设置进度条的高度，单位dp
                nativeView.setNativeItem(response);//将nativeItem中的视频填充给nativeView
                nativeView.render();//渲染布局
            }
            return nativeView;
        } else {
            LogHelper.logInfo(null, StringCipherUtil.encode(""));
            return null;
        }
    }

    @Override
    public String getBrandName() {
        return response.getBrandName();
    }

    @Override
    public void bindView(@NonNull final ViewGroup container, @NonNull final View clickableView) {
        boolean hasRegisterMethod = false;
        try {
            NativeAdData.class.getDeclaredMethod(StringCipherUtil.encode(""), ViewGroup.class, List.class);
            hasRegisterMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 基类缺少对应方法时，直接注册单个点击view
        if (!hasRegisterMethod) {
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickableView);
            registerClickViews(container, clickableViews);
        }
    }


    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        if (response == null || clickableViews == null || clickableViews.size() <= 0) {
            return;
        }
        if (container == null) {
            View temp = clickableViews.get(0);
            if (temp instanceof ViewGroup) {
                container = (ViewGroup) temp;
            } else if (temp.getParent() != null) {
                container = (ViewGroup) temp.getParent();
            } else {
                container = null;
            }
        }
        final View anchorView = container;
        //注册点击和曝光的view
        response.registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

            @Override
            public void onADExposed() {
                LogHelper.logWarn(null, StringCipherUtil.encode(""));
                response.recordImpression(anchorView);
                notifyExposed();
            }

            @Override
            public void onADExposureFailed(int reason) {
            }

            @Override
            public void onADStatusChanged() {
                LogHelper.logWarn(null, StringCipherUtil.encode(""));
            }

            @Override
            public void onAdClick() {
                LogHelper.logWarn(null, StringCipherUtil.encode(""));
                notifyClick();
            }

            @Override
            public void onAdUnionClick() {
                LogHelper.logWarn(null, StringCipherUtil.encode(""));
            }
        });
    }


    public void setContext(Context context) {
        this.context = context;
    }
}
