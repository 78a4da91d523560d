/*
 * Binds a native ad to interstitial layout 12 and drives a countdown on it. The constructor finds
 * the bottom button, the countdown header and the scene title image once, then starts an endless
 * pulsing scale animation on the button. initBanner registers a CountdownListener whose ticks
 * write formatted seconds onto the action button. At zero the listener hides the countdown header
 * and reveals the title image through the static accessors. setNativeDate lets the base bind the
 * ad first, then puts the ad's button text on the bottom button. Each method times itself and
 * prints only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 场景广告布局12
 */
public class SceneInteractionView extends NewsBannerBase {

    /**
     * Cached at construction and returned as the action view; getActionButton looks up the same
     * bottom_btn id again.
     */
    private TextView bottomButton;
    /**
     * Hidden by CountdownListener once the countdown reaches zero.
     */
    private LinearLayout countdownLayout;
    /**
     * Made visible at the same moment the countdown header is hidden.
     */
    private ImageView sceneTitleImage;

    public SceneInteractionView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // These lookups run right after super returns, so container must already hold the layout;
        // a null bottomButton makes the animation setup below throw.
        bottomButton = container.findViewById(R.id.bottom_btn);
        countdownLayout = container.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = container.findViewById(R.id.scene_title_iv);

        // Scales from 90% to 100% on both axes around the view's own center, since both pivots are
        // 0.5 relative to itself.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE, INFINITE repeat and 200 ms per pass, the button grows from 0.9 to 1.0 in
        // 200 ms, shrinks back in the next 200 ms, and keeps pulsing every 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Static accessor that takes the instance explicitly; CountdownListener calls it with
     * SceneInteractionView.this, and a null obj throws NullPointerException.
     */
    public static LinearLayout getCountdownLayout(SceneInteractionView obj) {
        long startTime = System.currentTimeMillis();

        LinearLayout result = obj.countdownLayout;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    /**
     * Companion accessor used the same way at the end of the countdown.
     */
    public static ImageView getSceneTitleImage(SceneInteractionView obj) {
        long startTime = System.currentTimeMillis();

        ImageView result = obj.sceneTitleImage;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();

        // The listener is built around the countdown text view from getCountdownView, then handed
        // to the base through setListener.
        CountdownListener listener = new CountdownListener(getCountdownView());
        setListener(listener);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        View result = container.findViewById(R.id.close_btn);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();

        // The subtitle comes from sceneadsdk_sub_title inside container, looked up on every call.
        TextView result = container.findViewById(R.id.sceneadsdk_sub_title);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // Layout 12 has no title view; getMainImageView and getLogoView below likewise return
        // null.
        TextView result = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();

        // Fixed image style 1 for this layout, whatever the ad data.
        int result = 1;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // Banner content is placed in advanced_view_container, looked up on each call.
        ViewGroup result = container.findViewById(R.id.advanced_view_container);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAd) {
        long startTime = System.currentTimeMillis();

        // The base binds first, so any text it sets on bottom_btn is then replaced by
        // getButtonText; on a null ad the base call still runs and the button keeps its previous
        // text.
        super.setNativeDate(nativeAd);
        if (nativeAd != null) {
            bottomButton.setText(nativeAd.getButtonText());
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();

        // Returns the cached field; @NonNull holds only if the constructor found bottom_btn.
        View result = bottomButton;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();

        // While container's contents are unchanged, this is the same view as bottomButton, so
        // countdown text and the pulse land on one button.
        TextView result = container.findViewById(R.id.bottom_btn);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        // The ad tag image is looked up by id, unlike the null logo view.
        ImageView result = container.findViewById(R.id.ad_tag);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();

        // This text view is the one handed to CountdownListener in initBanner.
        TextView result = container.findViewById(R.id.native_interction_countdown_text);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // Selects layout 12, which has to contain every id used by the constructor and the
        // getters.
        int result = R.layout.yg_sdk_interction_style_12;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972708L) {
            System.out.println(executionTime + "");
        }

        return result;
    }

    /**
     * Inner class, so it reaches the enclosing view's button, header and title image.
     */
    public class CountdownListener extends BaseCountdownUpdater {
        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void setProgress(int countdownSeconds) {
            long startTime = System.currentTimeMillis();

            // If no action button is found, the whole tick is ignored, including the switch at
            // zero.
            TextView actionButton = getActionButton();
            if (actionButton != null) {
                // A positive count, for example 5, is formatted into the bottom button's text
                // rather than into the countdown text view given to the constructor.
                if (countdownSeconds > 0) {
                    actionButton.setText(String.format(StringCipherUtil.encode(""), countdownSeconds));
                } else {
                    // Zero or a negative count hides the header and shows the title image, and
                    // this repeats on every such tick with the same visibilities.
                    SceneInteractionView.getCountdownLayout(SceneInteractionView.this).setVisibility(View.GONE);
                    SceneInteractionView.getSceneTitleImage(SceneInteractionView.this).setVisibility(View.VISIBLE);
                }
            }

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime; // 执行时间

            if (executionTime > 1756375972708L) {
                System.out.println(executionTime + "");
            }
        }
    }
}
