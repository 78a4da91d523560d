/*
 * Native ad card with a title, an info line and a row of images, where the root container itself
 * is the action view. setNativeDate lets the base class bind the common fields first and then
 * fills the image row from the ad's URLs. The getters that return null stand for views this layout
 * does not offer.
 */
package unnamed;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

import java.util.List;

public class MultiImageAdView extends NativeAdHolder {

    public MultiImageAdView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.news_title);
    }

    @Override
    public TextView getSubtitleView() {
        return container.findViewById(R.id.news_info);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public void setNativeDate(NativeAdData<?> ad) {
        super.setNativeDate(ad);
        LinearLayout llMultiImageContainer = container.findViewById(R.id.multiple_img_container);
        if (llMultiImageContainer != null) {
            fillImageViews(llMultiImageContainer, ad.getImageUrls());
        }
    }

    /**
     * Loads one URL per child, up to min(urls, children). With 3 URLs and 2 children only two
     * load; with 1 URL and 3 children only the first child loads and the other two are left as
     * they were. Every child up to that count must be an ImageView, or the cast fails.
     */
    private void fillImageViews(LinearLayout imageContainer, List<String> urls) {
        // A null or empty list hides the row and loads nothing.
        if (urls == null || urls.isEmpty()) {
            ViewUtils.hide(imageContainer);
            return;
        }
        int i;
        int childCount = imageContainer.getChildCount();
        int count = Math.min(urls.size(), childCount);
        for (i = 0; i < count; i++) {
            ImageView imgView = (ImageView) imageContainer.getChildAt(i);
            if (i < imageContainer.getChildCount()) {
                ViewUtils.show(imgView);
                ImageLoader.getInstance().displayImage(urls.get(i), imgView, AdConfigManager2.getDisplayOptions());
            } else {
                imgView.setVisibility(View.INVISIBLE);
            }
        }
        // The row is shown again on each non-empty bind, which undoes a hide from an earlier empty
        // one.
        ViewUtils.show(imageContainer);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        return container;
    }

    @Override
    public TextView getActionButton() {
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_4;
    }
}
