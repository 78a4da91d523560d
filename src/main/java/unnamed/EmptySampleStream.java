/*
 * A sample stream that reports itself ready, raises no errors and skips nothing.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.FormatHolder;

/**
 * An empty track that produces no data.
 */
public final class EmptySampleStream implements SampleStream {

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() {
    // Do nothing.
  }

  @Override
  public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    // Each read sets the same flag on the buffer and returns the same result code, whatever the
    // buffer held.
    buffer.setFlags(4);
    return -4;
  }

  @Override
  public int skipData(long positionUs) {
    // Reports that no samples were skipped, for any position.
    return 0;
  }

}
