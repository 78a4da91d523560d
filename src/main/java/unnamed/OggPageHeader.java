/*
 * Decodes one Ogg page header into reusable public fields. populate clears them, peeks the fixed
 * header and then the segment table, and sums the segment sizes into payloadSize.
 * skipToNextPageBefore instead advances one byte at a time until the capture pattern appears or a
 * limit is reached. Both paths share one scratch buffer, so one instance must not serve two
 * threads at once.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Holds a Ogg page header.
 */
public final class OggPageHeader {

  /** The maximum page payload length. */
  public static final int MAX_PAYLOAD_SIZE = 255 * 255;
  /** The maximum number of segments in a page. */
  public static final int MAX_PAGE_PAYLOAD = 255;
  /**
   * Largest possible page: 255 segments of up to 255 bytes, plus a 255-byte segment table and the
   * 27-byte fixed header, i.e. 65025 + 255 + 27 = 65307 bytes.
   */
  public static final int MAX_PAGE_SIZE = MAX_PAYLOAD_SIZE + 255 + 27;
  /** The size of the page header excluding the segment sizes table. */
  public static final int HEADER_SIZE = 27;

  private static final int CAPTURE_PATTERN_LENGTH = 4;
  /**
   * Compared with the first four header bytes read as one unsigned int; a mismatch rejects the
   * data as a page start.
   */
  private static final int CAPTURE_PATTERN = 0x4f676753;

  public int revision;
  public int headerType;
  public long granulePosition;
  public long streamSerialNumber;
  public long pageSequenceNumber;
  public long pageChecksum;
  public int pageSegmentCount;
  /**
   * The total size of the header, in bytes: the fixed header plus the segment table.
   */
  public int headerSize;
  /** The total size of the page payload, in bytes. */
  public int payloadSize;

  /** The segment sizes of all segments in the page. */
  public final int[] segmentSizes = new int[MAX_PAGE_PAYLOAD];

  /**
   * Sized for the 255-byte segment table, which also covers the 27-byte fixed header and the
   * 4-byte pattern checks.
   */
  private final ParsableByteArray scratch = new ParsableByteArray(MAX_PAGE_PAYLOAD);

  /** Resets the header state, setting all fields to empty values. */
  public void reset() {
    revision = 0;
    headerType = 0;
    granulePosition = 0;
    streamSerialNumber = 0;
    pageSequenceNumber = 0;
    pageChecksum = 0;
    pageSegmentCount = 0;
    headerSize = 0;
    payloadSize = 0;
  }

  /**
   * Peeks an Ogg page from {@code input}.
   *
   * @param input The {@code ExtractorInput} to read from.
   * @param quiet Whether to return {@code false} rather than throwing an exception if the header
   *     cannot be populated.
   * @return Whether the header was successfully peeked.
   * @throws IOException If reading data fails or the stream is invalid.
   */
  public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
    reset();
    scratch.reset(/* limit= */ HEADER_SIZE);

    // Read the fixed header and check the capture_pattern.
    if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, HEADER_SIZE, quiet)
        || scratch.readUnsignedInt() != CAPTURE_PATTERN) {
      // A wrong capture pattern returns false whatever quiet is; the revision test below is the
      // only place this method itself throws.
      return false;
    }

    // Read the remaining header fields.
    revision = scratch.readUnsignedByte();
    // Only revision 0 is accepted; with quiet set, any other revision gives false instead of a
    // ParserException.
    if (revision != 0) {
      if (quiet) {
        return false;
      }
      throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
    }
    headerType = scratch.readUnsignedByte();

    granulePosition = scratch.readLittleEndianLong();
    streamSerialNumber = scratch.readLittleEndianUnsignedInt();
    pageSequenceNumber = scratch.readLittleEndianUnsignedInt();
    pageChecksum = scratch.readLittleEndianUnsignedInt();
    pageSegmentCount = scratch.readUnsignedByte();
    // The segment table holds one byte per segment, e.g. 3 segments give 27 + 3 = 30.
    headerSize = HEADER_SIZE + pageSegmentCount;

    // Read the segment table.
    scratch.reset(/* limit= */ pageSegmentCount);
    if (!ExtractorUtil.peekFullyQuietly(
        input, scratch.getData(), 0, pageSegmentCount, quiet)) {
      return false;
    }
    // payloadSize accumulates over all segments; it was cleared by reset().
    for (int i = 0; i < pageSegmentCount; i++) {
      // Each entry is 0 to 255, e.g. sizes 255, 255 and 10 give a payloadSize of 520.
      segmentSizes[i] = scratch.readUnsignedByte();
      payloadSize += segmentSizes[i];
    }

    return true;
  }

  /**
   * Skips to the next ogg page in {@code input}.
   *
   * @param input The {@code ExtractorInput} to read from.
   * @throws IOException If peeking/reading from the input fails.
   */
  public boolean skipToNextPage(ExtractorInput input) throws IOException {
    return skipToNextPageBefore(input, /* limit= */ -1L);
  }

  /**
   * Skips to the next ogg page in {@code input} before end index specified with {@code limit}.
   *
   * @param input The {@code ExtractorInput} to read from.
   * @param limit The limit (byte position) of the skip, before which the header can be found, or
   *     -1 to search up to the end of the input.
   * @throws IOException If peeking/reading from the input fails.
   */
  public boolean skipToNextPageBefore(ExtractorInput input, long limit) throws IOException {
    Assertions.checkArgument(input.getPosition() == input.getPeekPosition());
    scratch.reset(CAPTURE_PATTERN_LENGTH);
    // With a limit, scanning stops once four bytes no longer fit before it; a failed quiet peek,
    // such as at end of input, also ends the loop.
    while ((limit == -1L || input.getPosition() + CAPTURE_PATTERN_LENGTH < limit)
        && ExtractorUtil.peekFullyQuietly(
        input, scratch.getData(), 0, CAPTURE_PATTERN_LENGTH, true)) {
      scratch.setPosition(0);
      if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
        // Reset peek position to the beginning of the page.
        input.resetPeekPosition();
        return true;
      }
      // Advance by one byte and try again.
      input.skipFully(1);
    }
    // Couldn't find capture pattern.
    while ((limit == -1L || input.getPosition() < limit)
        && input.skip(1) != -1) {}
    // By this point the input has been skipped up to the limit, or to the end when limit is -1.
    return false;
  }
}
