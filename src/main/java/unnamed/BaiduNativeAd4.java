/*
 * Adapts a Baidu NativeResponse to the NativeAdData model, reading title, description, icon, brand
 * and images straight from the response. Interaction binding registers the click views with the
 * SDK and turns its exposure and click callbacks into reportShow and reportClick. A rendered
 * XNativeView media view is built lazily from the stored context and reused. Context comes from
 * the constructor through setContext, and getMediaView returns null without it.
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

public class BaiduNativeAd4 extends NativeAdData<NativeResponse> {

    private Context appContext;
    private XNativeView adView;

    public BaiduNativeAd4(Context context, NativeResponse nativeResponse, AdListener5 listener) {
        super(nativeResponse, listener);
        setContext(context);
    }

    /**
     * Static accessor used from the anonymous listener to reach the wrapped response, which is
     * cast back to NativeResponse there.
     */
    public static Object getNativeResponse(BaiduNativeAd4 ad) {
        return ad.ad;
    }

    public void setContext(Context context) {
        appContext = context;
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached; a single image URL wins over the multi-picture list, and with
        // neither present an empty list is cached and returned on every later call.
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
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getDescription() {
        return ad.getDesc();
    }

    @Override
    public String getIconUrl() {
        return ad.getIconUrl();
    }

    @Override
    public String getAdTagUrl() {
        return ad.getBaiduLogoUrl();
    }

    @Override
    public int getAdTagResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    public String getSourceName() {
        return StringCipherUtil.encode("");
    }

    @Override
    public String getAppName() {
        return ad.getBrandName();
    }

    public boolean isDownloadAd() {
        // Button text uses the download string only when the action type equals 2 and the detail
        // string for any other value.
        return ad.getAdActionType() == 2;
    }

    @Override
    public String getButtonText() {

        int btnRes = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SdkFacade.getApp().getResources().getString(btnRes);
    }

    @Override
    public void onViewBound(@NonNull ViewGroup container, @NonNull View clickView) {

        // Bind the single view here only when the base class does not declare the list-based method
        boolean found = false;
        try {
            // getDeclaredMethod inspects only NativeAdData itself, not its superclasses; a miss
            // prints the stack trace and leaves found false.
            NativeAdData.class.getDeclaredMethod(StringCipherUtil.encode(""), ViewGroup.class, List.class);
            found = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // The single click view is wrapped in a one-element list so the list-based registration
        // handles both paths.
        if (!found) {
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerInteraction(container, clickViews);
        }

    }

    @Override
    public void registerInteraction(@NonNull final ViewGroup container, @NonNull final List<View> clickViews) {

        if (ad != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup adContainer = container;
            // With no container, the first click view is used if it is a ViewGroup, else its
            // parent; if it is neither, a null container is passed to the SDK.
            if (container == null) {
                View testView = clickViews.get(0);
                ViewGroup testViewGroup = testView instanceof ViewGroup ? (ViewGroup) testView : null;
                if (testViewGroup == null && testView.getParent() != null) {
                    testViewGroup = (ViewGroup) testView.getParent();
                }
                adContainer = testViewGroup;
            }
            final ViewGroup exposedContainer = adContainer;
            // The same list is given as both the click views and the second view list.
            ad.registerViewForInteraction(adContainer, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    LogHelper.logWarn(null, StringCipherUtil.encode(""));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd4.this)).recordImpression(exposedContainer);
                    reportShow();
                }

                // Exposure failures, union clicks and status changes are received but ignored.
                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onAdClick() {
                    LogHelper.logWarn(null, StringCipherUtil.encode(""));
                    reportClick();
                }

                @Override
                public void onADStatusChanged() {

                }
            });
        }
    }

    @Override
    public View getMediaView() {
        // Without a context the view cannot be built, so a warning is logged and null returned.
        if (appContext == null) {
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            return null;
        }
        if (adView == null) {
            // Created and rendered once with a 1 dp gray-on-black progress bar bound to this
            // response, then returned on every later call.
            adView = new XNativeView(appContext);
            adView.setShowProgress(true);
            adView.setProgressBarColor(Color.GRAY);
            adView.setProgressBackgroundColor(Color.BLACK);
            adView.setProgressHeightInDp(1);
            adView.setNativeItem(ad);
            adView.render();

        }
        return adView;
    }

    public void onAdShown() {

    }
}
