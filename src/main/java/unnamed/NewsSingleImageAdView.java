/*
 * Renders a single-image news-style native ad from the yg_sdk_native_ad_style_20 layout. Getters
 * find the close button, an icon image and the banner container by id inside the base class's
 * container, while title, subtitle, logo, action button and ad tag return null. initImageListener
 * wraps the banner container in a ViewHolder with a corner size taken from resources, and the
 * whole container serves as the action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageAdView extends NativeAdHolder {
    public NewsSingleImageAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseButton() {
        long currentTimeMills = System.currentTimeMillis();
        // Looked up fresh on each call; a missing id in the layout gives null rather than an
        // exception.
        final View closeButton = container.findViewById(R.id.close_btn);
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972724L) {
            System.out.println(timeUsed + "ms)");
        }
        return closeButton;
    }

    @Override
    public TextView getSubtitleView() {
        long currentTimeMills = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972724L) {
            System.out.println(timeUsed + "ms)");
        }
        // No subtitle view is looked up; null is returned on every call, as with the title, logo,
        // action button and ad tag below.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMills = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972724L) {
            System.out.println(timeUsed + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getMainImageView() {
        long currentTimeMills = System.currentTimeMillis();
        // The icon view stands in as the main image; the cast fails if the layout gives this id a
        // non-ImageView.
        final ImageView iv_ad_icon = (ImageView) container.findViewById(R.id.iv_ad_icon);
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972724L) {
            System.out.println(timeUsed + "ms)");
        }
        return iv_ad_icon;
    }

    @Override
    public void initImageListener() {
        long currentTimeMills = System.currentTimeMillis();
        // The corner size is resolved from a dimension resource through getDimensionPixelSize, so
        // the ViewHolder receives whole pixels for this device's density.
        setListener(new ViewHolder(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972724L) {
            System.out.println(timeUsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMills = System.currentTimeMillis();
        // The container is cast to ViewGroup so ViewHolder can render into it; the layout must
        // declare a ViewGroup under this id.
        final ViewGroup news_single_img = (ViewGroup) container.findViewById(R.id.news_single_img);
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972724L) {
            System.out.println(timeUsed + "ms)");
        }
        return news_single_img;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMills = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972724L) {
            System.out.println(timeUsed + "ms)");
        }
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMills = System.currentTimeMillis();
        // The whole root container is the action view, so it satisfies @NonNull whenever container
        // is set; the local variable only shadows the field.
        final View container = this.container;
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972724L) {
            System.out.println(timeUsed + "ms)");
        }
        return container;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMills = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972724L) {
            System.out.println(timeUsed + "ms)");
        }
        // With no action button, any click handling has to rely on getActionView's container.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMills = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972724L) {
            System.out.println(timeUsed + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMills = System.currentTimeMillis();
        // The ids looked up above must all exist in this layout; changing the layout means
        // rechecking each one.
        final int yg_sdk_native_ad_style_20 = R.layout.yg_sdk_native_ad_style_20;
        long timeUsed = System.currentTimeMillis() - currentTimeMills;
        if (timeUsed > 1756375972724L) {
            System.out.println(timeUsed + "ms)");
        }
        return yg_sdk_native_ad_style_20;
    }
}
