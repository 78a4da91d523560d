/*
 * Maps the views of one native ad layout onto the slots NativeAdHolder asks for, looking each up
 * by id in the inherited container. The close button, main image and logo have no view here and
 * return null. The title view doubles as the action button, and the whole container serves as the
 * action view. The image listener is bound to a ViewHolder wrapping the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle40 extends NativeAdHolder {

    public NativeAdStyle40(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Null: this style provides no close view.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if tv_ad_title is not found in container.
        TextView view = container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // The subtitle slot is filled from the icon-name text view, not a separate subtitle view.
        TextView view = container.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        // Null: this style has no main image view; the banner container stands in as the image
        // area.
        return null;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // Creates a new ViewHolder on every call; if getBannerContainer returns null, that null is
        // passed into it.
        setListener(new ViewHolder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if fl_ad_img is not a ViewGroup; a missing id yields
        // null, which the cast passes through.
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        // Returns the root container itself, so the whole ad area is the action view; @NonNull
        // holds only while container is set.
        long startTime = System.currentTimeMillis();
        ViewGroup group = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Same TextView as getTitleView, so title and action button are one view and code writing
        // to either affects both.
        TextView view = getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // Ad tag icon, looked up by iv_tag; null if the id is absent.
        ImageView view = container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up above is expected to come from this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }
}
