/*
 * Adapts a Sigmob native ad object to the shared native-ad interface, forwarding text fields and
 * wiring views and callbacks. createMediaView builds a container and decides between image and
 * video display from the ad's pattern type. registerInteraction then uses that state: it binds
 * click views, reports exposure, clicks and errors, and attaches either the image view or the
 * media view. If createMediaView has not run first, no image or video is bound and getMediaView
 * returns null.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.yao.guang.adsource.sigmobsource.R;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAd extends NativeAdData<WindNativeAdData> {

    /**
     * Stays null until createMediaView runs.
     */
    private MediaViewLayout mediaViewLayout;
    /**
     * A one-element list, set only for image pattern types; null otherwise.
     */
    private List<ImageView> imageViews;
    /**
     * Set true only for pattern type 1, and read by registerInteraction.
     */
    private boolean isVideo;

    public SigmobNativeAd(WindNativeAdData adData, @Nullable AdListener5 callback) {
        super(adData, callback);
    }

    public void createMediaView(Activity activity){
        mediaViewLayout = new MediaViewLayout(activity);
        // Fills the parent's width, wraps its height and is centred.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER;
        mediaViewLayout.setLayoutParams(layoutParams);
        // Any pattern type other than 1, 2 or 3 falls through both cases, leaving an empty layout
        // with no image list and isVideo false.
        int patternType = ad.getAdPatternType();
        // 2 and 3 are image ads, 1 is a video ad
        switch (patternType) {
            case 2:
            case 3:
                // The image view goes into the inner container returned by getMediaViewLayout, not
                // into the outer layout itself.
                ImageView iv = new ImageView(activity);
                imageViews = new ArrayList<>();
                imageViews.add(iv);
                mediaViewLayout.getMediaViewLayout().addView(iv,
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                isVideo = false;
                LogHelper.logDebug(null, StringCipherUtil.encode(""));
                break;
            case 1:
                isVideo = true;
                LogHelper.logDebug(null, StringCipherUtil.encode(""));
                break;
        }
    }

    @Override
    public List<String> getImageUrls() {
        // Returns null, not an empty list, so callers must check for null.
        return null;
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    public String getAdSourceName() {
        return StringCipherUtil.encode("");
    }

    @Override
    public String getIconUrl() {
        return ad.getIconUrl();
    }

    @Override
    public String getDescription() {
        return ad.getDesc();
    }

    @Override
    public void destroy() {
        if (ad != null) {
            try {
                ad.destroy();
            } catch (Exception ignore) {}
        }
    }

    public String getAdTitle() {
        return ad.getTitle();
    }

    public boolean isTemplateAd() {
        return false;
    }

    @Override
    public void registerInteraction(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        // The same clickViews list is passed for both view-list arguments, so every clickable view
        // is also registered in the second list.
        ad.bindViewForInteraction(viewGroup, clickViews, clickViews, null, new NativeADEventListener() {
            @Override
            public void onAdExposed() {
                // Exposure and click events are forwarded to the base class's reporting methods.
                reportShow();
            }

            @Override
            public void onAdClicked() {
                reportClick();
            }

            @Override
            public void onAdError(WindAdError windAdError) {
                // An error carries both code and message when the listener implements
                // AdErrorCallback; other listeners get only the message; with no listener it is
                // dropped.
                if (listener != null) {
                    if (listener instanceof AdErrorCallback) {
                        ((AdErrorCallback) listener).onAdError(new ValueItem(windAdError.getErrorCode(), windAdError.getMessage()));
                    }else {
                        listener.onAdFailed(windAdError.getMessage());
                    }
                }
            }

            @Override
            public void onAdDetailShow() {}

            @Override
            public void onAdDetailDismiss() {}
        });
        // Only non-null after createMediaView handled an image pattern type.
        if (imageViews != null) {
            ad.bindImageViews(imageViews, 0);
        }

        // The video binds to the same inner container used for images; its callbacks are empty, so
        // video events are not reported to the listener.
        if (isVideo) {
            ad.bindMediaView(mediaViewLayout.getMediaViewLayout(), new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoLoad() {
                }

                @Override
                public void onVideoError(WindAdError windAdError) {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }
            });
        }
    }

    @Override
    public int getAdTagResId() {
        // Drawable used as the ad badge for this source.
        return R.drawable.ygsdk_module_sigmob_ad_tag;
    }

    @Override
    public View getMediaView() {
        // Returns the outer layout, or null if createMediaView was never called.
        return mediaViewLayout;
    }

    @Override
    public String getButtonText() {
        // Call-to-action text supplied by the ad data.
        return ad.getCTAText();
    }
}
