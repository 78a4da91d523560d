package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.yao.guang.R;

/**
 * Native ad template of style 15: title, description, icon, banner image and button.
 */
public class NativeAdStyle15 extends NativeAdHolder {

    public NativeAdStyle15(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_common;
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getSubtitleView() {
        return container.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getMainImageView() {
        return container.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        return container.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getActionButton() {
        return container.findViewById(R.id.default_btn);
    }

    @NonNull
    @Override
    public View getActionView() {
        return container.findViewById(R.id.default_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void initImageListener() {
        setListener(new ViewHolder(getBannerContainer()));
    }
}
