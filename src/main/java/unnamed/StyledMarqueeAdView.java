/*
 * Native ad holder for layout yg_sdk_native_ad_style_10 whose marquee is styled from the
 * constructor's style argument. Style 2 gives the marquee one color repeated twice, style 3 gives
 * it two three-color arrays through setMultiColors, and any other value only calls
 * setAdMarqueeViewStyle. The marquee starts hidden and becomes visible on the first
 * setTouchEnabled call. The other slots map to view ids in container much as in MarqueeAdView, and
 * getDescriptionView is inherited rather than overridden.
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

/**
 * 带样式跑马灯的广告
 */
public class StyledMarqueeAdView extends NativeAdHolder {

    private final View marqueeView;

    public StyledMarqueeAdView(Context context, ViewGroup parent, int style) {
        super(context, parent);
        marqueeView = container.findViewById(R.id.adMarqueeView);
        // The casts below need the adMarqueeView id to be an AdMarqueeView, or a
        // ClassCastException follows; all styling is skipped when the id is absent.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // The style is applied before the colors, and both color branches run before the view
            // is hidden.
            if (style == 2) {
                // 单色
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(
                        new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41},
                        new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC}
                );
            }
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
        setListener(new ViewHolder(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }


    /**
     * The base class receives the flag, while the marquee is shown regardless of it, so passing
     * false also reveals it.
     */
    @Override
    public void setTouchEnabled(boolean enable) {
        super.setTouchEnabled(enable);
        ViewUtils.show(marqueeView);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        // The action view and the action button are the same tv_ad_btn view.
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
        return R.layout.yg_sdk_native_ad_style_10;
    }
}
