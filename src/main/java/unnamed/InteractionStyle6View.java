/*
 * Binds one interaction ad layout to the view slots its base class asks for. Each getter finds a
 * child of container by id, so container must already hold the layout named by getLayoutId before
 * any getter runs. setNativeDate fills the base slots through the superclass and then fills a
 * small icon, a title and a description that have no getter. Every method records the wall-clock
 * time at entry and compares the time taken against a fixed threshold, printing it only when that
 * is exceeded.
 */
package unnamed;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle6View extends NewsBannerBase {


    /**
     * Both arguments go to the base class; container, which every getter searches, is a base-class
     * field.
     */
    public InteractionStyle6View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no view with this id, and that
        // null is returned unchanged.
        View view = container.findViewById(R.id.iv_close);
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        // The timing around this lookup follows the same pattern as getCloseView.
        TextView view = (TextView) container.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }


    @Override
    public void initImageListener() {
        // Installs no image listener; only the timing runs, so nothing is attached to the banner
        // container here.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }


    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long start = System.currentTimeMillis();
        // The superclass runs first, so the base slots are bound before the extra fields. A null
        // ad still reaches the superclass but skips the block below.
        super.setNativeDate(nativeAdData);
        if (nativeAdData != null) {
            // These views have no getter, so they are filled directly from the ad data: the icon
            // through the image loader with the default options, and the texts with setText.
            ImageView ivIcon = (ImageView) container.findViewById(R.id.iv_app_icon_small);
            ImageLoader.getInstance().displayImage(nativeAdData.getIconUrl(), ivIcon, AdConfigManager2.getDisplayOptions());
            TextView tvTitle = (TextView) container.findViewById(R.id.title_2);
            tvTitle.setText(nativeAdData.getTitle());
            TextView tvtvDesc = (TextView) container.findViewById(R.id.sub_title_2);
            tvtvDesc.setText(nativeAdData.getDescription());

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        // This layout has no logo view, so callers receive null.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // The whole bottom container, not only the button from getActionButton, is returned as the
        // action view.
        View view = container.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }


    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        // This layout has no ad tag view, so null is returned.
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The ids used by every getter above are looked up in this layout.
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }


}
