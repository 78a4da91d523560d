/*
 * The DataSource2 that reads from an ExoPlayer DataSource (a file, an asset, HTTP, bytes ...) and
 * reports its transfer to the TransferListeners that BaseDataSource keeps. It is the source that
 * ByteCountingDataSource, ResolvingDataSource and PriorityDataSource wrap.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DataSourceAdapter extends BaseDataSource {

  private final DataSource upstream;
  private boolean opened;

  public DataSourceAdapter(DataSource upstream, boolean isNetwork) {
    super(isNetwork);
    this.upstream = upstream;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    notifyTransferInitializing(dataSpec);
    long length = upstream.open(dataSpec);
    opened = true;
    notifyTransferStart(dataSpec);
    return length;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    int read = upstream.read(buffer, offset, length);
    if (read > 0) {
      notifyBytesTransferred(read);
    }
    return read;
  }

  @Nullable
  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    try {
      upstream.close();
    } finally {
      if (opened) {
        opened = false;
        notifyTransferEnd();
      }
    }
  }
}
