/*
 * Maps the views of one native ad layout onto its NativeAdHolder parent through resource id
 * lookups in the container. The news_title view is returned as the subtitle, while the title
 * getter returns null, and the logo and action button getters also return null. The whole
 * container is returned as the action view, and initImageListener registers a renderer for the
 * banner image area. Each lookup is repeated on every call, wrapped in an elapsed-time check that
 * prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle25View extends NativeAdHolder {

    public NativeAdStyle25View(Context context,  ViewGroup container) {
        super(context, container);
    }
    /**
     * In this layout the close control is the iv_btn view.
     */
    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        final View view = this.container.findViewById(R.id.iv_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
        return view;
    }
    /**
     * news_title is exposed as the subtitle, not the title; because getTitleView returns null, the
     * parent reaches that view only through this getter.
     */
    @Override
    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        final TextView textView = this.container.findViewById(R.id.news_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
        return null;
    }


    /**
     * Uses the two-argument ViewHolder form with the banner container and one radius in pixels
     * from the dimension resource, then registers it through setListener.
     */
    @Override
    public void initImageListener() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewHolder render = new ViewHolder(
                getBannerContainer(),
                container.getResources()
                        .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setListener(render);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis2 = System.currentTimeMillis();
        ViewGroup bannerContainer = this.container.findViewById(R.id.news_single_img);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis3 + "ms)");
        }
        return bannerContainer;
    }
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
        return null;
    }


    /**
     * Returns the root container rather than a child, so whatever the parent does with the action
     * view applies to the whole ad layout.
     */
    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup root = container;
        long currentTimeMillis2= System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2+ "ms)");
        }
        return root;
    }

    /**
     * Returns null because this style has no separate button; getActionView returns the root
     * instead.
     */
    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2= System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2+ "ms)");
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        ImageView view = this.container.findViewById(R.id.ad_tag);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis3 + "ms)");
        }
        return view;
    }

    /**
     * The layout must contain iv_btn, news_title, news_single_img and ad_tag for the lookups above
     * to return views.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972724L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
        return layoutId;
    }
}
