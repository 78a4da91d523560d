package unnamed;

import com.bumptech.glide.load.ResourceDecoder;

/** A decoder from data T to a resource Z (animated WebP, file descriptors, resource URIs): Glide's ResourceDecoder, so it can be registered with Glide. */
public interface ModelLoader2<T, Z> extends ResourceDecoder<T, Z> {
}
