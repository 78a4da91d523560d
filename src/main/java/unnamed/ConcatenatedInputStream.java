/*
 * Presents a sequence of ByteSource objects as one InputStream, opening each source only after
 * the previous one has reached end of stream. The field current holds the open stream; advance
 * closes it and opens the next one. read, skip and available all act on current until the sources
 * run out, and after that they report end of stream or zero.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import com.google.common.base.Preconditions;
import com.google.common.io.ByteSource;

/** A stream that reads several streams in succession. */
@GwtIncompatible
public final class ConcatenatedInputStream extends InputStream {

  // The remaining sources to read.
  private Iterator<? extends ByteSource> sources;

  // The current input stream to read. null if all input is exhausted.
  private InputStream current;

  public ConcatenatedInputStream(Iterator<? extends ByteSource> sources) throws IOException {
    this.sources = Preconditions.checkNotNull(sources);
    // The first source is opened here, so an IOException from its open escapes the constructor.
    advance();
  }

  /** Closes any input remaining from the current source and advances to the next. */
  private void advance() throws IOException {
    close();
    if (sources.hasNext()) {
      current = sources.next().openStream();
    }
  }

  @Override
  public int available() throws IOException {
    if (current == null) {
      return 0;
    }
    return current.available();
  }

  @Override
  public void close() throws IOException {
    if (current != null) {
      try {
        current.close();
      } finally {
        // The finally clears current even when close throws, so after that call the stream behaves
        // as exhausted.
        current = null;
      }
    }
  }

  @Override
  public int read() throws IOException {
    // The loop passes over empty sources: with sources of lengths 0, 0 and 3, the first read
    // advances twice and then returns the first byte of the third.
    while (current != null) {
      int result = current.read();
      if (result != -1) {
        return result;
      }
      advance();
    }
    return -1;
  }

  @Override
  public long skip(long n) throws IOException {
    if (current == null || n <= 0) {
      return 0;
    }

    long result = current.skip(n);
    if (result != 0) {
      return result;
    }
    // A zero from skip does not show whether the source is at its end. Reading one byte settles it
    // and moves past exhausted sources. That byte counts as skipped, hence n - 1 plus 1.
    if (read() == -1) {
      return 0;
    }
    return current.skip(n - 1) + 1;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    while (current != null) {
      int result = current.read(b, off, len);
      if (result != -1) {
        return result;
      }
      advance();
    }
    return -1;
  }

  @Override
  public boolean markSupported() {
    return false;
  }
}
