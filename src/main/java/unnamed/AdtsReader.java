/*
 * Splits a byte stream into frames by searching for a four-byte sync word, reading an 18-byte
 * header and copying the frame body, with consume driving the state field. syncWord and bytesRead
 * persist between consume calls, so a sync word, header or body split across buffers resumes where
 * it stopped. createTracks must run before consume to supply output. packetStarted sets timeUs,
 * and each finished frame advances it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.audio.DtsUtil;

/** Parses a continuous byte stream and extracts individual frames. */
public final class AdtsReader implements ElementaryStreamReader {

  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_FRAME = 2;

  /**
   * The first four header bytes come from the matched sync word, so the header read fills only
   * bytes 4 to 17.
   */
  private static final int HEADER_SIZE = 18;

  @Nullable private final String language;

  private final ParsableByteArray headerScratch;

  private String formatId;
  private TrackOutput output;

  private int state;
  private int bytesRead;

  // Used to find the header.
  private int syncWord;

  // Used when reading the samples.
  private long timeUs;
  private long sampleDurationUs;
  private int frameSize;
  private Format format;

  /**
   * @param language Track language.
   */
  public AdtsReader(@Nullable String language) {
    headerScratch = new ParsableByteArray(new byte[HEADER_SIZE]);
    state = STATE_FINDING_SYNC;
    this.language = language;
  }

  @Override
  public void seek() {
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    syncWord = 0;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    formatId = idGenerator.getFormatId();
    output = extractorOutput.track(idGenerator.getTrackId(), 1);
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    timeUs = pesTimeUs;
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void consume(ParsableByteArray data) {
    Assertions.checkNotNull(output);
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          if (findSyncWord(data)) {
            state = STATE_READING_HEADER;
          }
          break;
        case STATE_READING_HEADER:
          if (readIntoBuffer(data, headerScratch.getData(), HEADER_SIZE)) {
            parseHeader();
            // The position is reset so sampleData sends all 18 bytes from index 0, because
            // readIntoBuffer writes into the array directly without moving the position.
            headerScratch.setPosition(0);
            output.sampleData(headerScratch, HEADER_SIZE);
            state = STATE_READING_FRAME;
          }
          break;
        case STATE_READING_FRAME:
          // bytesRead is still HEADER_SIZE from the header step, so frameSize counts the header: a
          // 400-byte frame needs 382 more bytes here.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          output.sampleData(data, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            output.sampleMetadata(timeUs, 1, frameSize, 0, null);
            timeUs += sampleDurationUs;
            state = STATE_FINDING_SYNC;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }


  private boolean findSyncWord(ParsableByteArray buffer) {
    while (buffer.bytesLeft() > 0) {
      // The int keeps only the last four bytes read, and older bytes shift out of the top.
      syncWord <<= 8;
      syncWord |= buffer.readUnsignedByte();
      if (DtsUtil.isSyncWord(syncWord)) {
        byte[] headerData = headerScratch.getData();
        headerData[0] = (byte) ((syncWord >> 24) & 0xFF);
        headerData[1] = (byte) ((syncWord >> 16) & 0xFF);
        headerData[2] = (byte) ((syncWord >> 8) & 0xFF);
        headerData[3] = (byte) (syncWord & 0xFF);
        bytesRead = 4;
        // syncWord is cleared so the next search does not match on bytes already used.
        syncWord = 0;
        return true;
      }
    }
    return false;
  }

  @RequiresNonNull("output")
  private void parseHeader() {
    byte[] frame = headerScratch.getData();
    // The format is parsed and sent only once, from the first header, and later frames reuse its
    // sampleRate, including after seek.
    if (format == null) {
      format = DtsUtil.parseDtsFormat(frame, formatId, language, null);
      output.format(format);
    }
    frameSize = DtsUtil.getDtsFrameSize(frame);
    int samplesPerFrame = DtsUtil.parseDtsAudioSampleCount(frame);
    // For example, 1024 samples at 44100 Hz give 1000000 * 1024 / 44100, which truncates to 23219
    // microseconds.
    sampleDurationUs = (int) (1000000L * (long) samplesPerFrame / format.sampleRate);
  }

  private boolean readIntoBuffer(ParsableByteArray source, byte[] target, int size) {
    // With partial input this copies what is available and returns false, and bytesRead keeps the
    // offset for the next call.
    int bytesToRead = Math.min(source.bytesLeft(), size - bytesRead);
    source.readBytes(target, bytesRead, bytesToRead);
    bytesRead += bytesToRead;
    return bytesRead == size;
  }

}
