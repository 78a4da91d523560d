package unnamed;

import com.bumptech.glide.load.Key;

/**
 * A cache key of the image loader (signatures, data-cache keys): Glide's {@link Key}, so that it
 * goes into Glide's caches as it is.
 */
public interface Charsets2 extends Key {
}
