/*
 * Supplies a native ad view that uses the yg_sdk_native_ad_style_7 layout, answering each of
 * NativeAdViewBase's slot queries by looking up a fixed id in the inherited container. Every
 * getter runs findViewById again on each call instead of caching, so it reflects the container's
 * current contents and returns null when the id is absent. initImageListener connects the banner
 * slot to an ViewHolder. Each method carries the same timing print used elsewhere, against
 * its own fixed threshold.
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

public class NativeAdStyle7View extends NativeAdHolder {

    /**
     * Both arguments go straight to NativeAdViewBase; this class adds no fields of its own.
     */
    public NativeAdStyle7View(Context context, ViewGroup adView) {
        super(context, adView);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View out = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they are greater than this fixed threshold;
        // the lookup result is returned unchanged either way.
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return out;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView out = (TextView) container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return out;
    }

    @Nullable
    @Override
    public ViewGroup getSecondaryContainer() {
        long startTime = System.currentTimeMillis();
        // The secondary slot in this style is the fl_shake_group frame. The override is marked
        // @Nullable because the lookup gives null if that id is not in the container.
        ViewGroup out = (ViewGroup) container.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return out;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView out = (TextView) container.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return out;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        // The main-image slot resolves to the icon image id iv_ad_icon; there is no separate
        // large-picture view in this lookup.
        ImageView out = (ImageView) container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return out;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // Looks up fl_ad_img through getBannerContainer at the time of the call and hands the new
        // renderer to setListener. If the frame is not yet in the container, the renderer receives
        // null.
        setListener(new ViewHolder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup out = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return out;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // This style has no logo view, so callers always get null here.
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // getActionButton and getActionButtonText both resolve tv_ad_btn, so one view serves as
        // both the clickable button and its label text.
        View out = container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return out;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView out = (TextView) container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return out;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView out = (ImageView) container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return out;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_7;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972724L) System.out.println(elapsed + "ms)");
        return layoutId;
    }
}
