/*
 * Builds media sources from media items, with optional setters for DRM, load error policy and
 * other loading settings. Several of these methods are marked deprecated, and
 * createMediaSource(MediaItem) is the main entry point.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.util.List;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * A factory for {@link MediaSource MediaSources}.
 */
public interface MediaSourceFactory {

  /** @deprecated Use {@link #createMediaSource(MediaItem)} instead. */
  @Deprecated
  default MediaSource createMediaSource(Uri uri) {
    // Wraps the URI in a MediaItem and hands it to the item-based overload, so implementations
    // only need to provide that one method.
    return createMediaSource(MediaItem.fromUri(uri));
  }

  @Deprecated
  MediaSourceFactory setUserAgent(@Nullable String userAgent);

  @Deprecated
  default MediaSourceFactory setStreamKeys(@Nullable List<StreamKey> streamKeys) {
    // By default the stream keys are ignored and the same factory is returned, so chained calls
    // keep working.
    return this;
  }

  MediaSourceFactory setDrmSessionManager(@Nullable DrmSessionManager drmSessionManager);

  MediaSource createMediaSource(MediaItem mediaItem);

  /**
   * Returns the content types supported by media sources created by this factory.
   */
  int[] getSupportedTypes();

  MediaSourceFactory setLoadErrorHandlingPolicy(
      @Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy);

  @Deprecated
  MediaSourceFactory setHttpDataSourceFactory(@Nullable HttpDataSource.Factory httpDataSourceFactory);

  @Deprecated
  MediaSourceFactory setExtractorsFactory(@Nullable ExtractorsFactory extractorsFactory);
}
