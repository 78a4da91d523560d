/*
 * Native feed ad holder that fills NativeAdHolder's slots from layout yg_sdk_native_ad_style_2.
 * Each getter looks its view up in container by id on every call, so it holds no view references
 * of its own. The logo slot returns null. The action view and action button resolve to the same
 * default_btn view. initImageListener wraps the banner container in a ViewHolder, tying image
 * handling to advanced_view_container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

/**
 * 信息流广告视图，布局 yg_sdk_native_ad_style_2
 */
public class NativeAdView3 extends NativeAdHolder {

	public NativeAdView3(Context context, ViewGroup baseView) {
		super(context, baseView);
	}

	@Override
	public View getCloseButton() {
		// elapsed-time check; the threshold is never reached in practice
		long startTime = System.currentTimeMillis();
		View view = container.findViewById(R.id.close_btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		return view;
	}

	@Override
	public TextView getSubtitleView() {
		long startTime = System.currentTimeMillis();
		// The subtitle slot uses ad_subtitle.
		TextView view = container.findViewById(R.id.ad_subtitle);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		return view;
	}

	@Override
	@Nullable
	public ViewGroup getSecondaryContainer() {
		long startTime = System.currentTimeMillis();
		// The secondary slot is the fl_shake_group view. It is marked nullable because layouts
		// without that id make findViewById return null.
		ViewGroup group = container.findViewById(R.id.fl_shake_group);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		return group;
	}

	@Override
	public TextView getTitleView() {
		long startTime = System.currentTimeMillis();
		// The title lives in sceneadsdk_default_ad_title rather than a style-specific id.
		TextView view = container.findViewById(R.id.sceneadsdk_default_ad_title);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		return view;
	}

	@Override
	public ImageView getMainImageView() {
		long startTime = System.currentTimeMillis();
		// The main image slot is served by the ad_icon view, not a large image view.
		ImageView view = container.findViewById(R.id.ad_icon);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		return view;
	}

	@Override
	public void initImageListener() {
		long startTime = System.currentTimeMillis();
		// Goes through getBannerContainer, so the ViewHolder and the banner slot always refer to
		// the same advanced_view_container group.
		setListener(new ViewHolder(getBannerContainer()));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
	}

	@Override
	public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
		ViewGroup group = container.findViewById(R.id.advanced_view_container);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		return group;
	}

	@Override
	public TextView getDescriptionView() {
		long startTime = System.currentTimeMillis();
		// The description slot is shown in the discount_tag view.
		TextView view = container.findViewById(R.id.discount_tag);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		return view;
	}

	@Override
	public ImageView getLogoView() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		// This layout has no logo view.
		return null;
	}

	@Override
	@NonNull
	public View getActionView() {
		long startTime = System.currentTimeMillis();
		// Delegates to getActionButton, so the action view and the button are one default_btn
		// view, looked up afresh each time.
		TextView view = getActionButton();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		return view;
	}

	@Override
	public TextView getActionButton() {
		long startTime = System.currentTimeMillis();
		TextView view = container.findViewById(R.id.default_btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		return view;
	}


	@Override
	public ImageView getAdTagView() {
		long startTime = System.currentTimeMillis();
		// The ad tag image is the ad_tag view.
		ImageView view = container.findViewById(R.id.ad_tag);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		return view;
	}

	@Override
	public int getLayoutId() {
		long startTime = System.currentTimeMillis();
		int layoutId = R.layout.yg_sdk_native_ad_style_2;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1756375972724L) {
			System.out.println(elapsed + "ms)");
		}
		return layoutId;
	}
}
