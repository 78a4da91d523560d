/*
 * Buffers writes to a wrapped stream in an array borrowed from an ArrayPool, 64 KiB by default.
 * Small writes are copied into the array, which is pushed downstream each time it fills. While the
 * array is empty, a write at least as large as the array goes straight to the wrapped stream.
 * close flushes, closes the wrapped stream and only then hands the array back to the pool.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
  private static final int DEFAULT_BUFFER_SIZE = 64 * 1024;
  @NonNull
  private final OutputStream out;

  private ArrayPool pool;
  private byte[] buffer;
  private int count;

  public PooledBufferedOutputStream(@NonNull OutputStream out,
      @NonNull ArrayPool pool) {
    this(out, pool, DEFAULT_BUFFER_SIZE);
  }

  @VisibleForTesting
  public PooledBufferedOutputStream(@NonNull OutputStream out, ArrayPool pool,
      int bufferSize) {
    this.out = out;
    this.pool = pool;
    this.buffer = pool.get(bufferSize, byte[].class);
  }

  @Override
  public void write(@NonNull byte[] bytes) throws IOException {
    write(bytes, 0, bytes.length);
  }

  @Override
  public void write(@NonNull byte[] buffer, int offset, int length) throws IOException {
    int writtenLength = 0;
    do {
      int remainingLenToWrite = length - writtenLength;
      int nextOffset = offset + writtenLength;

      // The bypass is taken only when nothing is buffered, which keeps byte order; e.g. with an
      // empty 64 KiB array, a 100 KiB write goes out in one call.
      if (count == 0 && remainingLenToWrite >= this.buffer.length) {
        out.write(buffer, nextOffset, remainingLenToWrite);
        return;
      }
      // Copy as much as fits; a full array is flushed before the loop copies the rest.
      int toCopy = Math.min(remainingLenToWrite, this.buffer.length - count);
      System.arraycopy(buffer, nextOffset, this.buffer, count, toCopy);
      count += toCopy;
      writtenLength += toCopy;
      flushIfFull();
    } while (writtenLength < length);
  }

  @Override
  public void write(int oneByte) throws IOException {
    // count is below buffer.length here because every write flushes as soon as the array fills.
    buffer[count++] = (byte) oneByte;
    flushIfFull();
  }

  @Override
  public void flush() throws IOException {
    flushBuffer();
    out.flush();
  }

  private void flushBuffer() throws IOException {
    if (count > 0) {
      out.write(buffer, 0, count);
      count = 0;
    }
  }

  @Override
  public void close() throws IOException {
    try {
      flush();
    } finally {
      out.close();
    }
    // releaseBuffer nulls the field, so a second close never puts the same array into the pool
    // twice.
    releaseBuffer();
  }

  private void flushIfFull() throws IOException {
    if (count == buffer.length) {
      flushBuffer();
    }
  }

  private void releaseBuffer() {
    if (buffer != null) {
      pool.put(buffer);
      buffer = null;
    }
  }
}
