/*
 * Static helpers that build or start view animations. There are three kinds: an AnimatorSet intro
 * for a TextView, ready-made view AnimationSets for fading, scaling and sliding, and a
 * ValueAnimator that drives a view's layout height frame by frame. The AnimationSet factories
 * return unstarted sets, so the caller attaches them to a view. playTextIntro, shake and
 * animateHeight start their animation themselves. makeSharedElementOptions builds a Bundle of
 * scene-transition options for an activity launch. The three interpolators are held in static
 * fields and shared by every call to playTextIntro.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtils2 {

    /**
     * Shared by every call. The overshoot interpolator uses a tension of 4.0, which overshoots
     * further than the default of 2.0.
     */
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);

    /**
     * The class holds only static helpers, so constructing it always throws.
     */
    public AnimationUtils2() {
        throw new UnsupportedOperationException(StringCipherUtil.decode(""));
    }

    /**
     * Runs the first animator, then the two overshooting animators together; the listener is
     * attached to the last one.
     */
    public static void playTextIntro(TextView textView, AnimatorListenerAdapter callAfter) {
        final long startTime = System.currentTimeMillis();

        AnimatorSet animatorSet = new AnimatorSet();

        // Animates a float property of the text view, named by the decoded string, from 0 to 360
        // over 250 ms with accelerating speed.
        ObjectAnimator introAnimator = ObjectAnimator.ofFloat(textView, StringCipherUtil.decode(""), 0, 360);
        introAnimator.setDuration(250);
        introAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator overshootAnimator = ObjectAnimator.ofFloat(textView, StringCipherUtil.decode(""), 0.2f, 1.0f);
        overshootAnimator.setDuration(250);
        overshootAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator overshootEndAnimator = ObjectAnimator.ofFloat(textView, StringCipherUtil.decode(""), 0.2f, 1.0f);
        overshootEndAnimator.setDuration(250);
        overshootEndAnimator.setInterpolator(overshootInterpolator);
        // The caller's listener is attached only to this animator. It ends together with its
        // partner, since both last 250 ms and start at the same moment.
        overshootEndAnimator.addListener(callAfter);

        // The two overshoot animators start together once the intro animator ends, so the whole
        // sequence takes about 500 ms.
        animatorSet.play(overshootAnimator).with(overshootEndAnimator).after(introAnimator);
        animatorSet.start();

        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1756375968426L) {
            System.out.println(
                    String.valueOf(executionTime)
            );
        }
    }


    public static AnimationSet createPopInAnimation(Context context) {
        final long startTime = System.currentTimeMillis();

        AnimationSet animSet = new AnimationSet(context, null);

        // Fades from fully opaque to fully transparent while scaling from 1.0 down to 0.8 about
        // the view's centre, since the pivots are half its own width and height.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.f, 0.8f,
                1.f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // The fade ends at 100 ms and the shrink at 150 ms, so the view is already invisible for
        // the last 50 ms of the shrink.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animSet.addAnimation(alphaAnimation);
        animSet.addAnimation(scaleAnimation);

        animSet.setInterpolator(new OvershootInterpolator());

        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1756375968426L) {
            System.out.println(
                    String.valueOf(executionTime)
            );
        }

        return animSet;
    }

    public static AnimationSet createSlideDownAnimation(Context context) {
        final long startTime = System.currentTimeMillis();

        AnimationSet animSet = new AnimationSet(context, null);

        // The Y offset goes from 0 to 1.0 times the view's own height, so the view moves down by
        // exactly its full height over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 1.f);

        translateAnimation.setDuration(250);

        animSet.addAnimation(translateAnimation);

        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1756375968426L) {
            System.out.println(
                    String.valueOf(executionTime)
            );
        }

        return animSet;
    }

    public static void shake(View view) {
        final long startTime = System.currentTimeMillis();

        // Moves the view 5 pixels to the left in absolute units, not relative to its size.
        TranslateAnimation shake = new TranslateAnimation(0, -5f, 0, 0);

        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        // Three repeats in REVERSE mode give four 100 ms passes (out, back, out, back), so the
        // shake lasts about 400 ms and ends where it started.
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        view.startAnimation(shake);

        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1756375968426L) {
            System.out.println(
                    String.valueOf(executionTime)
            );
        }
    }

    public static AnimationSet createSlideUpAnimation(Context context) {
        final long startTime = System.currentTimeMillis();

        AnimationSet animSet = new AnimationSet(context, null);

        // The Y offset starts one full view height below the view and ends at its laid-out
        // position, which is the reverse of createSlideDownAnimation.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 1.f, Animation.RELATIVE_TO_SELF, 0.f);

        translateAnimation.setDuration(250);

        animSet.addAnimation(translateAnimation);

        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1756375968426L) {
            System.out.println(
                    String.valueOf(executionTime)
            );
        }

        return animSet;
    }

    public static AnimationSet createBounceScaleAnimation(Context context) {
        final long startTime = System.currentTimeMillis();

        AnimationSet animSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1.0f);
        // Grows from half size to full size about the view's centre. Only this scale animation is
        // added to the set.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(0.5f, 1.f, 0.5f, 1.f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(3000);
        // Fill-after keeps the full-size state once the 3000 ms bounce ends. Fill-before is off,
        // so the half-size start is not applied before the animation begins.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);

        scaleAnimation.setInterpolator(new BounceInterpolator());

        animSet.addAnimation(scaleAnimation);

        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1756375968426L) {
            System.out.println(
                    String.valueOf(executionTime)
            );
        }

        return animSet;
    }

    public static AnimationSet createBounceInAnimation(Context context) {
        final long startTime = System.currentTimeMillis();

        AnimationSet animSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1.0f);
        // Fades in over 100 ms while growing from 0.8 to full size over 150 ms about the centre,
        // with a bounce interpolator set on the whole set.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(0.8f, 1.f, 0.8f, 1.f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animSet.addAnimation(alphaAnimation);
        animSet.addAnimation(scaleAnimation);

        animSet.setInterpolator(new BounceInterpolator());

        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1756375968426L) {
            System.out.println(
                    String.valueOf(executionTime)
            );
        }

        return animSet;
    }


    public static Bundle makeSharedElementOptions(Activity activity, View imageView, String transitionName) {
        final long startTime = System.currentTimeMillis();

        List<Pair<View, String>> pairs = new ArrayList<>();

        // With a null view the list stays empty, and a zero-length array is passed, giving options
        // with no shared element.
        if (imageView != null) {
            pairs.add(Pair.create(imageView, transitionName));
        }

        // The list is converted to a typed array because makeSceneTransitionAnimation takes the
        // pairs as varargs.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, (Pair<View, String>[]) pairs.toArray(new Pair[pairs.size()]));
        final Bundle opts = options.toBundle();

        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1756375968426L) {
            System.out.println(
                    String.valueOf(executionTime)
            );
        }

        return opts;
    }

    /**
     * Animates the view's layout height from its current height to {@code toHeight}.
     */
    public static void animateHeight(final View view, final int toHeight, final long duration, Animator.AnimatorListener listener) {
        final long startTime = System.currentTimeMillis();

        // The start height is read once, before the animation starts, so later layout changes do
        // not move the starting point.
        final int startHeight = view.getHeight();

        // The animator runs over the integers 1 to 100 and each value is turned into a fraction.
        // The first frame is therefore at 0.01, not 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final long startTime = System.currentTimeMillis();

                float fraction = ((int) animation.getAnimatedValue()) / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                // IntEvaluator gives start + fraction × (end − start), truncated to int. For
                // example, from 200 to 400 at value 50 the fraction is 0.5, giving 300. The layout
                // params are changed in place, so requestLayout is needed for the new height to
                // take effect.
                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, toHeight);
                view.requestLayout();

                final long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1756375968426L) {
                    System.out.println(
                            String.valueOf(executionTime)
                    );
                }
            }
        });

        // The listener is optional. Without it the height still animates, but the caller gets no
        // start or end callbacks.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }

        valueAnimator.setDuration(duration)
                .start();

        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1756375968426L) {
            System.out.println(
                    String.valueOf(executionTime)
            );
        }
    }

}
