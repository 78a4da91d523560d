/*
 * Loads animated GIFs into an ImageView as pl.droidsonroids.gif GifDrawable instances.
 * parseAttributes reads the GifView styleable loopCount and freezesAnimation through
 * GifAttributes. ImageResourceIds then resolves android:src and android:background and tries to
 * install each as a GifDrawable through setDrawableRes. It keeps a resource id only when the type
 * is supported but GIF loading failed, so the caller can fall back to normal loading. Afterwards
 * the loop count is pushed onto whichever current drawable or background is a GifDrawable.
 */
package unnamed;

import pl.droidsonroids.gif.GifDrawable;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.R;

public final class GifHelper {
    /**
     * Resource type names that may hold GIF data; ids of any other type are never decoded as GIFs.
     */
    public static final List<String> SUPPORTED_TYPES = Arrays.asList("raw", "drawable", "mipmap");
    /**
     * Namespace of framework attributes such as android:src and android:background.
     */
    public static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    private GifHelper() {
    }

    public static void setLoopCount(int loopCount, Drawable drawable) {
        // A null drawable or one that is not a GifDrawable is left unchanged.
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            gifDrawable.setLoopCount(loopCount);
        }
    }

    public static ImageResourceIds parseAttributes(ImageView view, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        // In layout preview, or with no attributes, no GIF is loaded, both ids are 0 and loopCount
        // is -1.
        if (attributeSet == null || view.isInEditMode()) {
            return new ImageResourceIds();
        } else {
            ImageResourceIds imageResourceIds = new ImageResourceIds(view, attributeSet, defStyle, defStyleRes);
            int loopCount = imageResourceIds.loopCount;
            // The default -1 means the attribute is absent, so the drawables keep their own loop
            // count. The constructor has already installed any GIF drawables, so they receive it
            // here.
            if (loopCount >= 0) {
                setLoopCount(loopCount, view.getDrawable());
                setLoopCount(loopCount, view.getBackground());
            }
            return imageResourceIds;
        }
    }

    public static boolean setImageUri(ImageView view, Uri uri) {
        if (uri != null) {
            try {
                // Any IOException while opening or decoding the URI gives false, and the view is
                // left unchanged.
                view.setImageDrawable(new GifDrawable(view.getContext().getContentResolver(), uri));
                return true;
            } catch (IOException e) {
            }
        }

        return false;
    }

    public static boolean setDrawableRes(ImageView view, boolean isSrc, int drawableResId) {
        Resources resources = view.getResources();
        if (resources == null) {
            return false;
        } else {
            try {
                // An unknown id throws NotFoundException here, which the catch below turns into
                // false.
                String resourceTypeName = resources.getResourceTypeName(drawableResId);
                if (!SUPPORTED_TYPES.contains(resourceTypeName)) {
                    return false;
                }

                GifDrawable gifDrawable = new GifDrawable(resources, drawableResId);
                if (isSrc) {
                    view.setImageDrawable(gifDrawable);
                } else {
                    view.setBackground(gifDrawable);
                }

                return true;
            } catch (Resources.NotFoundException | IOException e) {
                return false;
            }
        }
    }

    /**
     * Scales a resource by the display density relative to its declared density. For example, a
     * 240 dpi resource on a 480 dpi display gives 2.0. A declared density of 0 is treated as 160,
     * and 0xFFFF becomes 0, which forces a scale of 1.0.
     */
    public static float getDensityScale(@NonNull Resources resources, @DrawableRes @RawRes int id) {
        TypedValue value = new TypedValue();
        resources.getValue(id, value, true);
        // 0 means the default density (160), 0xFFFF means no density
        int densityDpi = value.density == 0 ? 160 : ( value.density == '\uffff' ? 0 : value.density);
        int displayDensity = resources.getDisplayMetrics().densityDpi;
        return densityDpi > 0 && displayDensity > 0 ? (float)displayDensity / (float)densityDpi : 1.0F;
    }

    /**
     * Remembers the src and background ids that are of a supported type but could not be loaded as
     * GIFs. A value of 0 means there is nothing left to load.
     */
    public static class ImageResourceIds extends GifAttributes {
        public final int srcResId;
        public final int backgroundResId;

        public ImageResourceIds(ImageView view, AttributeSet set, int i, int j) {
            super(view, set, i, j);
            // The super constructor reads the styled attributes first, then src and then
            // background are each resolved and possibly installed.
            this.srcResId = resolveResId(view, set, true);
            this.backgroundResId = resolveResId(view, set, false);
        }

        private static int resolveResId(ImageView view, AttributeSet set, boolean isSrc) {
            String attribute = isSrc ? "src" : "background";
            // getAttributeResourceValue returns the default 0 when the attribute is missing or is
            // not a resource reference.
            int drawableResId = set.getAttributeResourceValue("http://schemas.android.com/apk/res/android", attribute, 0);
            if (drawableResId > 0) {
                // Unlike setDrawableRes, this lookup has no catch, so a NotFoundException
                // propagates to the caller.
                String resourceType = view.getResources().getResourceTypeName(drawableResId);
                // Returns the id only for a supported type whose GIF load failed. A successful
                // load or an unsupported type both give 0.
                if (SUPPORTED_TYPES.contains(resourceType) && !GifHelper.setDrawableRes(view, isSrc, drawableResId)) {
                    return drawableResId;
                }
            }

            return 0;
        }

        /**
         * Used when no attributes are parsed. The super default constructor supplies loopCount -1.
         */
        public ImageResourceIds() {
            this.srcResId = 0;
            this.backgroundResId = 0;
        }
    }

    public static class GifAttributes {
        public boolean freezesAnimation;
        public final int loopCount;

        public GifAttributes(View view, AttributeSet set, int defStyle, int defStyleResource) {
            Context context = view.getContext();
            // Values are read before recycle(), since the TypedArray must not be used after it.
            TypedArray attributes = context.obtainStyledAttributes(set, R.styleable.GifView, defStyle, defStyleResource);
            this.freezesAnimation = attributes.getBoolean(R.styleable.GifView_freezesAnimation, false);
            // A loopCount of -1 marks the attribute as absent.
            this.loopCount = attributes.getInt(R.styleable.GifView_loopCount, -1);
            attributes.recycle();
        }

        public GifAttributes() {
            this.freezesAnimation = false;
            this.loopCount = -1;
        }
    }
}
