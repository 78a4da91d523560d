/*
 * Maps the parts of a native ad onto views of a fixed news layout for NativeAdHolder: each getter
 * looks its view up by id in container, while the logo, ad tag and close button are reported
 * absent as null. Every method times its own body with System.currentTimeMillis and prints the
 * elapsed milliseconds only if that exceeds a fixed threshold; the returned value never depends on
 * the timing.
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
 * Every id looked up below has to exist in the layout from getLayoutRes, since findViewById
 * returns null for an id the inflated views lack.
 */
public class NewsNativeAd extends NativeAdHolder {

    public NewsNativeAd(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        // This layout offers no close button, so null is returned inside the same timing wrapper
        // as every other method.
        long startTime = System.currentTimeMillis();
        View closeBtn = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return closeBtn;
    }


    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // The description text comes from the view with id news_title rather than a separate
        // description view.
        TextView desc = (TextView) container.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return desc;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView info = (TextView) container.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return info;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // The renderer is built on the view from getBannerContainer, so it is bound to
        // news_single_img; the true argument is passed to ViewHolder as is.
        setListener(new ViewHolder(getBannerContainer(), true));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) container.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return bannerContainer;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // No logo view exists here, so callers receive null.
        ImageView logoImg = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return logoImg;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getButtonView, so both getters hand back the same tv_btn view.
        View button = getActionButton();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return button;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView buttonView = (TextView) container.findViewById(R.id.tv_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return buttonView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // Like the logo, the ad tag is absent and null is returned.
        ImageView adTagView = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return adTagView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_12;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return layoutId;
    }
}
