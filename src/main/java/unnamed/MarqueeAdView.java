/*
 * Native ad holder for layout yg_sdk_native_ad_style_8 that answers each view slot the
 * NativeAdHolder base asks for with a view looked up by id in container. The subtitle, main image
 * and logo slots return null because this layout provides none of them. A marquee view, when
 * present, starts hidden and is then shown or hidden with the touch-enabled state.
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
 * 带跑马灯的广告
 */
public class MarqueeAdView extends NativeAdHolder {

    private final View marqueeView;

    public MarqueeAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // container belongs to the superclass, so this lookup can only happen after super(...);
        // findViewById yields null when the layout lacks the id, hence the check.
        marqueeView = container.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            //先隐藏跑马灯
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.tv_ad_title);
    }

    @Nullable
    @Override
    public ViewGroup getSecondaryContainer() {
        // Nullable because the layout may not contain fl_shake_group.
        return container.findViewById(R.id.fl_shake_group);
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
    public void initImageListener() {
        // The ViewHolder wraps the banner container, so the listener is attached to the same view
        // getBannerContainer returns.
        setListener(new ViewHolder(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public void setTouchEnabled(boolean enable) {
        super.setTouchEnabled(enable);
        // The superclass is updated first, and then the marquee visibility is made to follow the
        // same flag.
        if (enable) {
            ViewUtils.show(marqueeView);
        } else {
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public TextView getDescriptionView() {
        // The description slot is filled by the discount tag view.
        return container.findViewById(R.id.discount_tag);
    }
    @Override
    public ImageView getLogoView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        // getActionView and getActionButton resolve the same tv_ad_btn view, so both slots point
        // to one button.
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
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_8;
    }
}
