/*
 * Adapts the Kwad SDK's KsNativeAd to the generic NativeAdData contract. Getters read the title,
 * description, icon, images, button text and media from the wrapped ad, with fallbacks where a
 * value is missing. registerInteraction connects the ad's click and show callbacks to the base
 * class's reportClick and reportShow. onViewBound only reaches registerInteraction when a
 * reflective lookup on NativeAdData fails; in that case the bound view becomes the only clickable
 * view. Image URLs are cached in the inherited imageUrls field after the first call. Most methods
 * time their body and print the elapsed milliseconds only when it exceeds a fixed constant, and
 * this never changes a return value.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.yao.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdData extends NativeAdData<KsNativeAd> {

    public KsNativeAdData(KsNativeAd nativeAd, AdListener5 adListener) {
        super(nativeAd, adListener);
    }

    @Override
    public void onViewBound(@NonNull ViewGroup container, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        // Stays false unless NativeAdData itself declares a method with the encoded name taking
        // (ViewGroup, List), because getDeclaredMethod ignores inherited methods and subclass
        // methods.
        boolean hasMethod = false;
        try {
            NativeAdData.class.getDeclaredMethod(StringCipherUtil.encode(""), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // When the method is absent, the stack trace is printed and control continues to the
            // fallback registration below.
            e.printStackTrace();
        }
        if (!hasMethod) {
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            // In the fallback, the bound view is the single clickable view, and the container is
            // passed along so registerInteraction does not have to derive one.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            registerInteraction(container, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built once, so later calls return the same list without querying the ad
        // again. This includes the empty list built when the ad has no image list.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<KsImage> imgList = ad.getImageList();
            if (imgList != null) {
                for (KsImage ksImage : imgList) {
                    // Each KsImage adds its URL in list order, and a null URL is added as it is.
                    imageUrls.add(ksImage.getImageUrl());
                }
            }
        }
        List<String> urls = imageUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
        return urls;
    }

    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        // Passes the SDK's ad source string through with no fallback, unlike getButtonText.
        String adSource = ad.getAdSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
        return adSource;
    }

    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        // Returns a fixed encoded platform identifier that does not depend on the wrapped ad.
        String value = StringCipherUtil.encode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String appIconUrl = ad.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
        return appIconUrl;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String adDescription = ad.getAdDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
        return adDescription;
    }

    /**
     * Only the timing code runs here; shows are reported through the onAdShow callback registered
     * in registerInteraction.
     */
    public void onAdExposed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
    }

    public KsNativeAd getNativeAd() {
        long startTime = System.currentTimeMillis();
        KsNativeAd ad = this.ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    @Override
    public String getTitle() {
        // TextUtils.isEmpty treats null as empty, so a null or zero-length app name falls back to
        // the product name. For example, app name "" and product name "Shoes" gives "Shoes".
        return TextUtils.isEmpty(ad.getAppName()) ? ad.getProductName() : ad.getAppName();
    }

    @Override
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String appName = ad.getAppName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
        return appName;
    }

    public boolean isAppAd() {
        long startTime = System.currentTimeMillis();
        // True only when the ad's interaction type equals 1; any other value reports a non-app ad.
        boolean b = ad.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
        return b;
    }

    @Override
    public void registerInteraction(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // A null ad, a null list or an empty list skips registration entirely, so no click or show
        // callbacks fire for this binding.
        if (ad != null && clickableViews != null && clickableViews.size() > 0) {
            // Despite the @NonNull annotation, a null container is accepted and replaced using the
            // first clickable view.
            if (container == null) {
                View view = clickableViews.get(0);
                // A clickable view that is a ViewGroup serves as its own container. Otherwise its
                // parent is cast to ViewGroup, and a view with no parent leaves the container null
                // for the SDK call.
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                } else {
                    container = null;
                }
            }
            ad.registerViewForInteraction(container, clickableViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View v, KsNativeAd nativeAd) {
                    long startTime = System.currentTimeMillis();
                    // Forwards the SDK click to the base class's click reporting; the clicked view
                    // and the ad arguments are not used.
                    KsNativeAdData.this.reportClick();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375969817L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onAdShow(KsNativeAd nativeAd) {
                    long startTime = System.currentTimeMillis();
                    // Forwards the SDK show event to the base class's show reporting.
                    KsNativeAdData.this.reportShow();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375969817L) {
                        System.out.println(elapsed + "");
                    }
                }

                // The download-tips dialog notifications are received and ignored.
                @Override
                public void onDownloadTipsDialogShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375969817L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375969817L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long startTime = System.currentTimeMillis();

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1756375969817L) {
                        System.out.println(elapsed + "");
                    }
                    // Returns false without calling the given click listener.
                    return false;
                }

            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public int getAdTagResId() {
        long startTime = System.currentTimeMillis();
        int resId = R.drawable.ygsdk_kuaishou_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
        return resId;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new config and a new video view with sound disabled, using the
        // application context from SdkFacade.getApp().
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);
        View videoView = ad.getVideoView(SdkFacade.getApp(), videoPlayConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
        return videoView;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String actionDescription = ad.getActionDescription();
        // A null or empty action description is replaced by a fixed encoded fallback string.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringCipherUtil.encode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375969817L) {
            System.out.println(elapsed + "");
        }
        return actionDescription;
    }
}
