/*
 * Supplies the child views of an interaction-ad layout to NewsBannerBase. getLayoutId names the
 * layout, and most getters look up one view by id inside container; getLogoView returns null and
 * getImageStyle returns a fixed 1. Every method measures elapsed wall-clock milliseconds around
 * its body and prints them only when they exceed the fixed constant. getActionView and
 * getActionButton both look up R.id.btn, so the call-to-action target and its text are the same
 * widget.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeInteractionAdView extends NewsBannerBase {

    public NativeInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no view with this id.
        View __result = container.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        // Printed only when elapsed milliseconds exceed the fixed constant; the same check appears
        // in each method below.
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView __result = container.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView __result = container.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        ImageView __result = container.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        // A fixed style value that the base class interprets.
        int __result = 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup __result = container.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // This layout has no logo view, so callers must accept null here.
        ImageView __result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @NonNull
    @Override
    public View getActionView() { // 设置CTA为按钮
        long startTime = System.currentTimeMillis();
        // The same view as getActionButton, returned here as a plain View.
        View __result = container.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public TextView getActionButton() { // 设置CTA为按钮文案
        long startTime = System.currentTimeMillis();
        // Assigning to TextView requires the btn view to be a TextView or a subclass, or a
        // ClassCastException is thrown.
        TextView __result = container.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // Looks up the ad tag image view in the layout.
        ImageView __result = container.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        // Looks up the countdown text view in the layout.
        TextView __result = container.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The inflated layout must contain every id looked up above for those getters to return
        // views.
        int __result = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return __result;
    }
}
