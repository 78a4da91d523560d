/*
 * Binds the yg_sdk_native_ad_style_15 layout to the holder base class: each getter looks up a view
 * by id inside the inherited container, while the close, logo and ad-tag getters return null, so
 * no such view is bound. The action view and the action button are the same tv_btn TextView.
 * initImageListener hands the banner image area and a corner size to a ViewHolder and registers it
 * through setListener. Every method besides the constructor is wrapped in the same timing code,
 * which prints elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdView extends NativeAdHolder {

    public NewsAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseButton() {
        // Two clock reads with nothing between them; the delta is printed only if it exceeds the
        // constant, and the method returns null either way.
        long traceStart = System.currentTimeMillis();
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972708L) {
            System.out.println(traceDelta + "ms)");
        }
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long traceStart = System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks news_info, so callers get null
        // rather than an exception.
        TextView textView = container.findViewById(R.id.news_info);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972708L) {
            System.out.println(traceDelta + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long traceStart = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.news_title);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972708L) {
            System.out.println(traceDelta + "ms)");
        }
        return textView;
    }

    @Override
    public void initImageListener() {
        long traceStart = System.currentTimeMillis();
        // The corner radius is read as a pixel size from the yg_sdk_ad_style_15_corner dimension,
        // so it scales with screen density; the banner container must already be inflated, or
        // ViewHolder receives null.
        ViewHolder listener =
                new ViewHolder(
                        getBannerContainer(),
                        getContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setListener(listener);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972708L) {
            System.out.println(traceDelta + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long traceStart = System.currentTimeMillis();
        // Image area that initImageListener passes to ViewHolder.
        ViewGroup viewGroup = container.findViewById(R.id.news_single_img);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972708L) {
            System.out.println(traceDelta + "ms)");
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long traceStart = System.currentTimeMillis();
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972708L) {
            System.out.println(traceDelta + "ms)");
        }
        return null;
    }

    @NonNull @Override
    public View getActionView() {
        long traceStart = System.currentTimeMillis();
        // Delegates to getActionButton, so the clickable action view and the button text are one
        // view.
        TextView buttonView = getActionButton();
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972708L) {
            System.out.println(traceDelta + "ms)");
        }
        return buttonView;
    }

    @Override
    public TextView getActionButton() {
        long traceStart = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.tv_btn);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972708L) {
            System.out.println(traceDelta + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long traceStart = System.currentTimeMillis();
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972708L) {
            System.out.println(traceDelta + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long traceStart = System.currentTimeMillis();
        // Layout inflated for this style; the ids looked up by the other getters must exist in it.
        int layoutResource = R.layout.yg_sdk_native_ad_style_15;
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972708L) {
            System.out.println(traceDelta + "ms)");
        }
        return layoutResource;
    }
}
