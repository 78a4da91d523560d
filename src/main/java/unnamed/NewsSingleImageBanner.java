/*
 * Native ad template for a single-image news layout, mapping holder view slots to ids in its
 * layout and returning null for slots it does not provide.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageBanner extends NativeAdHolder {


    public NewsSingleImageBanner(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);

    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.news_title);
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        return container.findViewById(R.id.news_info);

    }

    @Override
    public ImageView getMainImageView() {
        return null;
    }

    @Override
    public TextView getActionButton() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.news_single_img);
    }


    @Override
    public ImageView getLogoView() {
        return null;
    }


    @Override
    public void initImageListener() {
        // Uses the ViewHolder's default style, skipping the base class's getImageStyle check.
        setListener(new ViewHolder(getBannerContainer()));
    }

    @Override
    public int getLayoutId() {
        // Layout whose ids the getters above look up.
        return R.layout.yg_sdk_native_ad_style_14;
    }
}
