package unnamed;

/**
 * The image loader of the ad views: Universal Image Loader's ImageLoader under this name, one
 * instance for the app (it must be given its configuration with init before it loads).
 */
public class ImageLoader2 extends com.nostra13.universalimageloader.core.ImageLoader {
    private static volatile ImageLoader2 instance;

    protected ImageLoader2() {
    }

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }
}
