/*
 * Renders an interaction-style native ad from the yg_sdk_interction_style_1 layout: each getter
 * finds its view by id inside the base class's container, and initImageListener installs an
 * ImageStripBinder as the image listener. For each ad, that binder either draws one banner image
 * through ViewHolder into the banner container or builds a row of up to three thumbnails in a
 * separate LinearLayout. getMainImageView and getLogoView return null, which leaves image drawing
 * to the binder.
 */
package unnamed;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

import java.util.List;

public class NaiveInteractionAdView extends NewsBannerBase {
    private static final int MAX_IMAGE_COUNT = 3;

    public NaiveInteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseButton() {
        long currentTimeMills = System.currentTimeMillis();
        // Each getter runs a fresh findViewById on container and caches nothing; an id missing
        // from the layout yields null.
        final View closeButton = container.findViewById(R.id.naive_interction_ad_close_btn);
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
        return closeButton;
    }

    @Override
    public TextView getSubtitleView() {
        long currentTimeMills = System.currentTimeMillis();
        // The casts in these getters throw ClassCastException if the layout gives the id a
        // different view type.
        final TextView subTitleView = (TextView) container.findViewById(R.id.naive_interction_subTitle_tv);
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
        return subTitleView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMills = System.currentTimeMillis();
        final TextView titleView = (TextView) container.findViewById(R.id.naive_interction_title_tv);
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
        return titleView;
    }

    @Override
    public ImageView getMainImageView() {
        long currentTimeMills = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
        // No main image view is looked up; null is returned on every call, and images go through
        // the ImageStripBinder set in initImageListener.
        return null;
    }

    @Override
    public void initImageListener() {
        long currentTimeMills = System.currentTimeMillis();
        // The small-image container must be a LinearLayout, because showImageStrip casts each
        // thumbnail's layout params to LinearLayout.LayoutParams.
        setListener(new ImageStripBinder(getBannerContainer(), (LinearLayout) container.findViewById(R.id.naive_interction_little_img_container)));
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMills = System.currentTimeMillis();
        // Although the id is named like an image, it is cast to ViewGroup because ImageStripBinder
        // stores it as one; the layout must declare a ViewGroup under this id.
        final ViewGroup bannerContainer = (ViewGroup) container.findViewById(R.id.naive_interction_bigimg_iv);
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
        return bannerContainer;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMills = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMills = System.currentTimeMillis();
        // The action view is the title image; because the getter is marked @NonNull, the layout
        // must contain this id.
        final View titleImg = container.findViewById(R.id.interction_title_img);
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
        return titleImg;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMills = System.currentTimeMillis();
        // The click button is returned separately from getActionView, which is the title image.
        final TextView textView = (TextView) container.findViewById(R.id.naive_interction_ad_click_btn);
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMills = System.currentTimeMillis();
        final ImageView imageView = (ImageView) container.findViewById(R.id.native_interction_ad_tag);
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
        return imageView;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMills = System.currentTimeMillis();
        final TextView countdownTv = (TextView) container.findViewById(R.id.native_interction_countdown_text);
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
        return countdownTv;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMills = System.currentTimeMillis();
        // Every id looked up by the getters above must exist in this layout; changing it means
        // checking each id again.
        final int yg_sdk_interction_style_1 = R.layout.yg_sdk_interction_style_1;
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972708L) {
            System.out.println(timeUsed + "ms)");
        }
        return yg_sdk_interction_style_1;
    }

    /**
     * Chooses between single-image and strip rendering for each bound ad, writing into the two
     * containers passed in by initImageListener.
     */
    public static class ImageStripBinder extends BaseMediaRender {
        /**
         * Display options are read from AdConfigManager2 once per binder instance and reused for
         * every thumbnail it loads.
         */
        private DisplayImageOptions displayOptions = AdConfigManager2.getDisplayOptions();
        private ViewGroup bannerContainer;
        private LinearLayout imageContainer;

        public ImageStripBinder(ViewGroup bannerContainer, LinearLayout imageContainer) {
            this.bannerContainer = bannerContainer;
            this.imageContainer = imageContainer;
        }

        private void showSingleImage(NativeAdData<?> adData) {
            long currentTimeMills = System.currentTimeMillis();
            // A new ViewHolder wraps the banner container on each bind instead of being reused
            // between ads.
            ViewHolder imageBannerRender = new ViewHolder(bannerContainer);
            imageBannerRender.setImageStyle(1);
            imageBannerRender.bindData(adData);
            // The banner container is made visible only after the data is bound into it.
            ViewUtils.show(bannerContainer);
            long timeUsed = System.currentTimeMillis() - currentTimeMills;
            if (timeUsed > 1756375972708L) {
                System.out.println(timeUsed + "ms)");
            }
        }

        private void showImageStrip(NativeAdData<?> adData) {
            long currentTimeMills = System.currentTimeMillis();
            // Without a strip container, a multi-image ad is rendered nowhere, because bindData
            // has already skipped the single-image path.
            if (imageContainer == null) {
                long timeUsed = System.currentTimeMillis() - currentTimeMills;
                if (timeUsed > 1756375972708L) {
                    System.out.println(timeUsed + "ms)");
                }
                return;
            }
            // Old thumbnails are cleared first; otherwise each rebind would append a further row
            // of image views.
            imageContainer.removeAllViews();
            List<String> imageUrls = adData.getImageUrls();
            // Only the first three entries are considered: 5 URLs give at most 3 views, and 2 URLs
            // give at most 2.
            int imageSize = Math.min(imageUrls.size(), 3);
            for (int i = 0; i < imageSize; i++) {
                String imgUrl = imageUrls.get(i);
                // Empty entries are skipped without being replaced, so for URLs [a, "", c, d] only
                // a and c appear and d is never reached.
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // Adding the view first gives it LinearLayout's default layout params; before
                    // addView, getLayoutParams would return null and the cast below would fail.
                    imageContainer.addView(imageView);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Each thumbnail is 104dp wide and fills the strip's height, with 2.5dp left
                    // and 2dp right margins converted to pixels.
                    params.width = DensityUtils.dpToPx(104.0F);
                    params.setMargins(DensityUtils.dpToPx(2.5f), 0, DensityUtils.dpToPx(2.0F), 0);
                    imageView.setLayoutParams(params);
                    // The shared ImageLoader loads the URL into the new view using this binder's
                    // display options.
                    ImageLoader.getInstance().displayImage(imgUrl, imageView, displayOptions);
                }
            }
            // The strip is shown even when every URL was empty and no thumbnail was added.
            ViewUtils.show(imageContainer);
            long timeUsed = System.currentTimeMillis() - currentTimeMills;
            if (timeUsed > 1756375972708L) {
                System.out.println(timeUsed + "ms)");
            }
        }

        @Override
        public void bindData(NativeAdData<?> nativeAdData) {
            long currentTimeMills = System.currentTimeMillis();
            // A null ad binds nothing and leaves both containers unchanged.
            if (nativeAdData != null) {
                // Null, empty or single-URL lists take the single-image path; 2 or more URLs go to
                // the strip, so 4 URLs produce 3 thumbnails.
                List<String> imageUrls = nativeAdData.getImageUrls();
                // several images are shown as a strip, otherwise a single banner image
                if (imageUrls != null && imageUrls.size() > 1) {
                    showImageStrip(nativeAdData);
                } else {
                    showSingleImage(nativeAdData);
                }
            }
            long timeUsed = System.currentTimeMillis() - currentTimeMills;
            if (timeUsed > 1756375972708L) {
                System.out.println(timeUsed + "ms)");
            }
        }
    }
}
