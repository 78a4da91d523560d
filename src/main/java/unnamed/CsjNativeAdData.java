/*
 * Wraps a TTNativeAd in the NativeAdData contract. The getters read title, description, icon,
 * images, source, button text and media extras from the wrapped ad. registerInteraction hands the
 * click views to the ad, so that its click and show callbacks become reportClick and reportShow.
 * The AdLoader passed at construction is used only for the download listener attached during
 * registration. getImageUrls builds its list once and keeps it in the inherited imageUrls field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>
 * des: 穿山甲广告包装类
 */
public class CsjNativeAdData extends NativeAdData<TTNativeAd> {

    /**
     * Passed to DownloadTimingListener each time interaction is registered.
     */
    private AdLoader adLoader;

    public CsjNativeAdData(TTNativeAd ad, AdListener5 adListener, AdLoader adLoader) {
        super(ad, adListener);
        this.adLoader = adLoader;
    }

    /**
     * Looks up a method with a (ViewGroup, List) signature declared directly on NativeAdData. If
     * it is missing, wraps the single click view in a list and registers it through
     * registerInteraction. If it exists, nothing is registered here.
     */
    public void registerClickViews(@NonNull ViewGroup container, @NonNull View clickView) {
        long start = System.currentTimeMillis();
        boolean hasMethod = false;
        try {
            NativeAdData.class.getDeclaredMethod(StringCipherUtil.encode(""), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method only prints the stack trace and leaves hasMethod false, which
            // selects the fallback below.
            e.printStackTrace();
        }
        if (!hasMethod) {
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            List<View> list = new ArrayList<>();
            list.add(clickView);
            registerInteraction(container, list);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // Built only on the first call. A null image list from the ad caches an empty list, and
        // later changes to the ad's images are not picked up.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> list = ad.getImageList();
            if (null != list) {
                for (TTImage ttImage : list) {
                    imageUrls.add(ttImage.getImageUrl());
                }
            }
        }
        List<String> urls = this.imageUrls;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
        return urls;
    }

    public String getSource() {
        long start = System.currentTimeMillis();
        String source = ad.getSource();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
        return source;
    }

    public String getTagText() {
        long start = System.currentTimeMillis();
        String tagText = StringCipherUtil.encode("");
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
        return tagText;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        TTImage icon = ad.getIcon();
        // Returns null when the ad has no icon, instead of failing on getImageUrl.
        if (icon != null) {
            String iconUrl = icon.getImageUrl();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375966020L) {
                System.out.println(cost + "");
            }
            return iconUrl;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
        return null;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String description = ad.getDescription();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
        return description;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Exceptions from the ad's own destroy are swallowed, so teardown always completes.
        try {
            ad.destroy();
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String title = ad.getTitle();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
        return title;
    }

    public boolean isAPP() {
        long start = System.currentTimeMillis();
        // 交互类型 4 为下载类广告
        boolean isApp = ad.getInteractionType() == 4;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
        return isApp;
    }

    public String getMediaExtra() {
        long start = System.currentTimeMillis();
        Map<String, Object> map = ad.getMediaExtraInfo();
        String mediaExtra = "";
        // Any failure is caught and leaves the empty-string default in place. Examples are a
        // missing entry (a null JSONObject) and a value of another type (ClassCastException).
        if (map != null) {
            try {
                JSONObject jsonObject = (JSONObject) map.get(StringCipherUtil.encode(""));
                mediaExtra = jsonObject.optString(StringCipherUtil.encode(""));
            } catch (Exception e) {
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
        return mediaExtra;
    }

    @Override
    public void registerInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        // Does nothing when there is no ad or no click views. An empty list therefore registers
        // nothing.
        if (ad != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup adContainer = container;
            // Without a container, falls back to the first click view if it is a ViewGroup,
            // otherwise to its parent. If neither applies, adContainer stays null.
            if (adContainer == null) {
                View pV = clickViews.get(0);
                if (pV instanceof ViewGroup) {
                    adContainer = (ViewGroup) clickViews.get(0);
                } else if (pV.getParent() != null) {
                    adContainer = (ViewGroup) pV.getParent();
                }
            }

            // Separate copies of the same views serve as both the ordinary click list and the
            // creative click list.
            List<View> clickList = new ArrayList<>(clickViews), creativeList = new ArrayList<>(clickViews);
            // The download listener is set before registration, so download events raised by the
            // interaction reach it.
            ad.setDownloadListener(new DownloadTimingListener(adLoader));
            ((TTNativeAd) ad).registerViewForInteraction(adContainer, clickList, creativeList, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long start = System.currentTimeMillis();
                    reportClick();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1756375966020L) {
                        System.out.println(cost + "");
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long start = System.currentTimeMillis();
                    reportClick();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1756375966020L) {
                        System.out.println(cost + "");
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long start = System.currentTimeMillis();
                    reportShow();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1756375966020L) {
                        System.out.println(cost + "");
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }

    }

    @Override
    public int getAdTagResId() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
        // Always returns the fixed tag drawable from the csjsource resources.
        return R.drawable.ygsdk_csj_ad_tag;
    }

    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        View adView = ad.getAdView();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
        return adView;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String buttonText = ad.getButtonText();
        // TextUtils.isEmpty also covers null, so either a missing or a blank button text gets the
        // fixed fallback.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringCipherUtil.encode("");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375966020L) {
            System.out.println(cost + "");
        }
        return buttonText;
    }
}
