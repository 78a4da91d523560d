package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

/**
 * The data of one native (self-rendered) ad, wrapping the ad object of the network that served
 * it. A template reads the texts and images from it and registers its views, and the ad reports
 * its impression and clicks to the listener.
 *
 * @param <T> type of the network's ad object
 */
public abstract class NativeAdData<T> {
    protected final T ad;
    protected AdListener5 listener;
    protected List<String> imageUrls;
    private AdContainer nativeRender;
    private boolean shown;

    public NativeAdData(T ad, @Nullable AdListener5 listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public T getAd() {
        return ad;
    }

    public AdListener5 getListener() {
        return listener;
    }

    public void setAdListener(AdListener5 listener) {
        this.listener = listener;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public String getIconUrl() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    /** The images of the ad; the first one is its main image. */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    /** The first image, or null when the ad has none. */
    public String getImageUrl() {
        List<String> urls = getImageUrls();
        return urls != null && !urls.isEmpty() ? urls.get(0) : null;
    }

    /** The ad's own view (a video or a rendered creative), or null when it shows images only. */
    public View getMediaView() {
        return null;
    }

    /** The description, or the title when the ad has no description. */
    public String getSummary() {
        String description = getDescription();
        return TextUtils.isEmpty(description) ? getTitle() : description;
    }

    public int getAdTagResId() {
        return 0;
    }

    public String getAdTagUrl() {
        return null;
    }

    public AdContainer getNativeRender() {
        return nativeRender;
    }

    public void setNativeRender(AdContainer nativeRender) {
        this.nativeRender = nativeRender;
    }

    /** Binds the ad to the template's banner area and root view. */
    public void registerContainer(@NonNull ViewGroup bannerContainer, @NonNull ViewGroup container) {
        onViewBound(bannerContainer, container);
    }

    /** Makes the given views take the ad's clicks. */
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        registerInteraction(container, clickViews);
    }

    /** Called when the ad's views are bound to a template. */
    public void onViewBound(@NonNull ViewGroup parent, @NonNull View view) {
    }

    /**
     * Registers the clickable views with the network. Without a network behind it, the ad counts
     * as shown once its views are registered and each click is reported to the listener.
     */
    public void registerInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> reportClick());
        }
        reportShow();
    }

    /** Reports the ad's impression once. */
    public void reportShow() {
        if (shown) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    public void reportClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void destroy() {
    }
}
