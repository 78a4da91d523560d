/*
 * Supplies one shared no-op transcoder (Glide's ResourceTranscoder): transcode returns the very resource it was given, so
 * the input and output types are both Z.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** An identity {@link ResourceTranscoder} that does not modify the input {@link Resource}. */
public class IdentityTransformation<Z> implements ResourceTranscoder<Z, Z> {

  private static final IdentityTransformation<?> instance = new IdentityTransformation<>();

  /**
   * One instance serves every Z; the unchecked cast holds because transform never reads or builds
   * a Z value.
   */
  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> getInstance() {
    return (ResourceTranscoder<Z, Z>) instance;
  }

  @Override
  public @Nullable Resource<Z> transcode(@NonNull Resource<Z> resource, @NonNull Options options) {
    return resource;
  }
}
