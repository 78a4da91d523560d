/*
 * Base of the downloaders that list a media item's segments from its manifest: holds the item, the
 * manifest parser, the cache source factory and the executor that loads manifests, and loads and
 * parses one manifest through a DataSource2.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public abstract class PlaylistDownloaderBase<M> {

  /** One piece to download: its data and the media time it starts at. */
  public static class SegmentSpec implements Comparable<SegmentSpec> {

    public final long startTimeUs;
    public final DataSpec dataSpec;

    public SegmentSpec(long startTimeUs, DataSpec dataSpec) {
      this.startTimeUs = startTimeUs;
      this.dataSpec = dataSpec;
    }

    @Override
    public int compareTo(SegmentSpec other) {
      return Long.compare(startTimeUs, other.startTimeUs);
    }
  }

  protected final MediaItem mediaItem;
  protected final ParsingLoadable.Parser<M> manifestParser;
  protected final CacheDataSource.Factory cacheDataSourceFactory;
  protected final Executor executor;

  public PlaylistDownloaderBase(
      MediaItem mediaItem,
      ParsingLoadable.Parser<M> manifestParser,
      CacheDataSource.Factory cacheDataSourceFactory,
      Executor executor) {
    this.mediaItem = mediaItem;
    this.manifestParser = manifestParser;
    this.cacheDataSourceFactory = cacheDataSourceFactory;
    this.executor = executor;
  }

  /** A request for the whole resource at the uri, which may come gzipped. */
  public static DataSpec createDataSpec(Uri uri) {
    return new DataSpec.Builder().setUri(uri).setFlags(DataSpec.FLAG_ALLOW_GZIP).build();
  }

  /**
   * Loads and parses the manifest at dataSpec. While removing, it is loaded on the calling thread;
   * otherwise on the executor, and the call waits for it.
   */
  protected final M getManifest(DataSource2 dataSource, DataSpec dataSpec, boolean removing)
      throws IOException, InterruptedException {
    FutureTask<M> task = new FutureTask<>(() -> {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      try {
        dataSource.open(dataSpec);
        int read;
        while ((read = dataSource.read(buffer, 0, buffer.length)) != -1) {
          bytes.write(buffer, 0, read);
        }
      } finally {
        dataSource.close();
      }
      return manifestParser.parse(dataSpec.uri, new ByteArrayInputStream(bytes.toByteArray()));
    });
    if (removing) {
      task.run();
    } else {
      executor.execute(task);
    }
    try {
      return task.get();
    } catch (ExecutionException e) {
      Throwable cause = e.getCause();
      if (cause instanceof IOException) {
        throw (IOException) cause;
      }
      throw new IOException(cause);
    }
  }

  /** Lists the pieces to download for the manifest, or to remove when removing. */
  protected abstract List<SegmentSpec> getSegments(DataSource2 dataSource, M manifest, boolean removing)
      throws IOException, InterruptedException;
}
