package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native ad template: the inflated view and the parts of it that show the ad's data.
 */
public interface AdContainer {

    Context getContext();

    /** The root of the inflated template. */
    <T extends ViewGroup> T getContainer();

    /** The area that holds the ad's image or video. */
    ViewGroup getBannerContainer();

    TextView getTitleView();

    TextView getSubtitleView();

    ImageView getMainImageView();

    ImageView getLogoView();

    ImageView getAdTagView();

    TextView getActionButton();

    /** The view that takes the ad's clicks. */
    View getActionView();

    View getCloseButton();

    /** Fills the template with the ad's data and registers its clickable views. */
    void setNativeDate(NativeAdData<?> data);

    void setTouchEnabled(boolean enabled);

    void setReportEnabled(boolean enabled);

    void setLabelShown(boolean shown);
}
