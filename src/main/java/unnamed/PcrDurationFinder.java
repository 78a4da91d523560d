/*
 * Works out a transport stream's duration from program clock reference values over several calls
 * to findDuration. The last PCR is read from a window of up to timestampSearchBytes at the end of
 * the input, and then the first PCR from the same-sized window at the start. When the input is not
 * at a window's start, RESULT_SEEK is returned with the wanted offset in the holder, and the
 * caller must seek there and call again. Both values pass through the shared timestamp adjuster,
 * and their difference becomes durationUs.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ts.TsUtil;

/** Finds a container's duration by scanning it from the end to find the last PCR value. */
public final class PcrDurationFinder {

  /** Marks a time that is not known. */
  private static final long UNKNOWN_TIME_US = -9223372036854775807L;
  /**
   * These are findDuration's return codes: RESULT_CONTINUE means no seek is needed, and
   * RESULT_SEEK means the caller must move the input to seekPositionHolder.timestamp before the
   * next call.
   */
  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_SEEK = 1;
  /**
   * These are the standard transport stream packet length and the sync byte that begins each
   * packet.
   */
  private static final int TS_PACKET_SIZE = 188;
  private static final int TS_SYNC_BYTE = 0x47;

  private final PtsTimestampAdjuster timestampAdjuster;
  private final int timestampSearchBytes;
  private final ParsableByteArray packetBuffer;

  /**
   * Progress flags let findDuration resume where it stopped; each is set only after its window has
   * been peeked and scanned, never when a seek is requested.
   */
  private boolean startSearched;
  private boolean endSearched;
  private long firstPcrUs;
  private long lastPcrUs;
  private long durationUs;
  private boolean finished;

  public PcrDurationFinder(int timestampSearchBytes) {
    this.timestampSearchBytes = timestampSearchBytes;
    this.timestampAdjuster = new PtsTimestampAdjuster(/* firstSampleTimestampUs= */ 0);
    firstPcrUs = UNKNOWN_TIME_US;
    lastPcrUs = UNKNOWN_TIME_US;
    durationUs = UNKNOWN_TIME_US;
    packetBuffer = new ParsableByteArray();
  }

  /**
   * Every terminal path ends here: the buffer contents are dropped, finished is set and peeking is
   * rewound, so isFinished turns true even when durationUs stayed UNKNOWN_TIME_US.
   */
  private int resetPeek(ExtractorInput input) {
    packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
    finished = true;
    input.resetPeekPosition();
    return RESULT_CONTINUE;
  }

  private int findStartPcr(ExtractorInput input,
      TimestampHolder seekPositionHolder,
      int pcrPid)
      throws IOException {
    int bytesToSearch = (int) Math.min(timestampSearchBytes, input.getLength());
    // The start window must be peeked from offset 0, so from any other position the caller is
    // asked to seek there first.
    if (input.getPosition() != 0) {
      seekPositionHolder.timestamp = 0;
      return RESULT_SEEK;
    }
    packetBuffer.reset(bytesToSearch);
    input.resetPeekPosition();
    input.peekFully(packetBuffer.getData(), /* offset= */ 0, /* length= */ bytesToSearch);
    this.firstPcrUs = readFirstPcr(packetBuffer, pcrPid);
    startSearched = true;
    return RESULT_CONTINUE;
  }

  private long readFirstPcr(ParsableByteArray packetBuffer, int pcrPid) {
    int startOfPacket = packetBuffer.getPosition();
    int endOfPacket = packetBuffer.limit();

    // Check each potential packet 
    for (int i = startOfPacket; i < endOfPacket; i++) {
      if (packetBuffer.getData()[i] == TS_SYNC_BYTE) {
        // This is a possible packet, read the PCR from it.
        long pcrValue = TsUtil.readPcrFromPacket(packetBuffer, i, pcrPid);
        if (pcrValue != UNKNOWN_TIME_US) {
          // Successfully found a PCR in this packet.
          return pcrValue;
        }
      }
    }
    // No PCR found in any of the checked packets.
    return UNKNOWN_TIME_US;
  }

  private int findEndPcr(ExtractorInput input,
      TimestampHolder seekPositionHolder,
      int pcrPid)
      throws IOException {
    long inputLength = input.getLength();
    int bytesToSearch = (int) Math.min(timestampSearchBytes, inputLength);
    // For example, with timestampSearchBytes 112800 a 1,000,000-byte input gives a window starting
    // at 887,200, while a 50,000-byte input gives a 50,000-byte window starting at 0.
    long searchStartPosition = inputLength - bytesToSearch;
    if (input.getPosition() != searchStartPosition) {
      seekPositionHolder.timestamp = searchStartPosition;
      return RESULT_SEEK;
    }
    packetBuffer.reset(bytesToSearch);
    input.resetPeekPosition();
    input.peekFully(packetBuffer.getData(), /* offset= */ 0, /* length= */ bytesToSearch);
    lastPcrUs = readLastPcr(packetBuffer, pcrPid);
    endSearched = true;
    return RESULT_CONTINUE;
  }

  private long readLastPcr(ParsableByteArray packetBuffer, int pcrPid) {
    int startOfPacket = packetBuffer.getPosition();
    int endOfPacket = packetBuffer.limit();
    // The scan runs backwards and starts one full packet before the limit, so every candidate has
    // 188 bytes after it; a limit of 112800 with position 0 tries index 112612 first and then each
    // lower index.
    for (int i = endOfPacket - TS_PACKET_SIZE; i >= startOfPacket; i--) {
      if (TsUtil.isStartOfTsPacket(packetBuffer.getData(), startOfPacket, endOfPacket, i)) {
        long pcrValue = TsUtil.readPcrFromPacket(packetBuffer, i, pcrPid);
        if (pcrValue != UNKNOWN_TIME_US) {
          return pcrValue;
        }
      }
    }
    return UNKNOWN_TIME_US;
  }

  /** Returns the {@link PtsTimestampAdjuster} used to calculate the duration. */
  public PtsTimestampAdjuster getTimestampAdjuster() {
    return timestampAdjuster;
  }

  /** Returns the duration of the container, in microseconds. */
  public long getDurationUs() {
    return durationUs;
  }

  /** Returns whether the search has finished. */
  public boolean isFinished() {
    return finished;
  }

  /**
   * Calculates the duration of the stream in two phases.
   *
   * <ol>
   *   <li>Search for the last {@link TsPacketUtil#readPcrFromPacket PCR value} in the stream.
   *   <li>Search for first PCR value matching the pcrPid (i.e. the PCR value from the same PID as
   *       the last value) and calculate the difference.
   * </ol>
   *
   * @param input The {@link ExtractorInput} from which data should be read.
   * @param seekPositionHolder If {@link #RESULT_SEEK} is returned, this holder is updated to hold
   *     the position of the next required data.
   * @param pcrPid The PID of the stream to read PCR values from.
   * @return One of the {@code RESULT_} values defined in this class.
   * @throws IOException If an error occurs reading from the input.
   */
  public int findDuration(ExtractorInput input,
      TimestampHolder seekPositionHolder,
      int pcrPid)
      throws IOException {
    if (pcrPid <= 0) {
      // Could not find PCR pid.
      return resetPeek(input);
    }

    // Find the last timestamp in the file.
    if (!endSearched) {
      return findEndPcr(input, seekPositionHolder, pcrPid);
    }
    // Without a last PCR the start window is never read.
    if (lastPcrUs == UNKNOWN_TIME_US) {
      // Could not find a PCR value.
      return resetPeek(input);
    }

    // Now Find the first timestamp to subtract it.
    if (!startSearched) {
      return findStartPcr(input, seekPositionHolder, pcrPid);
    }
    if (firstPcrUs == UNKNOWN_TIME_US) {
      // Could not find a PCR value.
      return resetPeek(input);
    }

    // firstPcrUs is passed to the adjuster before lastPcrUs, and the duration is the gap between
    // the two adjusted values in microseconds.
    long minPcrPositionUs = timestampAdjuster.adjustWrappedPts(firstPcrUs);
    long maxPcrPositionUs = timestampAdjuster.adjustWrappedPts(lastPcrUs);
    this.durationUs = maxPcrPositionUs - minPcrPositionUs;
    return resetPeek(input);
  }

}
