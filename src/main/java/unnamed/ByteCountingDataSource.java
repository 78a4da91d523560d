/*
 * Wraps an upstream DataSource2 and forwards open, read, close and listener registration to it,
 * keeping a running total of bytes returned by read. It also saves the URI and response headers
 * from the most recent open. getLastUri and getLastResponseHeaders return those saved values,
 * while getUri and getResponseHeaders ask upstream each time. The byte total survives opens and
 * closes until resetBytesRead is called.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.util.Assertions;

public final class ByteCountingDataSource implements DataSource2 {

  private final DataSource2 upstream;

  /**
   * Running total across every open; neither open nor close zeroes it, so two opens reading 100
   * and 50 bytes leave 150.
   */
  private long bytesRead;
  /**
   * Uri.EMPTY until the first open, so callers never see null here.
   */
  private Uri uri;
  private Map<String, List<String>>responseHeaders;

  /**
   * Creates an instance with the given upstream {@link DataSource2}.
   *
   * @param upstreaming The {@link DataSource2} upstream.
   */
  public ByteCountingDataSource(DataSource2 upstreaming) {
    this.upstream = Assertions.checkNotNull(upstreaming);
    uri = Uri.EMPTY;
    responseHeaders = Collections.emptyMap();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    Assertions.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    // Reset uri and headers before opening.
    this.uri = dataSpec.uri;
    responseHeaders = Collections.emptyMap();
    // If upstream.open throws, the saved uri stays as the requested dataSpec.uri and the headers
    // stay empty, so getLastUri reports the URI of the failed request.
    long opened = upstream.open(dataSpec);

    // Refresh uri and response headers after opening.
    this.uri = Assertions.checkNotNull(getUri());
    responseHeaders = getResponseHeaders();
    return opened;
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

  public Uri getLastUri() {
    return uri;
  }

  public Map<String, List<String>> getLastResponseHeaders() {
    return responseHeaders;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    int read = upstream.read(buffer, offset, readLength);
    // -1 marks end of input and is not a byte count; adding it would shrink the total.
    if (read != -1) {
      bytesRead += read;
    }
    return read;
  }

  public long getBytesRead() {
    return bytesRead;
  }

  /**
   * The only place the total goes back to zero.
   */
  public void resetBytesRead() {
    bytesRead = 0;
  }

  @Override
  public void close() throws IOException {
    // Does not clear the saved uri or headers, so they can still be read after close.
    upstream.close();
  }
}
