/*
 * Exposes the views of one ad layout through the getters it inherits from NewsBannerBase. Each
 * getter looks up a single view by id in the inherited container. The bottom button is looked up
 * once in the constructor, given a looping scale animation, and reused both as the action view and
 * as the place the ad's button text is shown. setNativeDate passes the data to the parent first,
 * then copies the button text onto that button. Every method wraps its work in an elapsed-time
 * check that only prints and never changes what is returned.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class AnimatedBottomButtonAdView extends NewsBannerBase {
    /**
     * Resolved once in the constructor and shared by the animation, setNativeDate and
     * getActionView.
     */
    private final TextView bottomBtn;
    
    @Override
    public View getCloseButton() {
        // The timing check around the lookup has no effect on the returned view; the same wrapper
        // recurs in every method below.
        final long startTime = System.currentTimeMillis();
        final View view = this.container.findViewById(R.id.close_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
    
    @Override
    public TextView getSubtitleView() {
        final long startTime = System.currentTimeMillis();
        final TextView view = (TextView)this.container.findViewById(R.id.ad_subtitle);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
    
    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        final TextView view = (TextView)this.container.findViewById(R.id.sceneadsdk_default_ad_title);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
    
    @Override
    public ImageView getMainImageView() {
        final long startTime = System.currentTimeMillis();
        final ImageView view = (ImageView)this.container.findViewById(R.id.ad_icon);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
    
    @Override
    public int getImageStyle() {
        final long startTime = System.currentTimeMillis();
        // Fixed style value 1, independent of the ad data.
        final int style = 1;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return style;
    }
    
    public AnimatedBottomButtonAdView(final Context context, final ViewGroup group) {
        super(context, group);
        // The container must already hold bottom_btn when super returns, since the animation is
        // attached to it right away.
        this.bottomBtn = (TextView)this.container.findViewById(R.id.bottom_btn);
        // Endless pulsing of the bottom button around its center.
        final ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, 1, 0.5f, 1, 0.5f);
        // The pivot arguments (type 1 with 0.5f) place the pivot at half the view's own width and
        // height. Repeat mode 2 reverses each cycle, so the button grows from 0.9 to 1.05 scale
        // and then shrinks back instead of jumping.
        animation.setRepeatMode(2);
        // -1 repeats without end, so the pulse runs for as long as the view lives.
        animation.setRepeatCount(-1);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each half of the pulse takes 200 ms, so one grow-and-shrink lasts 400 ms.
        animation.setDuration(200L);
        this.bottomBtn.setAnimation(animation);
        animation.start();
    }
    
    @Override
    public ImageView getAdTagView() {
        final long startTime = System.currentTimeMillis();
        final ImageView view = (ImageView)this.container.findViewById(R.id.ad_tag);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
    
    @Override
    public void setNativeDate(final NativeAdData<?> nativeData) {
        final long startTime = System.currentTimeMillis();
        // The parent handles the data first; the button text is set afterwards.
        super.setNativeDate(nativeData);
        // With null data the button keeps whatever text it had before.
        if (nativeData != null) {
            this.bottomBtn.setText(nativeData.getButtonText());
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
    }
    
    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup group = (ViewGroup)this.container.findViewById(R.id.advanced_view_container);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }
    
    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        // This layout offers no logo view, so null is returned.
        return null;
    }
    
    @NonNull
    @Override
    public View getActionView() {
        final long startTime = System.currentTimeMillis();
        // The animated bottom button acts as the action view, while getActionButton returns a
        // different view (default_btn).
        final TextView view = this.bottomBtn;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
    
    @Override
    public TextView getActionButton() {
        final long startTime = System.currentTimeMillis();
        final TextView view = (TextView)this.container.findViewById(R.id.default_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
    
    @Override
    public TextView getCountdownView() {
        final long startTime = System.currentTimeMillis();
        final TextView view = (TextView)this.container.findViewById(R.id.native_interction_countdown_text);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
    
    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        // The layout whose ids every getter here looks up.
        final int layoutId = R.layout.yg_sdk_interction_style_10;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972708L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }
}
