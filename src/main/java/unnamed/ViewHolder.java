/*
 * Renders an ad's media into a container. bindData either adds the ad's own media view or, when
 * there is none, loads the first image URL through Universal Image Loader into a new ImageView.
 * Image loads report to a listener that retries once on failure and, on success, posts applyBitmap
 * to the container, which sets the container height from the bitmap's aspect ratio. For media
 * views, a global-layout listener chosen by videoMode resizes the container or the inner media
 * view once sizes are known. videoMode is read only inside bindData, so it must be set before that
 * call, while imageStyle is read later, when loading or layout completes.
 */
package unnamed;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * des: 广告容器, 它负责处理图片的加载与视图绑定
 */

public class ViewHolder extends BaseMediaRender {
    public static final String TAG = StringCipherUtil.encode("");
    public ViewGroup container;
    /**
     * createImageView checks the corner settings in this order: autoCircle, then a cornerRadius
     * above zero, then customCorners. A cornerRadius of -1 or 0 means no uniform radius.
     */
    private boolean autoCircle;
    private boolean customCorners;
    private int cornerRadius;
    private int cornerTopLeft;
    private int cornerBottomRight;
    private int cornerTopRight;
    private int cornerBottomLeft;
    /**
     * Counts calls to startLoad. The first load goes through loadImage directly, so the first
     * failure raises this to 1 and loads again, and a second failure raises it to 2 and stops.
     */
    private int loadCount;
    /**
     * 0 makes bindData call adjustHeightToRatio, 1 makes it call adjustToMediaRatio, and any other
     * value leaves all sizes alone.
     */
    @VideoMode
    private int videoMode = 0;
    /**
     * Ensures a zero-width container registers at most one layout-change listener, however often
     * applyBitmap runs before measurement.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Shared with the layout-change listener: only the callback that reads 0 here runs applyBitmap
     * again, so repeated layout events apply the bitmap once.
     */
    private final AtomicInteger pendingLayoutCount = new AtomicInteger(0);
    private String imageUrl;
    public static final int IMAGE_STYLE_DEFAULT = 1;
    /**
     * Read at load and layout time, so setImageStyle still counts if it runs before the image
     * arrives or the first layout pass.
     */
    @ImageStyle
    private int imageStyle = IMAGE_STYLE_DEFAULT;

    public ViewHolder(ViewGroup container) {
        this(container, false);
    }

    public ViewHolder(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public ViewHolder(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public ViewHolder(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * A cornerRadius of -1 lets createImageView reach the per-corner branch, which passes the
     * corners to setCusCorner as top-left, bottom-right, top-right, bottom-left.
     */
    public ViewHolder(ViewGroup container, int cornerTopLeft, int cornerTopRight, int cornerBottomLeft, int cornerBottomRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.loadCount = 0;
    }

    /**
     * Reached from onLoadingFailed through retryLoad. It counts the attempt and calls loadImage
     * again with the same listener only while loadCount is at most 1.
     */
    private void startLoad(final SimpleImageLoadingListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        loadCount++;
        LogHelper.logInfo(TAG, StringCipherUtil.encode("") + loadCount);
        // only one retry is allowed
        if (loadCount > 1) {
            LogHelper.logError(TAG, StringCipherUtil.encode(""));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1756375972708L) System.out.println(time + "");
            return;
        }
        LogHelper.logInfo(TAG, StringCipherUtil.encode(""));
        loadImage(imageLoadListener);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1756375972708L) System.out.println(time + "");
    }

    /**
     * An empty or null imageUrl skips the load, so no listener callback fires and the ImageView
     * stays blank.
     */
    private void loadImage(ImageLoadingListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, AdConfigManager2.getDisplayOptions(), imageLoadListener);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1756375972708L) System.out.println(time + "");
    }

    /**
     * This static accessor and the two below let the anonymous listeners reach private members.
     */
    public static void retryLoad(ViewHolder viewHolder, SimpleImageLoadingListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        viewHolder.startLoad(imageLoadListener);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1756375972708L) System.out.println(time + "");
    }

    public static int getImageStyle(ViewHolder viewHolder) {
        long startTime = System.currentTimeMillis();
        int imageStyle1 = viewHolder.imageStyle;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1756375972708L) System.out.println(time + "");
        return imageStyle1;
    }

    public static AtomicInteger getPendingLayoutCount(ViewHolder viewHolder) {
        long startTime = System.currentTimeMillis();
        AtomicInteger atomicInteger = viewHolder.pendingLayoutCount;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1756375972708L) System.out.println(time + "");
        return atomicInteger;
    }

    /**
     * Sets the container height for a loaded bitmap and shows it. The reference height is
     * width/1.7777778 (16:9). Under the default style, a tall bitmap (width/height at most 0.8)
     * keeps that height and the CENTER_CROP from createImageView. Otherwise the height follows the
     * bitmap and the image is stretched with FIT_XY. For a 1080-wide container, a 600x900 bitmap
     * (ratio 0.67) gives height 607, and a 1000x500 bitmap (ratio 2) gives height 540.
     */
    public void applyBitmap(Bitmap loadedImage, ImageView imageView) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(TAG, StringCipherUtil.encode(""));
        int bitmapWidth = loadedImage.getWidth();
        int bitmapHeight = loadedImage.getHeight();
        int screenWidth = container.getWidth();
        // The bitmap is still set below while waiting, so the image shows at once and the later
        // pass only corrects the height.
        if (screenWidth == 0) {
            // container not measured yet: retry once after the first layout
            if (!layoutListenerAdded) {
                LogHelper.logInfo(TAG, StringCipherUtil.encode(""));
                layoutListenerAdded = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + i + StringCipherUtil.encode("") + i1 + StringCipherUtil.encode("") + i2 + StringCipherUtil.encode("") + i3);
                        // Removing itself first stops later layout changes of the ImageView from
                        // re-entering this callback.
                        imageView.removeOnLayoutChangeListener(this);
                        if (getPendingLayoutCount(ViewHolder.this).getAndIncrement() == 0) {
                            applyBitmap(loadedImage, imageView);
                        }
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1756375972708L) System.out.println(time + "");
                    }
                });
            }
        } else {
            int newHeight = (int) (screenWidth / 1.7777778F);
            int finalTargetHeight;
            double ratio = bitmapWidth / (double) bitmapHeight;
            if (imageStyle == IMAGE_STYLE_DEFAULT && ratio <= 0.8) {
                finalTargetHeight = newHeight;
                LogHelper.logInfo(TAG, StringCipherUtil.encode("") + finalTargetHeight);
            } else {
                finalTargetHeight = (int) (screenWidth / ratio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogHelper.logInfo(TAG, StringCipherUtil.encode("") + finalTargetHeight);
            }
            LogHelper.logInfo(TAG, StringCipherUtil.encode("") + bitmapWidth + StringCipherUtil.encode("") + bitmapHeight + StringCipherUtil.encode("") + screenWidth + StringCipherUtil.encode("") + finalTargetHeight);
            // The height is written on every pass, but a relayout is requested only when it
            // differs from the 16:9 height. For example, a 1920x1080 bitmap in a 1080-wide
            // container gives 607 both ways, so no relayout is requested.
            container.getLayoutParams().height = finalTargetHeight;
            if (newHeight != finalTargetHeight) {
                LogHelper.logInfo(TAG, StringCipherUtil.encode("") + newHeight + StringCipherUtil.encode("") + finalTargetHeight);
                container.requestLayout();
            }
        }
        imageView.setImageBitmap(loadedImage);
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1756375972708L) System.out.println(time2 + "");
    }

    @Override
    public void bindData(NativeAdData<?> nativeAdData) {
        long startTime = System.currentTimeMillis();
        if (container == null || nativeAdData == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1756375972708L) System.out.println(time + "");
            return;
        }

        View view = nativeAdData.getMediaView();
        if (view == null) {
            List<String> imageUrls = nativeAdData.getImageUrls();
            if (imageUrls == null || imageUrls.size() == 0) {
                long time1 = System.currentTimeMillis() - startTime;
                if (time1 > 1756375972708L) System.out.println(time1 + "");
                return;
            }
            // The listener captures this ImageView, so the bitmap lands in it even though the view
            // is added to the container only after the load starts.
            ImageView imageView = createImageView();
            imageUrl = imageUrls.get(0);
            LogHelper.logInfo(TAG, StringCipherUtil.encode("") + imageUrl);
            SimpleImageLoadingListener imageLoadListener = new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String str, View view, FailReason failReason) {
                    long startTime = System.currentTimeMillis();
                    // Passing this listener means the retry reports back here, which is how a
                    // second failure reaches the loadCount limit.
                    retryLoad(ViewHolder.this, this);
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1756375972708L) System.out.println(time + "");
                }

                @Override
                public void onLoadingComplete(String str, View view, Bitmap loadedImage) {
                    long startTime = System.currentTimeMillis();
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                    // Posting defers applyBitmap to the UI thread's message queue, where view
                    // sizes and layout params may be changed.
                    container.post(() -> {

                                loadBitmapInto(loadedImage, imageView);
                            }
                    );
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1756375972708L) System.out.println(time + "");
                }

                private void loadBitmapInto(Bitmap loadedImage, ImageView imgMaterial) {
                    long startTime = System.currentTimeMillis();
                    applyBitmap(loadedImage, imgMaterial);
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1756375972708L) System.out.println(time + "");
                }
            };
            loadImage(imageLoadListener);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // A view that already has a parent cannot be added again, so it is detached first.
            ViewUtils.detachFromParent(view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (videoMode == 0) {
                adjustHeightToRatio(view);
            } else if (videoMode == 1) {
                adjustToMediaRatio(view);
            }

        }
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1756375972708L) System.out.println(time2 + "");
    }

    /**
     * Fits the inner media view (the child of a MediaViewLayout, otherwise the view itself) to the
     * container width once layout gives it a size. Portrait media (height >= width) gets a 16:9
     * box height, a width at its own ratio and a background fill on the outer view. Landscape
     * media keeps its own ratio. For a 1080-wide container, 720x1280 media gives 607x341, and
     * 1280x720 gives 607x1079.
     */
    public void adjustToMediaRatio(View mediaView) {
        long startTime = System.currentTimeMillis();
        mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                View targetView = mediaView;
                if (mediaView instanceof MediaViewLayout) {
                    targetView = ((MediaViewLayout) mediaView).getMediaViewLayout();
                }
                int width = targetView.getWidth();
                int height = targetView.getHeight();
                // Returns without removing the listener, so the check repeats on the next global
                // layout.
                if (width == 0 || height == 0) {
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1756375972708L) System.out.println(time + "");
                    return;
                }
                boolean isPortrait = height >= width;
                double ratio = width / (double) height;
                double targetRatio;
                boolean isLandscape;
                if (isPortrait) {
                    targetRatio = 1.7777777910232544; // 16:9
                    isLandscape = true;
                } else { // 横屏
                    targetRatio = ratio;
                    isLandscape = false;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int newHeight = (int) ((float) containerWidth / targetRatio);
                int newWidth = (int) ((float) newHeight * ratio);
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + width + StringCipherUtil.encode("") + height);
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + containerWidth + StringCipherUtil.encode("") + containerHeight);
                // Compares against the container, not the target view. On a match the listener
                // stays registered and runs again on later layouts.
                if (newHeight == containerHeight && newWidth == containerWidth) {
                    long time5 = System.currentTimeMillis() - startTime;
                    if (time5 > 1756375972708L) System.out.println(time5 + "");
                    return;
                }
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + containerHeight + StringCipherUtil.encode("") + newHeight);
                targetView.getLayoutParams().height = newHeight;
                // newWidth is 0 when newHeight rounds to 0, for example before the container has a
                // width. In that case the width param is left as it was.
                if (newWidth != 0) {
                    targetView.getLayoutParams().width = (newWidth);
                }
                if (isLandscape) {
                    mediaView.setBackgroundColor(Color.parseColor(StringCipherUtil.encode("")));
                }

                container.requestLayout();
                // The listener is removed only after a resize is applied, so later layouts no
                // longer change the sizes.
                mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                long time = System.currentTimeMillis() - startTime;
                if (time > 1756375972708L) System.out.println(time + "");
            }
        });
        long time = System.currentTimeMillis() - startTime;
        if (time > 1756375972708L) System.out.println(time + "");
    }

    /**
     * Sets the container height from its width on a global layout after the media view is added.
     * Portrait views get 16:9 under the default style and their own ratio otherwise. Landscape
     * views get their own ratio under the default style and 9:16 (0.5625) otherwise. For a
     * 1080-wide container, a landscape view under a non-default style gives 1080/0.5625 = 1920.
     */
    public void adjustHeightToRatio(View view) {
        long startTime = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                // Removed before any check, so unlike adjustToMediaRatio this runs only once, even
                // if sizes are still zero at that point.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = view.getWidth();
                int height = view.getHeight();
                double ratio = width / (double) height;
                boolean isDefaultImageStyle = getImageStyle(ViewHolder.this) == IMAGE_STYLE_DEFAULT;
                boolean isPortrait = height >= width;
                double targetRatio;
                if (isPortrait) {
                    targetRatio = isDefaultImageStyle ? 1.7777777910232544 : ratio;
                } else {
                    targetRatio = isDefaultImageStyle ? ratio : 0.5625;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int newHeight = (int) ((float) containerWidth / targetRatio);
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + width + StringCipherUtil.encode("") + height);
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + containerWidth + StringCipherUtil.encode("") + containerHeight);
                if (newHeight == containerHeight) {
                    long time5 = System.currentTimeMillis() - startTime;
                    if (time5 > 1756375972708L) System.out.println(time5 + "");
                    return;
                }
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + containerHeight + StringCipherUtil.encode("") + newHeight);
                container.getLayoutParams().height = newHeight;
                container.requestLayout();
                long time = System.currentTimeMillis() - startTime;
                if (time > 1756375972708L) System.out.println(time + "");
            }
        });
        long time = System.currentTimeMillis() - startTime;
        if (time > 1756375972708L) System.out.println(time + "");
    }

    /**
     * Picks the view type from the first matching corner setting and falls back to a plain
     * ImageView. Every view starts with CENTER_CROP, which applyBitmap may switch to FIT_XY.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView;
        if (autoCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (customCorners) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerBottomRight, cornerTopRight, cornerBottomLeft);
        } else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1756375972708L) System.out.println(time + "");
        return imageView;
    }

    /**
     * Does not change an image already applied or a layout already adjusted. The new value is read
     * the next time those run.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long startTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1756375972708L) System.out.println(time + "");
    }

    /**
     * Takes effect only for later bindData calls, the one place videoMode is read.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long startTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1756375972708L) System.out.println(time + "");
    }
}
