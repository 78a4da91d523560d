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
    public TextView getDescriptionView3() {
        return null;
    }

    @NonNull
    @Override
    public View getInfoView() {
        return container.findViewById(R.id.news_info);

    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.news_single_img);
    }


    @Override
    public ImageView getCoverView() {
        return null;
    }


    @Override
    public void initImageListener() {
        setViewHolder(new ViewHolder(getBannerContainer()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_14;
    }
}
