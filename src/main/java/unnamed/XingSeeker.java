package unnamed;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;

/** Seeker that uses only information avaliable in the 'Xing' frame. */
public final class XingSeeker implements SeekableLongSource {

  private static final String TAG = "XingSeeker";

  private final long dataStartPosition;
  private final int frameSize;
  private final long durationUs;
  @Nullable private final long[] tableOfContents;
  private final long dataSize;
  private final long dataEndPosition;

  /**
   * Returns an instance for the input data size, input position, MPEG-1 audio header and Xing frame
   * payload following the 'Xing' header at the payload offset.
   *
   * <p>The payload is consumed up to the TOC entries (if present) for seeking.
   *
   * @param inputLength The length of the stream in bytes, or -1 if unknown.
   * @param position The start position of the Xing frame in the stream.
   * @param mpegAudioHeader The MPEG frame header.
   * @param frame The data in the Xing frame, with its position set to immediately after the 'Xing'
   *     ID.
   * @return The {@link XingSeeker}, or null if the input is not a valid Xing seeker.
   */
  @Nullable
  public static XingSeeker create(
      long inputLength, long position, MpegFrameHeaders.FrameInfo mpegAudioHeader, ParsableByteArray frame) {
    int samplesPerFrame = mpegAudioHeader.samplesPerFrame;
    int sampleRate = mpegAudioHeader.sampleRate;
    int flags = frame.readInt();
    if ((flags & 1) != 1) {
      return null;
    }
    int frameCount = frame.readUnsignedIntToInt();
    if (frameCount == 0) {
      return null;
    }
    long durationUs =
        Util.scaleLargeTimestamp(frameCount, samplesPerFrame * 1000000L, sampleRate);
    if ((flags & 6) != 6) {
      return new XingSeeker(position, mpegAudioHeader.frameLength, durationUs);
    }
    long dataSize = frame.readUnsignedInt();
    long[] tableOfContents = new long[100];
    for (int i = 0; i < 100; i++) {
      tableOfContents[i] = frame.readUnsignedByte();
    }
    if (inputLength != -1L && inputLength != (position + dataSize)) {
      Log.w(TAG, "XING data size mismatch: " + inputLength + ", " + (position + dataSize));
    }
    return new XingSeeker(position, mpegAudioHeader.frameLength, durationUs, dataSize, tableOfContents);
  }

  private XingSeeker(long dataStartPosition, int frameSize, long durationUs) {
    this(dataStartPosition, frameSize, durationUs, -1L, /* tableOfContents= */ null);
  }

  private XingSeeker(
      long dataStartPosition,
      int frameSize,
      long durationUs,
      long dataSize,
      @Nullable long[] tableOfContents) {
    this.dataStartPosition = dataStartPosition;
    this.frameSize = frameSize;
    this.durationUs = durationUs;
    this.tableOfContents = tableOfContents;
    this.dataSize = dataSize;
    this.dataEndPosition = dataSize != -1L ? (dataStartPosition + dataSize) : -1L;
  }

  @Override
  public boolean isSeekable() {
    return tableOfContents != null;
  }

  @Override
  public long size() {
    return dataEndPosition;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long valueAt(long position) {
    long offsetByFrames = position - dataStartPosition;
    boolean noTableOfContents = !isSeekable() || offsetByFrames <= frameSize;
    if (noTableOfContents) {
      return 0;
    }

    long[] tableOfContents = Assertions.checkNotNull(this.tableOfContents);
    double offsetByBytes = (offsetByFrames * 256.0) / dataSize;
    int nextTableByteOffsetIndex =
        Util.binarySearchFloor(tableOfContents, /* value= */ (long) offsetByBytes, true, true);
    long seekTimeUsAtBlockStart = getTableTimeUs(nextTableByteOffsetIndex);
    long seekByteAtBlockStart = tableOfContents[nextTableByteOffsetIndex];
    long seekTimeUsAtNextBlockStart = getTableTimeUs(nextTableByteOffsetIndex + 1);
    long seekByteAtNextBlockStart =
        nextTableByteOffsetIndex == 99 ? 256 : tableOfContents[nextTableByteOffsetIndex + 1];
    // Linearly interpolate the offsetByTime.
    double relativeSeekByteOffsetWithinBlock =
        seekByteAtBlockStart == seekByteAtNextBlockStart
            ? 0
            : (offsetByBytes - seekByteAtBlockStart)
                / (seekByteAtNextBlockStart - seekByteAtBlockStart);
    long seekTimeUsWithinBlock = seekTimeUsAtNextBlockStart - seekTimeUsAtBlockStart;
    return seekTimeUsAtBlockStart + Math.round(relativeSeekByteOffsetWithinBlock * seekTimeUsWithinBlock);
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    if (!isSeekable()) {
      return new SeekPoints(new SeekPoint(0, dataStartPosition + frameSize));
    }
    timeUs = Util.constrainValue(timeUs, 0, durationUs);
    double percent = (timeUs * 100.0) / durationUs;
    double offsetPercent;
    if (percent <= 0.0) {
      offsetPercent = 0.0;
    } else if (percent >= 100.0) {
      offsetPercent = 256.0;
    } else {
      int nextTableByteOffsetIndex = (int) percent;
      long[] tableOfContents = Assertions.checkNotNull(this.tableOfContents);
      // percent is >= 0, < 100 and nextTableByteOffsetIndex = (int) percent.
      double fractionalBytesOffset = tableOfContents[nextTableByteOffsetIndex];
      double nextFractionalBytesOffset =
          nextTableByteOffsetIndex == 99 ? 256 : tableOfContents[nextTableByteOffsetIndex + 1];
      // Linearly interpolate offsetPercent.
      offsetPercent =
          fractionalBytesOffset
              + (percent - nextTableByteOffsetIndex)
                  * (nextFractionalBytesOffset - fractionalBytesOffset);
    }
    long constrainedPosition =
        Util.constrainValue(
            Math.round((offsetPercent / 256) * dataSize), frameSize, dataSize - 1);
    return new SeekPoints(new SeekPoint(timeUs, dataStartPosition + constrainedPosition));
  }

  /** Returns the approximate time in microseconds for a given TOC index. */
  private long getTableTimeUs(int tableOfContentsEntryIndex) {
    return durationUs * tableOfContentsEntryIndex / 100;
  }
}
