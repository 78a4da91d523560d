/*
 * Native ad card whose bottom button pulses endlessly and also serves as the action view, so the
 * click target is the animated button. The constructor looks up that button once and starts its
 * animation. The other getters look their views up in the container on each call, and
 * getCountdownView exposes a countdown text view.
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

public class PulsingButtonAdView extends NewsBannerBase {

    private final TextView bottomButton;

    public PulsingButtonAdView(Context context, ViewGroup parentView) {
        super(context, parentView);
        // Needs container to be set by the time the base constructor returns. The button is cached
        // in a final field because getActionButton and getActionView both return it.
        bottomButton = container.findViewById(R.id.bottom_btn);
        // Endless pulse of the bottom button around its center
        Animation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, 1, 0.5f, 1, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // With REVERSE and INFINITE, each 200 ms pass grows the button from 0.9 to 1.05 and the
        // next shrinks it back, so one full pulse takes 400 ms.
        animation.setDuration(200);
        this.bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getSubtitleView() {
        return container.findViewById(R.id.sub_title);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.title);
    }

    @Override
    public ImageView getMainImageView() {
        return container.findViewById(R.id.icon);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        return getActionButton();
    }

    @Override
    public TextView getActionButton() {
        return bottomButton;
    }

    @Override
    public ImageView getAdTagView() {
        return container.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getCountdownView() {
        return container.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_8;
    }
}
