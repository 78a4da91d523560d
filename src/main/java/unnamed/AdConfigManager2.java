package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The image options of the ad templates. Asking for them also makes sure the shared image loader
 * is set up, since the templates load their images right after.
 */
public final class AdConfigManager2 {
    private static DisplayImageOptions displayOptions;

    private AdConfigManager2() {
    }

    public static synchronized DisplayImageOptions getDisplayOptions() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            Context context = SdkFacade.getApp();
            loader.init(ImageLoaderConfiguration.createDefault(context));
        }
        if (displayOptions == null) {
            displayOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return displayOptions;
    }
}
