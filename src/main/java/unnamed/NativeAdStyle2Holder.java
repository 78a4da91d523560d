/*
 * Binds the style-2 native ad layout to the view slots that NativeAdHolder asks for. Each getter
 * looks up a fixed ID inside the inflated root container. getSubtitleView, getMainImageView and
 * getLogoView return null, which means those parts are absent in this style. getActionView
 * delegates to getActionButton, so only the default_btn view acts as the action target, not the
 * whole container. initImageListener wraps the advanced_view_container view in a ViewHolder that
 * is given no corner radius, so the image part of this style depends on that container being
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

public class NativeAdStyle2Holder extends NativeAdHolder {

    public NativeAdStyle2Holder(Context container, ViewGroup mViewGroup) {
        super(container, mViewGroup);
    }

    @Override
    public View getCloseButton() {
        long startMillis = System.currentTimeMillis();
        // The close control here is R.id.close_btn, and findViewById returns null if the inflated
        // layout lacks it.
        View mLayout = this.container.findViewById(R.id.close_btn);

        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "");
        }

        return mLayout;
    }

    @Override
    public TextView getSubtitleView() {
        long startMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "");
        }

        // A null subtitle tells the base holder this style has no subtitle view.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        // The title comes from a view within this holder's own container, so each holder instance
        // binds its own title.
        TextView mTitle = this.container.findViewById(R.id.sceneadsdk_default_ad_title);
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "");
        }

        return mTitle;
    }

    @Override
    public ImageView getMainImageView() {
        long startMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "");
        }

        // This style has no main image view, so image content goes through the banner container
        // and its ViewHolder instead.
        return null;
    }

    @Override
    public void initImageListener() {
        long startMillis = System.currentTimeMillis();
        // This ViewHolder is built from the container alone, with no corner radius argument.
        setListener(new ViewHolder(getBannerContainer()));

        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // This is the view that initImageListener wraps, so a missing ID leaves the ViewHolder
        // with a null container.
        ViewGroup mLayout = this.container.findViewById(R.id.advanced_view_container);
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "");
        }

        return mLayout;
    }

    @Override
    public ImageView getLogoView() {
        long startMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "");
        }

        // A null logo tells the base holder this style has no logo view.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startMillis = System.currentTimeMillis();
        // Delegating keeps the action view and the action button the same object, so the action
        // target is only the button.
        TextView mLayout = getActionButton();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "");
        }

        return mLayout;
    }

    @Override
    public TextView getActionButton() {
        long startMillis = System.currentTimeMillis();
        // The action button is the default_btn view, and getActionView returns this same view.
        TextView mTitle = this.container.findViewById(R.id.default_btn);
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "");
        }

        return mTitle;
    }

    @Override
    public ImageView getAdTagView() {
        long startMillis = System.currentTimeMillis();
        // The ad-tag lookup is limited to this holder's container.
        ImageView mImageView = this.container.findViewById(R.id.ad_tag);
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "");
        }

        return mImageView;
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        // Each ID used by the getters above must exist in this layout, or that getter returns
        // null.
        int resource = R.layout.yg_sdk_native_ad_style_2;
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972708L) {
            System.out.println(l2 + "");
        }

        return resource;
    }
}
