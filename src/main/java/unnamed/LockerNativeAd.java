/*
 * Maps a native ad onto the lock-screen layout for NativeAdHolder, finding every part, including
 * close button, ad tag and main image, by id in container. Unlike the news variant only the logo
 * is null, and the banner renderer is made without the extra boolean argument. Each method wraps
 * its body in the same timing check, which prints elapsed milliseconds only past a fixed threshold
 * and never changes the result.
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
 * The ids used below belong to the layout returned by getLayoutRes; an id missing from it makes
 * the matching getter return null.
 */
public class LockerNativeAd extends NativeAdHolder {

    public LockerNativeAd(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // This layout has a close_btn view, so the ad can offer a close control.
        View closeBtn = container.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return closeBtn;
    }


    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // des holds the description, while the view named title serves as the info view.
        TextView desc = (TextView) container.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return desc;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView info = (TextView) container.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return info;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        // The main image slot is filled by the view with id icon.
        ImageView imageView = (ImageView) container.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return imageView;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // Built on the banner_container view from getBannerContainer, so the renderer works inside
        // that view.
        setListener(new ViewHolder(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) container.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return bannerContainer;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The logo is the only part this layout leaves out.
        ImageView logoImg = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return logoImg;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Same view as getButtonView, the one with id btn.
        View button = getActionButton();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return button;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView buttonView = (TextView) container.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return buttonView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // Unlike the news layout, an ad tag view exists here under ad_tag.
        ImageView adTagView = (ImageView) container.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return adTagView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The getters above resolve their ids against the views of this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_locker2;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return layoutId;
    }
}
