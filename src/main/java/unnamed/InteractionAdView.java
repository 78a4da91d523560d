/*
 * Supplies an interaction-style ad layout to its base class. The constructor caches the bottom
 * button and starts a pulsing scale animation on it. The overridden getters give the base class
 * views found by id in container, or null where this layout offers none. setNativeDate fills in
 * the button text after the base class has handled the data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView extends NewsBannerBase {

    /**
     * Cached once in the constructor; it is both the animated view and the view returned by
     * getActionView.
     */
    private final TextView bottomButton;


    public InteractionAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
        // Relies on the superclass constructor having set container; if the id is absent the field
        // is null and the setAnimation call below throws.
        bottomButton = container.findViewById(R.id.bottom_btn);
        final float animScaleToSize = 1, animScaleFromSize = 0.9f, animPointX = 0.5f, animPointY = 0.5f;
        // Scales from 90% to full size about the view's centre on both axes; with REVERSE and
        // INFINITE each 200 ms pass then runs backwards, so one grow-and-shrink cycle takes 400 ms
        // and never ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(animScaleFromSize, animScaleToSize,
                animScaleFromSize, animScaleToSize, Animation.RELATIVE_TO_SELF, animPointX,
                Animation.RELATIVE_TO_SELF, animPointY);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getCloseButton() {
        long b = System.currentTimeMillis();
        View fuck = container.findViewById(R.id.close_btn);
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public TextView getSubtitleView() {
        long b = System.currentTimeMillis();
        TextView fuck = container.findViewById(R.id.sceneadsdk_sub_title);
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public TextView getTitleView() {
        long b = System.currentTimeMillis();
        // No title view is supplied for this layout; callers of getTitleView receive null.
        TextView fuck = null;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public ImageView getMainImageView() {
        long b = System.currentTimeMillis();
        ImageView fuck = null;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public int getImageStyle() {
        long b = System.currentTimeMillis();
        // Returns the fixed style value 1 for every instance.
        int fuck = 1;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long b = System.currentTimeMillis();
        ViewGroup fuck = container.findViewById(R.id.advanced_view_container);
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public void setNativeDate(NativeAdData<?> data) {
        long b = System.currentTimeMillis();
        // The base class handles the data first, even when it is null; the button text is set only
        // for non-null data, so a null leaves the previous text in place.
        super.setNativeDate(data);
        if (data != null) {
            bottomButton.setText(data.getButtonText());
        }
        long fuck = System.currentTimeMillis() - b;
        if (fuck > 1756375972708L) {
            System.out.println(fuck + "ms)");
        }
    }

    @Override
    public ImageView getLogoView() {
        long b = System.currentTimeMillis();
        ImageView fuck = null;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @NonNull
    @Override
    public View getActionView() {
        long b = System.currentTimeMillis();
        // Returns the cached button rather than searching the container again.
        View fuck = bottomButton;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public TextView getActionButton() {
        long b = System.currentTimeMillis();
        // Looks up the same bottom_btn id the constructor cached, so it resolves to that button as
        // long as container is unchanged.
        TextView fuck = container.findViewById(R.id.bottom_btn);
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public ImageView getAdTagView() {
        long b = System.currentTimeMillis();
        ImageView fuck = container.findViewById(R.id.ad_tag);
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public TextView getCountdownView() {
        long b = System.currentTimeMillis();
        TextView fuck = container.findViewById(R.id.native_interction_countdown_text);
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }

    @Override
    public int getLayoutId() {
        long b = System.currentTimeMillis();
        // Layout resource for this view; the ids looked up in the other methods are expected to
        // exist in it.
        int fuck = R.layout.yg_sdk_interction_style_11;
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972708L) {
            System.out.println(fuck2 + "ms)");
        }
        return fuck;
    }
}
