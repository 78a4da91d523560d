/*
 * Abstract base for native ad banner views that forwards onStateChanged progress to one
 * ProgressCallback. initBanner, run from the constructor, installs a TextViewProgressListener when
 * getCountdownView returns a view; initImageListener installs a ViewHolder over the banner
 * container instead, styled by getImageStyle.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yao.guang.pack.view.banner_render.ImageStyle;

public abstract class NewsBannerBase extends BaseNativeAdView implements AdStyleView {

    private ProgressCallback listener2;

    public NewsBannerBase(Context context, ViewGroup container) {
        super(context, container);
        // Runs before subclass field initializers, so an overriding getCountdownView sees those
        // fields unset.
        initBanner();
    }

    public void initBanner() {
        TextView labelTextView = getCountdownView();
        if (labelTextView != null) {
            setListener(new TextViewProgressListener(labelTextView));
        }
    }

    @Override
    public void setLabelShown(boolean visible) {}

    @Override
    public void initImageListener() {
        ViewHolder viewHolder = new ViewHolder(getBannerContainer());
        int style = getImageStyle();
        // 0 keeps the holder's default style
        if (style != 0) {
            viewHolder.setImageStyle(style);
        }
        setListener(viewHolder);
    }

    /** The text view of the close countdown, or null when the template has none. */
    public TextView getCountdownView() {
        return null;
    }

    @ImageStyle
    public int getImageStyle() {
        return 0;
    }

    @Override
    public void onStateChanged(int progress) {
        // With no listener installed, progress updates are dropped.
        if (listener2 != null) {
            listener2.onProgress(progress);
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        super.setNativeDate(nativeAdData);
    }

    /**
     * Holds a single listener; each call replaces the previous one.
     */
    public void setListener(ProgressCallback listener) {
        listener2 = listener;
    }

}
