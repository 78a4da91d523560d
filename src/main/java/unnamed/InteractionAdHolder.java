/*
 * Fills the slots the base class asks for from one layout resource. Each getter finds a child of
 * container by resource id and casts it to the widget type expected; Android's findViewById gives
 * null when the id is absent. setNativeDate lets the base class apply the ad data, then binds the
 * banner image. Every method wraps its work in the same wall-clock check, printing the elapsed
 * milliseconds only when they exceed one fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdHolder extends NewsBannerBase {

  public InteractionAdHolder(Context context, ViewGroup container) {
    super(context, container);
  }

  @Override
  public View getCloseButton() {
    // startTime and the difference bracket only the lookup. The print runs just when that
    // difference is larger than the constant used throughout this class.
    long startTime = System.currentTimeMillis();
    View result = container.findViewById(R.id.naive_interction_ad_close_btn);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    return result;
  }

  @Override
  public TextView getSubtitleView() {
    long startTime = System.currentTimeMillis();
    // The cast is checked at run time: if the view with this id is not a TextView, a
    // ClassCastException is thrown here.
    TextView result = (TextView) container.findViewById(R.id.des);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    return result;
  }

  @Override
  public TextView getTitleView() {
    long startTime = System.currentTimeMillis();
    TextView result = (TextView) container.findViewById(R.id.title);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    return result;
  }

  @Override
  public ImageView getMainImageView() {
    long startTime = System.currentTimeMillis();
    ImageView result = (ImageView) container.findViewById(R.id.little_icon);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    return result;
  }

  @Override
  public int getImageStyle() {
    // No work sits between the two clock reads, so endTime measures only the gap between them.
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    // The style is fixed at 1, whatever data has been set.
    return 1;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long startTime = System.currentTimeMillis();
    ViewGroup result = (ViewGroup) container.findViewById(R.id.banner_container);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    return result;
  }

  @Override
  public void setNativeDate(NativeAdData<?> data) {
    long startTime = System.currentTimeMillis();
    // The base method runs first, so its binding of the shared data is done before the banner
    // image is filled from the same data.
    super.setNativeDate(data);
    ImageView banner = getLogoView();
    // The banner binding is skipped when the layout has no banner_2 view, so a null lookup is
    // tolerated here.
    if (banner != null) {
      ImageViewHolder holder = new ImageViewHolder(banner);
      holder.bindData(data);
    }
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
  }

  @Override
  public ImageView getLogoView() {
    long startTime = System.currentTimeMillis();
    ImageView result = (ImageView) container.findViewById(R.id.banner_2);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    return result;
  }

  @NonNull
  @Override
  public View getActionView() {
    long startTime = System.currentTimeMillis();
    View result = container.findViewById(R.id.btn);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    return result;
  }

  @Override
  public TextView getActionButton() {
    long startTime = System.currentTimeMillis();
    // This is the same id as getButton, so the button and its text are one view. That view must
    // also be a TextView for this cast.
    TextView result = (TextView) container.findViewById(R.id.btn);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    return result;
  }

  @Override
  public ImageView getAdTagView() {
    long startTime = System.currentTimeMillis();
    ImageView result = (ImageView) container.findViewById(R.id.native_interction_ad_tag);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    return result;
  }

  @Override
  public TextView getCountdownView() {
    long startTime = System.currentTimeMillis();
    TextView result = (TextView) container.findViewById(R.id.native_interction_countdown_text);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    return result;
  }

  @Override
  public int getLayoutId() {
    long startTime = System.currentTimeMillis();
    // A single fixed layout resource is returned, with no choice based on data or image style.
    int result = R.layout.yg_sdk_interction_style_4;
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1756375972708L) {
      System.out.println(endTime + "ms)");
    }
    return result;
  }
}
