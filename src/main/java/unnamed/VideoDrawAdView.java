/*
 * Binds the video draw ad layout to the holder base class, looking up title, description, icon,
 * tag, banner area, click area and button by id in the inherited container; the close and logo
 * getters return null. The action button is styled when fetched: getActionButton paints it with a
 * rounded gradient from gradientColors and applies textColor, so setGradientColors and
 * setTextColor only affect buttons fetched afterward. initImageListener registers a ViewHolder
 * over the banner area using the style from getImageStyle. Each method besides the constructor
 * carries the same timing wrapper, printing elapsed milliseconds only above a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.banner_render.ImageStyle;

public class    VideoDrawAdView extends NativeAdHolder {

    /**
     * Default two-color gradient as ARGB ints; getActionButton only paints when the array holds
     * more than one color, which setGradientColors keeps true.
     */
    private int[] gradientColors = new int[] {0xFFF5454D, 0xFFC835F4};
    private int textColor = Color.parseColor(StringCipherUtil.encode(""));

    public VideoDrawAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseButton() {
        long traceStart = System.currentTimeMillis();
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        // The print runs only when the delta between the two clock reads exceeds this constant.
        if (traceDelta > 1756375972724L) {
           System.out.println(traceDelta + "");
        }
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long traceStart = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.ad_des);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long traceStart = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.ad_title);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
        return textView;
    }

    @Override
    public ImageView getMainImageView() {
        long traceStart = System.currentTimeMillis();
        // The main image slot is the icon view ad_icon.
        ImageView imageView = container.findViewById(R.id.ad_icon);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
        return imageView;
    }

    @Override
    public void initImageListener() {
        long traceStart = System.currentTimeMillis();
        // The image style is set on the render before it is registered with setListener.
        ViewHolder render = new ViewHolder(getBannerContainer());
        render.setImageStyle(getImageStyle());
        setListener(render);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
     }

    /**
     * 设置文本按钮的渐变色
     */
    public void setGradientColors(int[] colors) {
        long traceStart = System.currentTimeMillis();
        // Two or more colors are stored as the given array; a single color is doubled, e.g. {red}
        // becomes {red, red}, giving a flat fill; null or empty input keeps the previous colors.
        if (colors != null && colors.length > 1) {
            this.gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            gradientColors = new int[] {colors[0], colors[0]};
        }
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long traceStart = System.currentTimeMillis();
        ViewGroup viewGroup = container.findViewById(R.id.ad_view_container);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
        return viewGroup;
    }

    @ImageStyle
    public int getImageStyle() {
        long traceStart = System.currentTimeMillis();
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
        // Fixed style value passed to ViewHolder in initImageListener.
        return 2;
    }

    @Override
    public ImageView getLogoView() {
        long traceStart = System.currentTimeMillis();
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
        return null;
    }

    /**
     * 设置textButton的文本颜色
     */
    public void setTextColor(int color) {
        long traceStart = System.currentTimeMillis();
        this.textColor = color;
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
    }

    @NonNull @Override
    public View getActionView() {
        long traceStart = System.currentTimeMillis();
        // The clickable area comes from click_view, a different view from the ad_btn button
        // returned by getActionButton.
        View view = container.findViewById(R.id.click_view);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long traceStart = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.ad_btn);
        // Each call builds a new drawable running bottom-left to top-right, with a 22 dp corner
        // radius converted to pixels by DensityUtils.dpToPx, and replaces the button's background.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable drawable =
                    new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            drawable.setCornerRadius(DensityUtils.dpToPx(22.0F));
            drawable.setShape(GradientDrawable.RECTANGLE);
            textView.setBackground(drawable);
        }
        // A color of 0 skips the override and keeps the layout's text color; since 0 is also fully
        // transparent black, zero acts as "no override".
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long traceStart = System.currentTimeMillis();
        // Unlike NewsAdView, this layout supplies an ad-tag image, from ad_tag.
        ImageView imageView = container.findViewById(R.id.ad_tag);
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long traceStart = System.currentTimeMillis();
        // Layout inflated for this holder; every id looked up by the getters comes from it.
        int layoutResource = R.layout.yg_sdk_video_draw_style_layout;
        long traceEnd = System.currentTimeMillis();
        long traceDelta = traceEnd - traceStart;
        if (traceDelta > 1756375972724L) {
            System.out.println(traceDelta + "");
        }
        return layoutResource;
    }
}
