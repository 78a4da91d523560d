/*
 * Binds a news-style ad layout to NativeAdHolder. The description comes from news_title, images
 * render into news_single_img through an ViewHolder, the ad tag has its own view, and the
 * whole root container stands as the button. Close button, title, logo and button text are not
 * provided and return null. Each method body is timed with currentTimeMillis, and the elapsed time
 * is printed only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdView2 extends NativeAdHolder {


    public NewsAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        // This layout has no close button, so null is always returned.
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // The news_title view serves as the description, while getTitleView returns null.
        TextView view = container.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return null;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // The renderer is built on the view from getBannerContainer, so that lookup runs here when
        // the listener is set.
        setListener(new ViewHolder(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns null if news_single_img is absent from the inflated layout, and
        // ViewHolder then receives null.
        ViewGroup viewGroup = container.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The root container itself is returned as the button view rather than a child looked up
        // by id.
        View view = container;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        // There is no separate text view for the button.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // The ad tag is looked up by the ad_tag id.
        ImageView view = container.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout inflated for this holder; every id looked up above is searched for in it.
        int id = R.layout.yg_sdk_native_ad_style_27;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972724L) {
            System.out.println(duration + "ms)");
        }
        return id;
    }
}
