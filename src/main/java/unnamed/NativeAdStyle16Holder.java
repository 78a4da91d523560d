/*
 * Binds the style-16 native ad layout to the view slots that NativeAdHolder asks for. Each getter
 * looks up a fixed ID inside the inflated root container. getTitleView, getLogoView and
 * getActionButton return null, which means those parts are absent in this style. The subtitle slot
 * gets the news_title view. The whole root container serves as the action view. initImageListener
 * builds on getBannerContainer and a corner-radius dimension, so it needs that container ID to be
 * present in the layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle16Holder extends NativeAdHolder {

    public NativeAdStyle16Holder(Context container, ViewGroup mViewGroup) {
        super(container, mViewGroup);
    }

    @Override
    public View getCloseButton() {
        long startMillis = System.currentTimeMillis();
        // findViewById returns null if R.id.iv_btn is not in the layout given by getLayoutId.
        View mLayout = this.container.findViewById(R.id.iv_btn);

        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "ms)");
        }

        return mLayout;
    }

    @Override
    public TextView getSubtitleView() {

        long startMillis = System.currentTimeMillis();
        // The subtitle slot takes the news_title view, and getTitleView supplies none.
        TextView mTitle = this.container.findViewById(R.id.news_title);
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "ms)");
        }

        return mTitle;
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "ms)");
        }

        return null;
    }

    @Override
    public void initImageListener() {
        long startMillis = System.currentTimeMillis();
        // getDimensionPixelSize converts the corner dimension to whole pixels, so the ViewHolder
        // receives both the image container and that radius.
        setListener(new ViewHolder(getBannerContainer(), this.container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // This view is the one that initImageListener wraps.
        ViewGroup mLayout = this.container.findViewById(R.id.news_single_img);

        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "ms)");
        }
        return mLayout;
    }

    @Override
    public ImageView getLogoView() {
        long startMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startMillis = System.currentTimeMillis();
        // Returning the root container makes the entire ad area the action target rather than a
        // single button.
        ViewGroup mLayout = container;

        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "ms)");
        }
        return mLayout;
    }

    @Override
    public TextView getActionButton() {
        long startMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startMillis = System.currentTimeMillis();
        // The ad-tag ID is shared with other layouts, but here it is looked up only within this
        // holder's container.
        ImageView mImageView = this.container.findViewById(R.id.ad_tag);
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "ms)");
        }

        return mImageView;
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        // Every ID looked up above must exist in this layout, or the matching getter returns null.
        int resource = R.layout.yg_sdk_native_ad_style_16;
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "ms)");
        }

        return resource;
    }

}
