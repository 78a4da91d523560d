/*
 * Wraps a ByteReader2 so MediaParser can read from it, and tracks the position by adding up the
 * bytes each read returns. MediaParser's seek requests are not carried out here: seekToPosition
 * only records the target, and the owner collects it with consumeSeekTarget, where -1 means no
 * seek is pending, then reseats the source with setSource and setPosition. setSource must run
 * before read, since read expects a non-null reader.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.MediaParser;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import com.google.android.exoplayer2.util.Util;

/** Adapts a {@link ByteReader2} to a {@link MediaParser.SeekableInputReader}. */
@RequiresApi(30)
@SuppressLint("Override")
public final class SeekableReaderAdapter implements MediaParser.SeekableInputReader {

  @Nullable private ByteReader2 dataReader;
  private long position;

  @Override
  public long getLength() {
    return length;
  }

  @Override
  public long getPosition() {
    return position;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    int bytesRead = Util.castNonNull(dataReader).read(buffer, offset, readLength);
    position += bytesRead;
    return bytesRead;
  }

  private long length;
  private long seekTarget;

  @Override
  public void seekToPosition(long position) {
    seekTarget = position;
  }

  public long consumeSeekTarget() {
    long target = seekTarget;
    // Reset to -1 so that each requested seek is handed out once.
    seekTarget = -1L;
    return target;
  }

  public void setSource(ByteReader2 dataReader, long length) {
    this.dataReader = dataReader;
    this.length = length;
    this.seekTarget = -1L;
  }

  public void setPosition(long position) {
    this.position = position;
  }
}
