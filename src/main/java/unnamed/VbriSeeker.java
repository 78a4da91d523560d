/*
 * Builds a table of evenly spaced timestamps and matching byte positions from a VBRI header, then
 * answers offset-to-time and time-to-offset queries by searching those two parallel arrays, which
 * always share indices. parse is the only way to create an instance. The seeker always reports
 * itself seekable, and it reports the running end of the table as its size.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Log;

/**
 * MPEG audio seeker that uses positions and timestamps specified by a Variable Bit Rate (VBR)
 * header.
 */
public final class VbriSeeker implements SeekableLongSource {

  private static final String TAG = "VbriSeeker";

  private final long[] timesUs;
  private final long[] positions;
  private final long durationUs;
  private final long dataEndPosition;

  private VbriSeeker(long[] timesUs, long[] positions, long durationUs, long dataEndPosition) {
    this.timesUs = timesUs;
    this.positions = positions;
    this.durationUs = durationUs;
    this.dataEndPosition = dataEndPosition;
  }

  /**
   * Returns a {@link VbriSeeker} for seeking in the stream, if required information is present.
   * Returns null if not.
   */
  @Nullable
  public static VbriSeeker parse(
      long inputLength,
      long position,
      MpegFrameHeaders.FrameInfo mpegAudioHeader,
      ParsableByteArray frame) {
    // Skips 10 header bytes, then reads the frame count; a count of zero or less yields null
    // before anything else is read.
    frame.skipBytes(10);
    int numFrames = frame.readInt();
    if (numFrames <= 0) {
      return null;
    }
    int sampleRate = mpegAudioHeader.sampleRate;
    // Frames times 1152 (576 below 32000 Hz) times 1000000, divided by the sample rate: 100 frames
    // at 44100 Hz give about 2612245 microseconds.
    long durationUs =
        Util.scaleLargeTimestamp(
            numFrames, (1000000L * (sampleRate >= 32000 ? 1152 : 576)), sampleRate);
    int totalSize = frame.readUnsignedShort();
    int scale = frame.readUnsignedShort();
    int entrySize = frame.readUnsignedShort();
    frame.skipBytes(2);
    long dataEndPosition = position + mpegAudioHeader.frameLength;
    long[] timesUs = new long[totalSize];
    long[] positions = new long[totalSize];
    for (int index = 0; index < totalSize; index++) {
      // Times are evenly spaced: with totalSize 4 and a duration of 8000000, the entries are 0,
      // 2000000, 4000000 and 6000000, so no entry reaches the full duration.
      timesUs[index] = (index * durationUs) / totalSize;
      // Each entry records the running position before its own size is added, raised to at least
      // the end of the header frame; the first entry is therefore always that frame end.
      positions[index] = Math.max(position, dataEndPosition);
      final int size;
      switch (entrySize) {
        case 1:
          size = frame.readUnsignedByte();
          break;
        case 2:
          size = frame.readUnsignedShort();
          break;
        case 3:
          size = frame.readUnsignedInt24();
          break;
        case 4:
          size = frame.readUnsignedIntToInt();
          break;
        default:
          // An entry width other than 1 to 4 bytes abandons the parse and returns null, even
          // partway through the table.
          return null;
      }
      // The position advances by size times scale, so with scale 2 an entry of 300 moves it 600
      // bytes.
      position += size * scale;
    }

    // -1 means the input length is unknown
    if (inputLength != -1L && inputLength != position) {
      Log.w(TAG, "VBRI data size mismatch: " + inputLength + ", " + position);
    }

    // The running position after the last entry becomes the data end, replacing the header-based
    // value computed earlier.
    return new VbriSeeker(timesUs, positions, durationUs, /* dataEndPosition= */ position);
  }

  @Override
  public long valueAt(long position) {
    // Looks up the byte offset in positions with binarySearchFloor and returns the time at the
    // same index.
    return timesUs[Util.binarySearchFloor(positions, position, true, true)];
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    int index = Util.binarySearchFloor(timesUs, timeUs, true, true);
    SeekPoint seekPoint = new SeekPoint(timesUs[index], positions[index]);
    // One point is enough when the found entry's time already reaches the target or the entry is
    // the last one; otherwise the following entry is added, so that the target falls between the
    // two.
    if (seekPoint.timeUs >= timeUs || index == timesUs.length - 1) {
      return new SeekPoints(seekPoint);
    } else {
      SeekPoint nextSeekPoint = new SeekPoint(timesUs[index + 1], positions[index + 1]);
      return new SeekPoints(seekPoint, nextSeekPoint);
    }
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  /** Returns the data end position. */
  @Override
  public long size() {
    return dataEndPosition;
  }
}
