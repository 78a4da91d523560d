package unnamed;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.text.TextUtils;
import android.widget.ImageView;

/**
 * Loads the ad's icon into one image view of a template.
 */
public class ImageViewHolder extends BaseMediaRender {
    private final ImageView imageView;

    public ImageViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void bindData(NativeAdData<?> data) {
        if (imageView == null || data == null) {
            return;
        }
        String iconUrl = data.getIconUrl();
        if (TextUtils.isEmpty(iconUrl)) {
            ViewUtils.hide(imageView);
            return;
        }
        ViewUtils.show(imageView);
        ImageLoader.getInstance().displayImage(iconUrl, imageView, AdConfigManager2.getDisplayOptions());
    }
}
