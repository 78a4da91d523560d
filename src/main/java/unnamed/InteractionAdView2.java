/*
 * Supplies the views of one banner-style ad layout to the NewsBannerBase superclass. getLayoutId
 * names the layout, and each getter looks its view up by id in the inherited container, so the
 * container must already hold that inflated layout, or findViewById returns null. The logo and
 * countdown getters return null, and getImageStyle reports style 1. initImageListener runs the
 * superclass setup first and then sizes the status-bar spacer to the device's status bar height.
 * Each method times its own body and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView2 extends NewsBannerBase {

    /**
     * The container passed here is the one every id lookup below searches.
     */
    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = container.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - start;
        // The printout is the elapsed count followed by "ms)"; the timing never changes the value
        // returned.
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public void initImageListener() {
        long start = System.currentTimeMillis();
        // The superclass setup runs first, and the status-bar adjustment below is applied after
        // it.
        super.initImageListener();
        // 兼容刘海屏
        View statusBar = container.findViewById(R.id.tv_status_bar);
        // The spacer must exist in the inflated layout, because its layout params are read without
        // a null check.
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        // The height is written into the existing params object in place; no setLayoutParams call
        // follows, so it takes effect at the view's next layout pass.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getContext().getResources());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        // No lookup sits between the two clock reads, so only the constant style is returned.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The banner content container is R.id.advanced_view_container inside the inflated layout,
        // not the outer container.
        ViewGroup bannerContainer = container.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return bannerContainer;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        // This layout has no logo view, so callers of getLogoView must handle null.
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long start = System.currentTimeMillis();
        // The @NonNull contract holds only while the layout contains
        // R.id.naive_interction_ad_click_btn.
        View view = container.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        // This is the label text view, separate from the clickable view that getActionView
        // returns.
        TextView view = container.findViewById(R.id.tv_action_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        // This layout has no countdown view, so null is returned.
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout resource against which every R.id lookup in this class is resolved.
        int layoutId = R.layout.yg_sdk_interction_style_13;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

}
