/*
 * Adapts an ad SDK NativeResponse, held in the base field ad, to the NativeAdData contract: text,
 * icon, brand and logo getters read straight from the response. The image URL list and the video
 * view are built on first request and then reused. Binding starts in onViewBound, which may pass
 * the single clickable view to registerClickViews. That method hands the views to the response,
 * whose exposure and click callbacks record the impression and call reportShow and reportClick. A
 * context must be given through the constructor or setContext before getMediaView, or no video
 * view is built.
 */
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
    // Used only to build the video view; when null, getMediaView returns null even for a video ad.
    private Context context;

    // Created by the first getMediaView call on a video ad and returned by every later call.
    public XNativeView nativeView;

    public BaiduNativeAd2(Context context, NativeResponse source, AdListener5 listener) {
        super(source, listener);
        setContext(context);
    }

    public void onAdEvent() {

    }

    // Action type 2 counts as a download ad, which switches the button label to the download
    // string.
    public boolean isDownloadType() {
        return ad.getAdActionType() == 2;
    }

    @Override
    public String getButtonText() {
        // The label is read from the application's resources via SdkFacade, not from the stored
        // context.
        int resId = isDownloadType() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SdkFacade.getApp().getResources().getString(resId);
    }

    @Override
    public int getAdTagResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getAdTagUrl() {
        LogHelper.logInfo(null, StringCipherUtil.encode("") + ad.getBaiduLogoUrl());
        return ad.getBaiduLogoUrl();
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getDescription() {
        return ad.getDesc();
    }

    public String getAdTag() {
        return StringCipherUtil.encode("");
    }


    @Override
    public List<String> getImageUrls() {
        // Filled once and cached: a non-empty single image URL wins, and the multi-picture list is
        // used only when that is empty. If neither exists, an empty list is cached, not null.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(ad.getImageUrl())) {
                imageUrls.add(ad.getImageUrl());
            } else if (ad.getMultiPicUrls() != null && ad.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(ad.getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    @Override
    public String getIconUrl() {
        return ad.getIconUrl();
    }

    @Override
    public View getMediaView() {
        // A view is built only with a video URL and a positive duration; an image-only ad with
        // duration 0 gets null.
        if (!TextUtils.isEmpty(ad.getVideoUrl()) && ad.getDuration() > 0) {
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
                // The response is attached before render() so the rendered layout shows this ad's
                // video.
                nativeView.setNativeItem(ad);//将nativeItem中的视频填充给nativeView
                nativeView.render();//渲染布局
            }
            return nativeView;
        } else {
            LogHelper.logInfo(null, StringCipherUtil.encode(""));
            return null;
        }
    }

    @Override
    public String getAppName() {
        return ad.getBrandName();
    }

    @Override
    public void onViewBound(@NonNull final ViewGroup container, @NonNull final View clickableView) {
        // If reflection finds a method on NativeAdData taking (ViewGroup, List), nothing is
        // registered here. Only a NoSuchMethodException leads to registering the single clickable
        // view.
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
        // Returns without registering when there is no response or the list is empty.
        if (ad == null || clickableViews == null || clickableViews.size() <= 0) {
            return;
        }
        // A missing container falls back to the first clickable view if it is a ViewGroup,
        // otherwise to its parent, and stays null if it has no parent.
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
        // A final copy lets the listener record the impression against the resolved container; the
        // same list serves as both the click views and the second view list.
        final View anchorView = container;
        //注册点击和曝光的view
        ad.registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

            @Override
            public void onADExposed() {
                LogHelper.logWarn(null, StringCipherUtil.encode(""));
                // The impression is recorded on the response before reportShow notifies the base
                // class.
                ad.recordImpression(anchorView);
                reportShow();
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
                // Only this callback reports a click; union clicks and status changes are just
                // logged.
                reportClick();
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
