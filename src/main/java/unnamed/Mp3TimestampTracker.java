/*
 * Recomputes MP3 buffer timestamps from a running count of decoded samples: the first buffer's
 * timestamp anchors the timeline, and later buffers get the anchor plus the counted samples in
 * microseconds. An unparseable header disables adjustment until reset() clears all state.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;

/**
 * Tracks timestamps from an MP3 stream in order to adjust timestamps according to the number of
 * samples output.
 */
public final class Mp3TimestampTracker {

  private static final String TAG = "C2Mp3TimestampTracker";

  /**
   * The decoder delay, in samples, subtracted from the sample count of the first frame.
   */
  private static final long DECODER_DELAY = 529L;

  private long firstTimestamp;
  private long sampleCount;

  private boolean invalidHeader;

  private long samplesToMicros(Format inputFormat) {
    // E.g. 1152 samples minus the 529-sample delay gives 623; at 44100 Hz that is 623000000 /
    // 44100, truncated to 14126 µs.
    return sampleCount * 1000000L / inputFormat.sampleRate;
  }

  public long adjustTimestamp(Format inputFormat, DecoderInputBuffer inputBuffer) {
    if (invalidHeader) {
      return inputBuffer.timeUs;
    }

    ByteBuffer buffer = Assertions.checkNotNull(inputBuffer.data);
    int sampleHeader = 0;
    // Packs the first four bytes big-endian via absolute gets, leaving the buffer position
    // untouched; masking stops sign extension.
    for (int i = 0; i < 4; i++) {
      sampleHeader <<= 8;
      sampleHeader |= buffer.get(i) & 0xFF;
    }
    int samplesPerFrame = MpegFrameHeaders.getSamplesPerFrame(sampleHeader);
    if (samplesPerFrame == -1) {
      invalidHeader = true;
      Log.w(TAG, "MPEG audio header is invalid.");
      return inputBuffer.timeUs;
    }

    long timeUs;
    if (sampleCount == 0) {
      firstTimestamp = inputBuffer.timeUs;
      // The first buffer anchors the timeline; its samples minus the decoder delay start the count.
      timeUs = firstTimestamp;
      sampleCount = samplesPerFrame - DECODER_DELAY;
    } else {
      // Uses the count before this frame is added, so the timestamp marks where the frame starts.
      timeUs = firstTimestamp + samplesToMicros(inputFormat);
      sampleCount += samplesPerFrame;
    }

    return timeUs;
  }

  public void reset() {
    sampleCount = 0;
    firstTimestamp = 0;
    invalidHeader = false;
  }
}
