/*
 * Supplies the views for one native ad layout. getLayoutId names the layout resource, and each
 * view getter either looks its view up by id in container, a field of NativeAdViewBase, or returns
 * null for a part this layout lacks. initImageListener installs an ViewHolder built on the
 * banner container, so container must be non-null by the time it runs. Every method also times its
 * own body, which does not affect the value returned.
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

public class NativeAdView extends NativeAdHolder {
    public NativeAdView(Context context, ViewGroup mMainAdContainer) {
        super(context, mMainAdContainer);
    }

    /**
     * Always null; this layout exposes no separate ad container view.
     */
    @Override
    public View getCloseButton() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup view8 = null;
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}return view8;
    }

    /**
     * findViewById returns null when container's hierarchy has no view with this id, and the same
     * holds for every lookup below.
     */
    @Override
    public TextView getSubtitleView() {
        final long startTime = System.currentTimeMillis();
        final TextView text0 = container.findViewById(R.id.ad_subtitle);
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}return text0;
    }

    @Override
    @Nullable
    public ViewGroup getSecondaryContainer() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup shake = container.findViewById(R.id.fl_shake_group);
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}return shake;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        final TextView text = container.findViewById(R.id.sceneadsdk_default_ad_title);
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}return text;
    }

    /**
     * Always null; this layout provides no main image view.
     */
    @Override
    public ImageView getMainImageView() {
        final long startTime = System.currentTimeMillis();
        final ImageView image2 = null;
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}return image2;
    }

    /**
     * Goes through getBannerContainer, so the render receives null if advanced_view_container is
     * not in the layout.
     */
    @Override
    public void initImageListener() {
        final long startTime = System.currentTimeMillis();
        setListener(new ViewHolder(getBannerContainer()));
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup view = container.findViewById(R.id.advanced_view_container);
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}return view;
    }

    /**
     * Always null; this layout provides no logo view.
     */
    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        final ImageView image = null;
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}return image;
    }

    @NonNull
    @Override
    public View getActionView() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup root = container;
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}return root;
    }

    /**
     * Always null; this layout provides no description view.
     */
    @Override
    public TextView getActionButton() {
        final long startTime = System.currentTimeMillis();
        final TextView text3 = null;
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}return text3;
    }

    @Override
    public ImageView getAdTagView() {
        final long startTime = System.currentTimeMillis();
        final ImageView image1 = container.findViewById(R.id.ad_tag);
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}return image1;
    }

    /**
     * The only method that never touches container, so it can be called before the container
     * exists.
     */
    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        final int R_layout_yg_sdk_n = R.layout.yg_sdk_native_ad_style_17;
        final long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1756375972708L){System.out.println(elapsed+"ms)");}return R_layout_yg_sdk_n;
    }
}
