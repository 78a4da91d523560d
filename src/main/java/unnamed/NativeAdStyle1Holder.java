/*
 * Maps the slots of the first native ad template onto views in the style-1 layout. getLayoutId
 * names that layout, and each getter looks up its view by id in the inherited container. The
 * layout must therefore already be inflated into container before any getter runs. The logo slot
 * returns null and the action view reuses the action button. Each method measures its elapsed time
 * and prints it only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

/**
 * <p>
 * des:第一种模板 style1
 */
public class NativeAdStyle1Holder extends NativeAdHolder {
    public NativeAdStyle1Holder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        // The base holder is expected to inflate this layout, and every id looked up below must
        // exist in it.
        return R.layout.yg_sdk_native_ad_style_1;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView titleView = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        return titleView;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description slot is bound to the discount_tag view rather than a dedicated
        // description view.
        TextView descriptionView = container.findViewById(R.id.discount_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        return descriptionView;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView subtitleView = container.findViewById(R.id.ad_subtitle);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        return subtitleView;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        // findViewById returns null if the layout lacks default_btn, which would also break the
        // non-null promise of getActionView.
        TextView actionView = container.findViewById(R.id.default_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        return actionView;
    }

    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        // The main image slot is the ad_icon view, so this template shows its main picture in the
        // icon position.
        ImageView imageView = container.findViewById(R.id.ad_icon);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        return imageView;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        // This template has no logo slot. Callers of getLogoView must handle null.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        return imageView;
    }

    @Override
    public void initImageListener() {
        long start = System.currentTimeMillis();
        // Needs getBannerContainer to resolve, so it must run after the layout is inflated.
        // Otherwise ViewHolder is built around null.
        setListener(new ViewHolder(getBannerContainer()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = container.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        return viewGroup;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View closeButton = container.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        return closeButton;
    }

    @Nullable
    @Override
    public ViewGroup getSecondaryContainer() {
        long start = System.currentTimeMillis();
        // Marked nullable: a layout without fl_shake_group makes findViewById return null.
        ViewGroup secondaryContainer = container.findViewById(R.id.fl_shake_group) ;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        return secondaryContainer;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // Performs a fresh lookup through getActionButton, so it always returns the same
        // default_btn view.
        View actionView = getActionButton() ;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "ms)");
        }
        return actionView;
    }
}
