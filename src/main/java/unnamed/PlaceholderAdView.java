/*
 * A minimal NativeAdHolder whose layout provides only the main image. getLayoutId names that
 * layout, and getMainImageView looks up R.id.iv_ad_icon in the inherited container. getActionView
 * hands back the whole container. The other view getters return null and initImageListener does no
 * work, so code that uses this holder must tolerate null for the title, subtitle, close, logo,
 * tag, action button and banner container. Each method times its body and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class PlaceholderAdView extends NativeAdHolder {

    /**
     * The container passed here serves both for the icon lookup and as the action view.
     */
    public PlaceholderAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        // This layout has no close button, so null is returned.
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        // This is the only id lookup in the class, so the layout must contain R.id.iv_ad_icon.
        ImageView view = container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * The override does not call super, so the superclass image-listener setup is skipped for this
     * holder.
     */
    @Override
    public void initImageListener() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        // No banner container is returned, and the outer container is not used in its place.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long start = System.currentTimeMillis();
        // Returning the container itself keeps the @NonNull contract without depending on any id
        // inside the layout.
        ViewGroup view = container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        // No separate action label exists here, so null is returned.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout resource this holder inflates into the container.
        int layoutId = R.layout.yg_sdk_native_ad_style_24;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }
}
