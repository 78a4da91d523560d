/*
 * Turns Vorbis packets into a media format and per-packet sample counts. The first packets go to
 * parseHeaders, which passes each one to readSetupHeaders until the identification, comment and
 * setup headers are all read. It then builds the format, using the identification and setup header
 * bytes as initialization data. After that, getPacketGranule derives each audio packet's sample
 * count from its block size and the previous packet's block size, and appends that count to the
 * packet. reset and seekToGranule clear or reseed the block-size state these counts depend on.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Reads Vorbis data one packet at a time.
 */
public final class VorbisReader extends StreamReader {

  /**
   * These are filled one per call to readSetupHeaders. setup becomes non-null only after all three
   * headers have been read.
   */
  @Nullable private VorbisUtil.VorbisIdHeader identificationHeader;
  @Nullable private VorbisSetup setup;
  @Nullable private VorbisUtil.CommentHeader commentHeader;

  /**
   * Holds the previous audio packet's block size, which is paired with the current one to count
   * samples. It is meaningful only once seenFirstAudioPacket is true.
   */
  private int previousPacketBlockSize;
  private boolean seenFirstAudioPacket;

  /**
   * Appends the sample count to the end of the buffer, growing the buffer if it has no room left.
   *
   * @param buffer The buffer to append the sample count to.
   * @param count The sample count to append.
   */
  @VisibleForTesting
  public static void appendSampleCount(ParsableByteArray buffer, long count) {
    // When there is no spare room, the array is copied to exactly limit + 4 bytes. Otherwise only
    // the limit grows. For example, limit 100 with capacity 102 copies to a 104-byte array.
    if (buffer.capacity() < buffer.limit() + 4) {
      buffer.reset(Arrays.copyOf(buffer.getData(), buffer.limit() + 4));
    } else {
      buffer.setLimit(buffer.limit() + 4);
    }
    byte[] data = buffer.getData();
    // Vorbis sample count is always 4 bytes (little endian).
    data[buffer.limit() - 4] = (byte) (count & 0x000000FF);
    // Only the low 32 bits of count are written, least significant byte first. For example,
    // 0x01020304 becomes bytes 04 03 02 01.
    data[buffer.limit() - 3] = (byte) ((count >>> 8) & 0x000000FF);
    data[buffer.limit() - 2] = (byte) ((count >>> 16) & 0x000000FF);
    data[buffer.limit() - 1] = (byte) ((count >>> 24) & 0x000000FF);
  }

  /**
   * Returns the block size of a packet, chosen by the block flag of the mode read from its first
   * byte.
   *
   * @param packetByte first byte of packet from which to read the mode flags.
   * @param vorbisSetup The internal setup headers
   * @return The block size of the packet.
   */
  private static int getBlockSizeForPacket(byte packetByte, VorbisSetup vorbisSetup) {
    // The mode number starts at bit 1, because bit 0 is the packet-type flag, and it is logModes
    // bits wide. For example, with logModes 2, the byte 0b00000110 gives (6 >> 1) & 3 = 3. A mode
    // whose blockFlag is false selects blockSize0.
    int modeNumber = readBits(packetByte, vorbisSetup.logModes, 1);
    return !vorbisSetup.modes[modeNumber].blockFlag
        ? vorbisSetup.idHeader.blockSize0
        : vorbisSetup.idHeader.blockSize1;
  }

  /** Returns whether the data begins with an identification header. */
  public static boolean isIdentificationHeader(ParsableByteArray data) {
    try {
      // A failed capture-pattern check is reported as false rather than propagated.
      return VorbisUtil.verifyVorbisHeaderCapturePattern(1, data, true);
    } catch (ParserException e) {
      return false;
    }
  }

  @Override
  public long getPacketGranule(ParsableByteArray vorbisBuffer) {
    byte firstByte = vorbisBuffer.getData()[0];
    // Bit 0 set marks a header packet, which has no granule, so -1 is returned.
    if ((firstByte & 0x01) == 1) {
      // Not an audio packet.
      return -1;
    }
    int packetBlockSize = getBlockSizeForPacket(vorbisBuffer.getData()[0], Assertions.checkStateNotNull(setup));
    // The first audio packet after a reset counts 0 samples because there is no previous block.
    // Later packets count (current + previous) / 4. For example, blocks of 2048 after 256 give
    // 576.
    int samplesRead = seenFirstAudioPacket ? (packetBlockSize + previousPacketBlockSize) / 4 : 0;
    appendSampleCount(vorbisBuffer, samplesRead);
    // The state is updated only after appending, so the next packet is paired with this one.
    seenFirstAudioPacket = true;
    previousPacketBlockSize = packetBlockSize;
    return samplesRead;
  }

  /** Attempts to read all three Vorbis headers, and on success returns a {@link VorbisSetup}. */
  @Nullable
  @VisibleForTesting
  public VorbisSetup readSetupHeaders(ParsableByteArray vorbisBuffer) throws IOException {
    // Each call consumes one packet and returns null while headers remain. Packets must arrive in
    // the order identification, comment, setup.
    if (identificationHeader == null) {
      identificationHeader = VorbisUtil.readVorbisIdentificationHeader(vorbisBuffer);
      return null;
    }
    if (commentHeader == null) {
      commentHeader = VorbisUtil.readVorbisCommentHeader(vorbisBuffer);
      return null;
    }
    // The whole setup packet, from index 0 to limit, is kept because parseHeaders passes it on as
    // initialization data.
    byte[] setupHeaderData = new byte[vorbisBuffer.limit()];
    System.arraycopy(vorbisBuffer.getData(), 0, setupHeaderData, 0, vorbisBuffer.limit());
    VorbisUtil.Mode[] modes =
        VorbisUtil.readVorbisModes(vorbisBuffer, identificationHeader.channels);
    // logModes is the width of the mode field that getBlockSizeForPacket reads from each audio
    // packet.
    int logModes = VorbisUtil.iLog(modes.length - 1);
    return new VorbisSetup(identificationHeader, commentHeader, setupHeaderData, modes, logModes);
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    // A header reset drops all headers, so the following packets are parsed as headers again. Any
    // reset clears the block-size tracking.
    if (headerData) {
      setup = null;
      identificationHeader = null;
      commentHeader = null;
    }
    previousPacketBlockSize = 0;
    seenFirstAudioPacket = false;
  }

  @Override
  public void seekToGranule(long pesBuffer) {
    super.seekToGranule(pesBuffer);
    // After a seek to a nonzero granule, the next packet is not treated as the first, so it
    // contributes samples. Its previous block is assumed to be blockSize0.
    seenFirstAudioPacket = pesBuffer != 0;
    previousPacketBlockSize = identificationHeader != null ? identificationHeader.blockSize0 : 0;
  }

  @Override
  @EnsuresNonNullIf(expression = "#3.format", result = false)
  public boolean parseHeaders(ParsableByteArray packet, long position, SetupData setupData)
      throws IOException {
    // Returning false means the headers are complete and setupData.format is already set.
    if (setup != null) {
      // We've already read the setup headers, and have nothing to populate.
      // Assert the format has been set, and return.
      Assertions.checkNotNull(setupData.format);
      return false;
    }
    setup = readSetupHeaders(packet);
    // Returning true asks the caller for another header packet.
    if (setup == null) {
      // We need to read the remaining setup headers.
      return true;
    }

    VorbisUtil.VorbisIdHeader idHeader = setup.idHeader;
    ArrayList<byte[]> initializationData = new ArrayList<>();
    initializationData.add(idHeader.data);
    initializationData.add(setup.setupHeaderData);
    // Only the identification header fields and the two byte arrays collected above feed the
    // format.
    setupData.format =
        new Format.Builder()
            .setSampleMimeType("audio/vorbis")
            .setAverageBitrate(idHeader.bitrateNominal)
            .setPeakBitrate(idHeader.bitrateMaximum)
            .setChannelCount(idHeader.channels)
            .setSampleRate(idHeader.sampleRate)
            .setInitializationData(initializationData)
            .build();
    return true;
  }

  /**
   * Extract {@code number} bits from {@code data} at {@code offset} bits.
   *
   * @param data The byte to read bits from.
   * @param number The number of bits to read.
   * @param offset The offset in bits.
   * @return The extracted value.
   */
  @VisibleForTesting
  public static int readBits(byte data, int number, int offset) {
    // Shifts right by offset, then keeps the low number bits. number must be 1 to 8. For example,
    // 0b10110100 with number 3 and offset 2 gives 0b101 = 5. Sign-extended bits are masked off
    // whenever offset + number ≤ 8.
    return (data >> offset) & (0xff >>> (8 - number));
  }

  /** Stores the read setup header data. */
  public static final class VorbisSetup {

    /**
     * These are final fields assigned once in the constructor. Arrays are stored as given.
     */
    public final VorbisUtil.VorbisIdHeader idHeader;
    public final VorbisUtil.CommentHeader commentHeader;
    public final byte[] setupHeaderData;
    public final VorbisUtil.Mode[] modes;
    public final int logModes;

    public VorbisSetup(
        VorbisUtil.VorbisIdHeader idHeader,
        VorbisUtil.CommentHeader commentHeader,
        byte[] setupHeaderData,
        VorbisUtil.Mode[] modes,
        int logModes) {
      this.idHeader = idHeader;
      this.commentHeader = commentHeader;
      this.setupHeaderData = setupHeaderData;
      this.modes = modes;
      this.logModes = logModes;
    }
  }
}
