/*
 * Adapts a Baidu NativeResponse to the NativeAdData base class, so callers read title,
 * description, icon, brand name, image URLs, logo and button text through one interface. Most
 * getters read the inherited ad field directly. getImageUrls instead builds its list on the first
 * call and caches it. registerClickViews gives the views to the SDK's registerViewForInteraction
 * with a listener: on exposure it records an impression and calls reportShow, and on click it
 * calls reportClick. onViewBound calls registerClickViews only when a reflective method lookup on
 * NativeAdData fails.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends NativeAdData<NativeResponse> {

    /**
     * The response and listener go to NativeAdData, which keeps the response in the ad field that
     * every getter here reads.
     */
    public BaiduNativeAd3(NativeResponse nativeResponse, AdListener5 adListener) {
        super(nativeResponse, adListener);
    }

    /**
     * Static accessor typed as Object; the exposure callback in registerClickViews casts its
     * result back to NativeResponse before recording the impression.
     */
    public static Object getNativeResponse(BaiduNativeAd3 baiduNativeAd3) {
        long l = System.currentTimeMillis();
        Object object = baiduNativeAd3.ad;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return object;
    }


    /**
     * Looks up, by reflection, a method on NativeAdData that takes a ViewGroup and a List. If that
     * lookup throws NoSuchMethodException, this method does the click registration itself, using
     * the bound view as the single clickable view.
     */
    @Override
    public void onViewBound(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long l = System.currentTimeMillis();
        boolean bl = true;
        try {
            Class clazz = NativeAdData.class;
            Class[] clazzArray = new Class[]{ViewGroup.class, List.class};
            clazz.getDeclaredMethod(StringCipherUtil.encode(""), clazzArray);
        }
        catch (NoSuchMethodException noSuchMethodException) {
            bl = false;
            noSuchMethodException.printStackTrace();
        }
        // bl stays true only when the lookup succeeds, and in that case nothing is registered
        // here.
        if (!bl) {
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            ArrayList<View> arrayList = new ArrayList<View>();
            arrayList.add(view);
            this.registerClickViews(viewGroup, arrayList);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Returns the logo URL supplied by the Baidu response; getAdTagResId gives a bundled drawable
     * for the same tag.
     */
    @Override
    public String getAdTagUrl() {
        long l = System.currentTimeMillis();
        String string =  this.ad.getBaiduLogoUrl();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return string;
    }

    /**
     * The list is built only while imageUrls is null, so later calls return the same cached list,
     * even an empty one. A single image URL wins over the multi-picture list. For example, an ad
     * with an empty image URL and two multi-picture URLs caches both of them.
     */
    @Override
    public List<String> getImageUrls() {
        long l = System.currentTimeMillis();
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(this.ad.getImageUrl())) {
                imageUrls.add(this.ad.getImageUrl());
            } else if (((NativeResponse) this.ad).getMultiPicUrls() != null && ((NativeResponse) this.ad).getMultiPicUrls().size() > 0) {
                imageUrls.addAll(((NativeResponse) this.ad).getMultiPicUrls());
            }
        }
        List<String> list = imageUrls;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return list;
    }

    /**
     * The SDK's brand name is what callers receive as the app name.
     */
    @Override
    public String getAppName() {
        long l = System.currentTimeMillis();
        String string =  this.ad.getBrandName();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return string;
    }

    /**
     * Returns the result of StringCipherUtil.encode on a constant, so the label is the same for
     * every ad and does not come from the response.
     */
    public String getAdLabel() {
        long l = System.currentTimeMillis();
        String string = StringCipherUtil.encode("");
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return string;
    }

    @Override
    public String getIconUrl() {
        long l = System.currentTimeMillis();
        String string =  this.ad.getIconUrl();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return string;
    }

    @Override
    public String getDescription() {
        long l = System.currentTimeMillis();
        String string =  this.ad.getDesc();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return string;
    }

    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public String getTitle() {
        long l = System.currentTimeMillis();
        String string = this.ad.getTitle();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return string;
    }

    /**
     * An action type of exactly 2 counts as a download ad; getButtonText uses this to choose its
     * label.
     */
    public boolean isDownloadAd() {
        long l = System.currentTimeMillis();
        boolean bl =  this.ad.getAdActionType() == 2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return bl;
    }

    /**
     * Does nothing unless the ad exists and the list holds at least one view.
     */
    @Override
    public void registerClickViews(@NonNull ViewGroup clickView, @NonNull final List<View> views) {
        long l = System.currentTimeMillis();
        if (this.ad != null && views != null && views.size() > 0) {
            // Without a container, fall back to the first view or its parent
            if (clickView == null) {
                // If the first view is neither a ViewGroup nor attached to a parent, clickView
                // stays null and is passed on as null.
                View firstView = views.get(0);
                if (firstView instanceof ViewGroup) {
                    clickView = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    clickView = (ViewGroup) firstView.getParent();
                }
            }

            // clickView is a reassigned parameter, so it is not effectively final; the anonymous
            // listener needs this final copy to capture it.
            final ViewGroup tempClickView = clickView;

            ((NativeResponse) this.ad).registerViewForInteraction(clickView, views, views, new NativeResponse.AdInteractionListener() {

                // The impression is recorded against the same container that was registered, and
                // only then is reportShow sent to the base class.
                @Override
                public void onADExposed() {
                    long l = System.currentTimeMillis();
                    LogHelper.logWarn(null, StringCipherUtil.encode(""));
                    ((NativeResponse) BaiduNativeAd3.getNativeResponse(BaiduNativeAd3.this)).recordImpression(tempClickView);
                    BaiduNativeAd3.this.reportShow();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1756375965879L) {
                        System.out.println(l2 + "");
                    }
                }

                // Exposure failure, status change and union-click events are ignored; only
                // exposure and click reach the base-class reporting.
                @Override
                public void onADExposureFailed(int i) {
                    long l = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1756375965879L) {
                        System.out.println(l2 + "");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long l = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1756375965879L) {
                        System.out.println(l2 + "");
                    }
                }

                // Each click the SDK reports results in one reportClick call.
                @Override
                public void onAdClick() {
                    long l = System.currentTimeMillis();
                    LogHelper.logWarn(null, StringCipherUtil.encode(""));
                    BaiduNativeAd3.this.reportClick();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1756375965879L) {
                        System.out.println(l2 + "");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long l = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1756375965879L) {
                        System.out.println(l2 + "");
                    }
                }
            });
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1756375965879L) {
            System.out.println(l3 + "");
        }
    }

    /**
     * Returns the bundled Baidu logo drawable rather than a URL.
     */
    @Override
    public int getAdTagResId() {
        long l = System.currentTimeMillis();
        int n = R.mipmap.ygsdk_baidu_ad_logo;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return n;
    }

    /**
     * No media view is provided, so callers have to show the ad through its image URLs.
     */
    @Override
    public View getMediaView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return null;
    }

    /**
     * The resource ID is resolved through the application's resources. A download ad (action type
     * 2) gets the download label, and every other ad gets the detail label.
     */
    @Override
    public String getButtonText() {
        long l = System.currentTimeMillis();
        int n = this.isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string =  SdkFacade.getApp().getResources().getString(n);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375965879L) {
            System.out.println(l2 + "");
        }
        return string;
    }
}
