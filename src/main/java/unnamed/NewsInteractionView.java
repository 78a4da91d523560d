/*
 * Binds a native ad to the style 23 layout by telling the base NativeAdHolder which views inside
 * container fill which role. The close button, subtitle and banner area are looked up by id on
 * each call. The title, logo, action button and ad tag are reported as null, and the whole
 * container serves as the action view. initImageListener attaches a ViewHolder to the banner area
 * from getBannerContainer, so it needs news_single_img in the inflated layout. Each method wraps
 * its work in a millisecond timer that prints only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsInteractionView extends NativeAdHolder {

    public NewsInteractionView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        // Looked up fresh on every call rather than cached, so it returns null if the layout lacks
        // close_btn.
        View result = container.findViewById(R.id.close_btn);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "ms)");
        }

        return result;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();

        // The view with id news_title takes the subtitle role, while getTitleView below stays
        // null.
        TextView result = container.findViewById(R.id.news_title);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "ms)");
        }

        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // This style has no separate title view, so any caller that uses the result has to handle
        // null.
        TextView result = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "ms)");
        }

        return result;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();

        // The banner container is resolved before the ViewHolder is built; if news_single_img is
        // missing, the ViewHolder receives null.
        ViewHolder listener = new ViewHolder(getBannerContainer(), true);
        setListener(listener);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup result = container.findViewById(R.id.news_single_img);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "ms)");
        }

        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "ms)");
        }

        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();

        // The whole ad container is the action view, so the @NonNull promise holds only if the
        // base set container.
        ViewGroup result = container;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "ms)");
        }

        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();

        TextView result = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "ms)");
        }

        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "ms)");
        }

        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // Selects the layout resource, which has to contain every id the getters above look up.
        int result = R.layout.yg_sdk_native_ad_style_23;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "ms)");
        }

        return result;
    }
}
