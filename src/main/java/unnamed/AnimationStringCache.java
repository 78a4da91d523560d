package unnamed;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.HashMap;
import java.util.Map;

public class AnimationStringCache {

    @Nullable
    private final LottieAnimationView animationView;
    @Nullable
    private final LottieDrawable drawable;
    private final Map<String, String> stringCache = new HashMap<>();
    private boolean cacheEnabled = true;

    @VisibleForTesting
    public AnimationStringCache() {
        animationView = null;
        drawable = null;
    }

    public AnimationStringCache(LottieAnimationView animationView) {
        this.animationView = animationView;
        drawable = null;
    }

    public AnimationStringCache(LottieDrawable drawable) {
        this.drawable = drawable;
        animationView = null;
    }


    private void invalidateViews() {
        ImageView view = animationView;
        if (view != null) view.invalidate();
        if (drawable != null) drawable.invalidateSelf();
    }

    /**
     * By default, the cache is enabled. If disabled, {@link #putString(String, String)} and
     * {@link #clearCache} will still work but the cache won't be used.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Add a {@link String} to the cache.
     */
    public void putString(String key, String value) {
        stringCache.put(key, value);
        invalidateViews();
    }

    public final String getString(String key) {
        if (cacheEnabled && stringCache.containsKey(key)) {
            return stringCache.get(key);
        }

        String value = resolveString(key);
        if (cacheEnabled) {
            stringCache.put(key, value);
        }
        return value;
    }

    private String resolveString(String key) {
        return key;
    }

    /**
     * Clear the {@link String} cache.
     */
    public void clearCache() {
        stringCache.clear();
        invalidateViews();
    }

    /**
     * Remove the entry for the given key from the string cache.
     */
    public void removeString(String groupName) {
        stringCache.remove(groupName);
        invalidateViews();
    }
}
