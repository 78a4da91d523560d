/*
 * Binds one ad layout to the NewsBannerBase hooks. getLayoutId names the layout to use, and each
 * getter looks up a child view of container by id or returns a fixed value. Every method times its
 * own body with System.currentTimeMillis and prints the elapsed milliseconds only when they exceed
 * a fixed threshold; the returned value does not depend on that check. getButton and
 * getButtonTextView look up the same id, so both return the same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView4 extends NewsBannerBase {


    public InteractionAdView4(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // findViewById searches container's subtree and returns null when no view has this id.
        View view = container.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The print is only a side effect; the view is returned whether or not it runs.
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // The description text lives in the view with id des.
        TextView view = container.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title comes from the view with id title.
        TextView view = container.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        // The main image is the little_icon view.
        ImageView view = container.findViewById(R.id.little_icon);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        // The image style is fixed at 1 for this layout.
        int style = 1;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return style;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Banner content is placed into banner_container.
        ViewGroup viewGroup = container.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        // This layout has no logo view, so callers always get null.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Uses the same id as getButtonTextView, so the button and its text are one view.
        View view = container.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // The generic findViewById result is cast to TextView on assignment, so the btn view must
        // be a TextView or a ClassCastException is thrown.
        TextView view = container.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // The ad tag is its own image view in this layout.
        ImageView view = container.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        // Countdown text is shown in a dedicated view.
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout used by this holder; the lookups above return null for any id it lacks.
        int id = R.layout.yg_sdk_interction_style_3;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972708L) {
            System.out.println(duration + "ms)");
        }
        return id;
    }
}
