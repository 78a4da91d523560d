/*
 * Binds a native banner ad to a fixed layout. getLayoutId names the layout, and each view getter
 * looks its view up by id on container. The description, icon and logo getters return null. The
 * action button and action text getters return the same view. The constructor styles the optional
 * marquee view according to the style argument and then hides it; setTouchEnabled shows it again
 * after the parent's handling.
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
import com.yao.guang.pack.view.AdMarqueeView;

public class NativeBannerAdView extends NativeAdHolder {
    private final View marqueeView;

    public NativeBannerAdView(Context context, ViewGroup container, int style) {
        super(context, container);
        marqueeView = container.findViewById(R.id.adMarqueeView);
        // The marquee view may be missing from the layout, so styling is skipped and the field
        // stays null.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 gets one two-color set through setColors, and style 3 gets two three-color
            // sets through setMultiColors. Other styles only get setAdMarqueeViewStyle.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD}
                        , new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    @NonNull
    public View getActionView() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getActionButton() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return container.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public ImageView getMainImageView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public void initImageListener() {
        // The listener's ViewHolder wraps the image container that getBannerContainer returns.
        setListener(new ViewHolder(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Nullable
    @Override
    public ViewGroup getSecondaryContainer() {
        return container.findViewById(R.id.fl_shake_group);
    }

    @Override
    public void setTouchEnabled(boolean touchEnabled) {
        super.setTouchEnabled(touchEnabled);
        ViewUtils.show(marqueeView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_11;
    }
}
