/*
 * Wraps another input stream and forwards reading, skipping, marking, resetting and closing
 * straight to it, while reporting a caller-chosen byte count as available. Callers that size
 * buffers from available() see that limit rather than the wrapped stream's own estimate.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Delegates to the wrapped stream but reports a fixed number of available bytes.
 */
public class LimitedInputStream extends InputStream {
  private final InputStream source;
  private final int limit;

  public LimitedInputStream(InputStream source, int limit) {
    this.source = source;
    this.limit = limit;
  }

  @Override
  public int available() {
    // The value is constant: it does not shrink as bytes are read, and it ignores end of stream.
    return limit;
  }

  @Override
  public void close() throws IOException {
    source.close();
  }

  @Override
  public void mark(int readlimit) {
    source.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return source.markSupported();
  }

  @Override
  public int read() throws IOException {
    return source.read();
  }

  @Override
  public void reset() throws IOException {
    source.reset();
  }

  @Override
  public long skip(long n) throws IOException {
    return source.skip(n);
  }

  @Override
  public int read(byte[] b) throws IOException {
    return source.read(b);
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    return source.read(b, off, len);
  }
}
