/*
 * Fills the slots of NewsBannerBase from the layout returned by getLayoutId and adds two endless
 * animations when their views exist. The constructor lets the base class set up container first,
 * then looks up and animates the light_bg view and the ad button; the button reference is kept for
 * getActionView. initBanner hands setListener a CountdownTextUpdater built over the countdown
 * text, and that updater's setProgress rewrites the text. Slots the layout lacks return null:
 * title, logo and action button.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView6 extends NewsBannerBase {

    /**
     * Captured once in the constructor. It is null if the layout has no ad_btn view, and
     * getActionView then returns null too.
     */
    private TextView adButton;

    public InteractionAdView6(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);

        // These lookups rely on the container set up by the super constructor. Each view is
        // optional: a missing id skips its animation rather than failing.
        View light_bg = container.findViewById(R.id.light_bg);
        if (light_bg != null) {
            // One full turn about the view's own centre (pivot 0.5, 0.5 relative to itself) every
            // 3000 ms, repeated forever. The linear interpolator keeps the speed constant, so
            // there is no slowdown between turns.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            light_bg.startAnimation(rotateAnimation);
        }

        adButton = container.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% about the centre in 200 ms, then REVERSE plays it back down,
            // so one pulse cycle takes 400 ms and repeats without end. setAnimation only attaches
            // it, and start() is called to begin it.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public void initBanner() {
        long gstartTime = System.currentTimeMillis();
        // The countdown view is null if the layout lacks countdown_tv; the updater checks for that
        // before writing text.
        TextView countdownTextView = getCountdownView();
        this.setListener(new CountdownTextUpdater(countdownTextView));
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
    }

    @Override
    public View getCloseButton() {
        long gstartTime = System.currentTimeMillis();
        // Each getter brackets its work with two clock reads and prints the gap, with no unit,
        // only above a fixed threshold.
        View view=container.findViewById(R.id.close_btn);
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long gstartTime = System.currentTimeMillis();
        TextView view=(TextView)container.findViewById(R.id.ad_des);
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
        return view;
    }

    @Override
    public TextView getTitleView() {
        long gstartTime = System.currentTimeMillis();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
        // This layout has no title view, so callers get null here, and likewise from getLogoView
        // and getActionButton.
        return null;
    }

    @Override
    public int getImageStyle() {
        long gstartTime = System.currentTimeMillis();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long gstartTime = System.currentTimeMillis();
        ViewGroup group=(ViewGroup) container.findViewById(R.id.banner_container);
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long gstartTime = System.currentTimeMillis();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long gstartTime = System.currentTimeMillis();
        // Returns the pulsing ad button as the clickable action area instead of a separate action
        // TextView.
        View view=adButton;
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
        return view;
    }

    @Override
    public TextView getActionButton() {
        long gstartTime = System.currentTimeMillis();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long gstartTime = System.currentTimeMillis();
        ImageView view=(ImageView)container.findViewById(R.id.native_interction_ad_tag);
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long gstartTime = System.currentTimeMillis();
        TextView view=(TextView)container.findViewById(R.id.countdown_tv);
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
        return view;
    }

    @Override
    public int getLayoutId() {
        long gstartTime = System.currentTimeMillis();
        int gvol=R.layout.yg_sdk_interction_style_7;
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375972708L) System.out.println(tmp + "");
        return gvol;
    }



    public static class CountdownTextUpdater extends BaseCountdownUpdater {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void setProgress(int remaining) {
            long gstartTime = System.currentTimeMillis();
            final TextView subtitleView = getTextView();
            if (subtitleView != null) {
                subtitleView.setText(Html.fromHtml(String.format(StringCipherUtil.cipher(""), remaining)));
            }

            if (remaining < 0) {
                ViewUtils.hide(subtitleView);
            }
            long gCurrentTime = System.currentTimeMillis();
            long tmp = gCurrentTime - gstartTime;
            if (tmp > 1756375972708L) System.out.println(tmp + "");
        }
    }
}
