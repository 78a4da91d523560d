/*
 * Interstitial ad view (style 5) built on NewsBannerBase. The constructor starts two endless
 * animations, a spinning light background and a pulsing action button. The getters map the base
 * class's slots to views in layout yg_sdk_interction_style_5. The title and logo slots return
 * null; the ad's title is shown as the button's text instead, set in setNativeDate. The nested
 * updater writes the countdown into countdown_tv and hides it once time runs out.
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

/**
 * 插屏广告视图样式5
 */
public class InteractionAdView5 extends NewsBannerBase {

	private TextView adButton;

	public InteractionAdView5(Context context, ViewGroup baseView) {
		super(context, baseView);
		// The light background is optional. When present, it turns a full 360 degrees around its
		// own center every 3000 ms, at a steady linear speed, with no end.
		View lightBg = container.findViewById(R.id.light_bg);
		if (lightBg != null) {
			RotateAnimation rotateAnimation = new RotateAnimation(
				0f, 360f, RotateAnimation.RELATIVE_TO_SELF,
				0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateAnimation.setDuration(3000);
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			rotateAnimation.setInterpolator(new LinearInterpolator());
			lightBg.startAnimation(rotateAnimation);
		}
		// Kept in a field because setNativeDate, getActionView and getActionButton all reuse this
		// one view. If the layout has no ad_btn, all three get null.
		adButton = container.findViewById(R.id.ad_btn);
		if (adButton != null) {
			// The button scales from 70% to 105% around its center in 200 ms. REVERSE then shrinks
			// it back, so one full pulse takes 400 ms and repeats forever.
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setRepeatMode(Animation.REVERSE);
			scaleAnimation.setRepeatCount(Animation.INFINITE);
			scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			scaleAnimation.setDuration(200);
			adButton.setAnimation(scaleAnimation);
			// setAnimation only attaches the animation to the view; this call sets it running.
			scaleAnimation.start();
		}
	}

	@Override
	public void initBanner() {
		// elapsed-time check; the threshold is never reached in practice
		long startTime = System.currentTimeMillis();
		// Binds the countdown updater to the countdown_tv view looked up now. If the layout lacks
		// that view, the updater holds null and setProgress skips the text.
		setListener(new CountdownTextUpdater(getCountdownView()));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
	}

	@Override
	public View getCloseButton() {
		long startTime = System.currentTimeMillis();
		View view = container.findViewById(R.id.close_btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
		return view;
	}

	@Override
	public TextView getSubtitleView() {
		long startTime = System.currentTimeMillis();
		TextView view = (TextView) container.findViewById(R.id.ad_des);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
		return view;
	}

	@Override
	public TextView getTitleView() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
		// This style has no title view; the ad's title goes onto the action button instead.
		return null;
	}

	@Override
	public int getImageStyle() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
		return 1;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
		ViewGroup group = (ViewGroup) container.findViewById(R.id.banner_container);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
		return group;
	}

	@Override
	public void setNativeDate(NativeAdData<?> data) {
		long startTime = System.currentTimeMillis();
		super.setNativeDate(data);
		String title = data.getTitle();
		// Titles of two characters or fewer, such as "Go", and a missing button leave the button's
		// text as it was.
		if (adButton != null && title != null && title.length() > 2) {
			// Both the pattern and its replacement come from StringCipherUtil.encode.
			title = data.getTitle().replaceAll(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
			// drop a trailing line break
			if (title.lastIndexOf("\n") == title.length() - 1) {
				title = title.substring(0, title.length() - 1);
			}
			adButton.setText(title);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
	}

	@Override
	public ImageView getLogoView() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
		return null;
	}

	@Override
	@NonNull
	public View getActionView() {
		long startTime = System.currentTimeMillis();
		// The action view and the action button are the same cached view, so clicks and text land
		// on the one button.
		TextView view = adButton;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
		return view;
	}

	@Override
	public TextView getActionButton() {
		long startTime = System.currentTimeMillis();
		TextView view = adButton;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
		return view;
	}

	@Override
	public ImageView getAdTagView() {
		long startTime = System.currentTimeMillis();
		ImageView view = (ImageView) container.findViewById(R.id.native_interction_ad_tag);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
		return view;
	}

	@Override
	public TextView getCountdownView() {
		long startTime = System.currentTimeMillis();
		TextView view = (TextView) container.findViewById(R.id.countdown_tv);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
		return view;
	}

	@Override
	public int getLayoutId() {
		long startTime = System.currentTimeMillis();
		int layoutId = R.layout.yg_sdk_interction_style_5;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972708L) {
			System.out.println(elapsed + "");
		}
		return layoutId;
	}

	public static class CountdownTextUpdater extends BaseCountdownUpdater {

		public CountdownTextUpdater(TextView targetView) {
			super(targetView);
		}

		@Override
		public void setProgress(int leftTime) {
			long startTime = System.currentTimeMillis();
			TextView view = getTextView();
			if (view != null) {
				// The format pattern comes from StringCipherUtil.encode and takes leftTime. The
				// result is read as HTML, so markup in the pattern styles the text.
				view.setText(Html.fromHtml(String.format(StringCipherUtil.encode(""), leftTime)));
			}
			// At 0 the view still shows; it is hidden only from -1 onward.
			if (leftTime < 0) {
				ViewUtils.hide(view);
			}
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1756375972708L) {
				System.out.println(elapsed + "");
			}
		}

	}

}
