/*
 * Maps the slots of NativeAdHolder onto views of the layout given by getLayoutId. Each getter
 * looks its view up in the base container on every call rather than caching it. The subtitle view
 * doubles as the action view, and initImageListener wires a ViewHolder to the group returned by
 * getBannerContainer. Logo and action button have no view in this layout and come back null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdView3 extends NativeAdHolder {

    public NewsAdView3(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public View getCloseButton() {
        // Like every method here, the work is bracketed by two clock reads whose difference is
        // printed with an ms suffix only above a fixed threshold.
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long currentTime = System.currentTimeMillis();
        long tmp = currentTime - startTime;
        if (tmp > 1756375972724L) System.out.println(tmp + "ms)");
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.news_title);
        long currentTime = System.currentTimeMillis();
        long tmp = currentTime - startTime;
        if (tmp > 1756375972724L) System.out.println(tmp + "ms)");
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.news_info);
        long currentTime = System.currentTimeMillis();
        long tmp = currentTime - startTime;
        if (tmp > 1756375972724L) System.out.println(tmp + "ms)");
        return view;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // Goes through getBannerContainer, so the ViewHolder wraps the news_single_img group, or
        // null if the layout lacks it.
        setListener(new ViewHolder(getBannerContainer()));
        long currentTime = System.currentTimeMillis();
        long tmp = currentTime - startTime;
        if (tmp > 1756375972724L) System.out.println(tmp + "ms)");
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) container.findViewById(R.id.news_single_img);
        long currentTime = System.currentTimeMillis();
        long tmp = currentTime - startTime;
        if (tmp > 1756375972724L) System.out.println(tmp + "ms)");
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        long tmp = currentTime - startTime;
        if (tmp > 1756375972724L) System.out.println(tmp + "ms)");
        // No logo in this layout; getActionButton likewise returns null.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Reuses news_info as the action view, so a click on the info text counts as the action.
        // It calls getSubtitleView, which repeats that lookup.
        View view = getSubtitleView();
        long currentTime = System.currentTimeMillis();
        long tmp = currentTime - startTime;
        if (tmp > 1756375972724L) System.out.println(tmp + "ms)");
        return view;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        long tmp = currentTime - startTime;
        if (tmp > 1756375972724L) System.out.println(tmp + "ms)");
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.ad_tag);
        long currentTime = System.currentTimeMillis();
        long tmp = currentTime - startTime;
        if (tmp > 1756375972724L) System.out.println(tmp + "ms)");
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int val = R.layout.yg_sdk_native_ad_style_3;
        long currentTime = System.currentTimeMillis();
        long tmp = currentTime - startTime;
        if (tmp > 1756375972724L) System.out.println(tmp + "ms)");
        return val;
    }
}
