/*
 * Provides the views for a single-image news ad layout to NativeAdHolder. The only views looked up
 * by id are the banner container; the title, subtitle, close button, logo, action button and ad
 * tag getters all return null. The whole container is used as the click target. initImageListener
 * wraps the banner container, together with a corner dimension, in a ViewHolder. Every method
 * prints its elapsed time only when it exceeds the fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageAdView2 extends NativeAdHolder {
    public NewsSingleImageAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // No close button in this style; callers must accept null.
        View __result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // No subtitle view; the same null result holds for the title below.
        TextView __result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView __result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs first, so this depends on R.id.news_single_img existing in the
        // layout. The dimension resource is converted to whole pixels for the current display.
        setListener(new ViewHolder(getBannerContainer(), this.container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The only child looked up by id; the image holder above is built on it.
        ViewGroup __result = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // No logo view in this layout, so this returns null.
        ImageView __result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Returns the whole container, so a tap anywhere on the ad counts as the action.
        View __result = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // No separate action button text; the action is the container itself.
        TextView __result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // No ad tag view in this layout, so this returns null.
        ImageView __result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout inflated for this style; it must contain news_single_img.
        int __result = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return __result;
    }
}
