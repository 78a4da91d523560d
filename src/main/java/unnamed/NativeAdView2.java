/*
 * Adapts a native ad layout to its base holder: each overridden getter returns the container
 * itself, a view found by id in it, or null for parts this layout lacks. The container serves as
 * both banner container and action view, so the whole ad area is the action target. The image
 * listener hook is overridden so that nothing is attached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 信息流广告视图。
 */
public class NativeAdView2 extends NativeAdHolder {


    /**
     * Only forwards both arguments to the base holder; the getters below read its container field.
     */
    public NativeAdView2(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public View getCloseButton() {
        long b = System.currentTimeMillis();
        View fuck = container.findViewById(R.id.close_btn);
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public TextView getSubtitleView() {
        long b = System.currentTimeMillis();
        TextView fuck = null;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public TextView getTitleView() {
        long b = System.currentTimeMillis();
        TextView fuck = null;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public ImageView getMainImageView() {
        long b = System.currentTimeMillis();
        // The ad icon serves as the main image for this layout.
        ImageView fuck = container.findViewById(R.id.iv_ad_icon);
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public void initImageListener() {
        long b = System.currentTimeMillis();
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long b = System.currentTimeMillis();
        // The whole container is returned rather than a child view.
        ViewGroup fuck = container;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public ImageView getLogoView() {
        long b = System.currentTimeMillis();
        ImageView fuck = null;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @NonNull
    @Override
    public View getActionView() {
        long b = System.currentTimeMillis();
        // Returning the container, which is non-null as @NonNull requires, makes the entire ad the
        // action target instead of a separate button.
        View fuck = container;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public TextView getActionButton() {
        long b = System.currentTimeMillis();
        // This layout supplies no action button; the action target is the container from
        // getActionView.
        TextView fuck = null;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public ImageView getAdTagView() {
        long b = System.currentTimeMillis();
        ImageView fuck = null;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public int getLayoutId() {
        long b = System.currentTimeMillis();
        // Layout resource for this holder; close_btn and iv_ad_icon are looked up inside the
        // container.
        int fuck = R.layout.yg_sdk_native_ad_style_22;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }
}
