/*
 * Reads a JPEG motion photo by walking its marker segments and parsing XMP in APP1 segments to
 * find where an embedded MP4 starts. It then seeks there and hands the rest of the stream to an
 * Mp4Extractor, through a bounded input and an output that offsets positions. read() is a state
 * machine: each call advances one step and keeps its progress in state, currentMarker,
 * segmentLength and videoStartOffset. init must come before read, since every output path uses
 * extractorOutput. If no video is found or the MP4 sniff fails, only an empty JPEG track is
 * published and reading ends.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ExtractorOutput;

public final class MotionPhotoExtractor implements Extractor {

  /**
   * Two bytes, the width of a JPEG marker and of a segment length field.
   */
  private static final int SHORT_BYTES = Short.SIZE / Byte.SIZE;
  private static final long EXIF_SIGNATURE = 0x45786966;
  private static final String XMP_NAMESPACE = "http://ns.adobe.com/xap/1.0/";

  private static final int SOI_MARKER = 0xFFD8;
  private static final int APP0_MARKER = 0xFFE0;
  private static final int APP1_MARKER = 0xFFE1;
  private static final int SOS_MARKER = 0xFFDA;

  private static final int EXIF_HEADER_SIZE = 6;

  private static final int STATE_READ_MARKER = 0;
  private static final int STATE_READ_SEGMENT_LENGTH = 1;
  private static final int STATE_READ_APP1_SEGMENT = 2;
  private static final int STATE_SEEK_TO_VIDEO = 4;
  private static final int STATE_READ_SAMPLES = 5;
  private static final int STATE_ENDED = 6;

  private static final int OUTPUT_BUFFER_SIZE = 1024;

  private ExtractorInput extractorInput;
  @Nullable private Mp4Extractor mp4Extractor;
  private ExtractorOutput extractorOutput;
  private final ParsableByteArray scratch;

  @Nullable private MotionPhotoMetadata motionPhotoMetadata;
  private int state;
  private int segmentLength;
  private int currentMarker;
  private LimitedExtractorInput boundedInput;
  /**
   * Stays -1 until XMP yields motion photo metadata. readMarker takes -1 to mean there is no video
   * to seek to.
   */
  private long videoStartOffset = -1;

  public MotionPhotoExtractor() {
    scratch = new ParsableByteArray(EXIF_HEADER_SIZE);
  }

  private void readApp1Segment(ExtractorInput input) throws IOException {
    if (currentMarker != APP1_MARKER) {
      input.skipFully(segmentLength);
    } else {
      // The APP1 payload goes into its own buffer of segmentLength bytes. The first string read
      // must equal XMP_NAMESPACE, and the next one is parsed as XMP.
      ParsableByteArray appSegmentData = new ParsableByteArray(segmentLength);
      input.readFully(appSegmentData.getData(), 0, segmentLength);
      // Only the first matching XMP segment is used. Once motionPhotoMetadata is set, later APP1
      // segments are read and ignored.
      if (motionPhotoMetadata == null && XMP_NAMESPACE.equals(appSegmentData.readString())) {
        String xmpString = appSegmentData.readString();
        if (xmpString != null) {
          motionPhotoMetadata = parseMotionPhotoMetadata(xmpString, input.getLength());
        }
        if (motionPhotoMetadata != null) {
          videoStartOffset = motionPhotoMetadata.videoStartPosition;
        }
      }
    }
    state = STATE_READ_MARKER;
  }

  private void startSampleReading() {
    outputJpegTrack(Assertions.checkNotNull(motionPhotoMetadata));
    state = STATE_READ_SAMPLES;
  }

  private void sniffMp4(ExtractorInput input) throws IOException {
    if (!input.peekFully(scratch.getData(), 0, 1, true)) {
      endWithoutMotionPhoto();
    } else {
      input.resetPeekPosition();
      if (mp4Extractor == null) {
        mp4Extractor = new Mp4Extractor();
      }
      boundedInput = new LimitedExtractorInput(input, videoStartOffset);
      if (mp4Extractor.sniff(boundedInput)) {
        mp4Extractor.init(new OffsetExtractorOutput(videoStartOffset,
              Assertions.checkNotNull(extractorOutput)));
        startSampleReading();
      } else {
        endWithoutMotionPhoto();
      }
    }
  }

  private void readSegmentLength(ExtractorInput input) throws IOException {
    scratch.reset(SHORT_BYTES);
    input.readFully(scratch.getData(), 0, SHORT_BYTES);
    // The length field counts its own two bytes. A field of 16 therefore leaves segmentLength 14
    // payload bytes for readApp1Segment to read or skip.
    segmentLength = scratch.readUnsignedShort() - SHORT_BYTES;
    state = STATE_READ_APP1_SEGMENT;
  }

  private void readMarker(ExtractorInput input) throws IOException {
    scratch.reset(SHORT_BYTES);
    input.readFully(scratch.getData(), 0, SHORT_BYTES);
    currentMarker = scratch.readUnsignedShort();
    if (currentMarker == SOS_MARKER) {
      if (videoStartOffset != -1) {
        state = STATE_SEEK_TO_VIDEO;
      } else {
        endWithoutMotionPhoto();
      }
    } else if ((currentMarker < 0xFFD0 || currentMarker > 0xFFD9) && currentMarker != 0xFF01) {
      state = STATE_READ_SEGMENT_LENGTH;
    }
  }

  private void skipSegment(ExtractorInput input) throws IOException {
    scratch.reset(SHORT_BYTES);
    input.peekFully(scratch.getData(), 0, SHORT_BYTES);
    input.advancePeekPosition(scratch.readUnsignedShort() - SHORT_BYTES);
  }

  private void endWithoutMotionPhoto() {
    outputJpegTrack(); // Empty JPEG Track
    Assertions.checkNotNull(extractorOutput).endTracks();
    extractorOutput.seekMap(new SeekMap.DefaultLongSource(-9223372036854775807L));
    state = STATE_ENDED;
  }

  @Nullable
  private static MotionPhotoMetadata parseMotionPhotoMetadata(String xmpString,
      long endOfFilePosition) throws IOException {
    // An input length of -1 gives no metadata, since the end-of-file position is needed to build
    // it.
    if (endOfFilePosition == -1) return null;
    XmpMotionPhotoData xmpMotionPhotoData = XmpParser.parse(xmpString);
    if (xmpMotionPhotoData == null) return null;
    return xmpMotionPhotoData.createMotionPhotoMetadata(endOfFilePosition);
  }

  private void outputJpegTrack(Metadata.Entry... metadata) {
    Assertions.checkNotNull(extractorOutput)
        .track(OUTPUT_BUFFER_SIZE, 4)
        .format(
            new Format.Builder()
                .setSampleMimeType("image/jpeg")
                .setMetadata(new Metadata(metadata))
                .build());
  }

  private int readUnsignedShort(ExtractorInput input) throws IOException {
    scratch.reset(SHORT_BYTES);
    input.peekFully(scratch.getData(), 0, SHORT_BYTES);
    return scratch.readUnsignedShort();
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Returns true only for SOI, an optional APP0 segment, then an APP1 segment whose first six
    // bytes are EXIF_SIGNATURE followed by two zero bytes.
    if (readUnsignedShort(input) != SOI_MARKER) {
      return false;
    }

    currentMarker = readUnsignedShort(input);
    if (currentMarker == APP0_MARKER) {
      // Skip an APP0 segment if present
      skipSegment(input);
      currentMarker = readUnsignedShort(input);
    }

    if (currentMarker != APP1_MARKER) {
      return false;
    }

    input.advancePeekPosition(SHORT_BYTES); // Skip segment length
    scratch.reset(EXIF_HEADER_SIZE);
    input.peekFully(scratch.getData(), 0, EXIF_HEADER_SIZE);

    return scratch.readUnsignedInt() == EXIF_SIGNATURE && scratch.readUnsignedShort() == 0;
  }

  @Override
  public void init(ExtractorOutput output) {
    this.extractorOutput = output;
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    switch (state) {
      case STATE_READ_MARKER:
        readMarker(input);
        break;
      case STATE_READ_SEGMENT_LENGTH:
        readSegmentLength(input);
        break;
      case STATE_READ_APP1_SEGMENT:
        readApp1Segment(input);
        break;
      case STATE_SEEK_TO_VIDEO:
        // If the input is not yet at the video start, a seek is requested. The next call then
        // arrives at that offset and sniffs the MP4.
        if (input.getPosition() != videoStartOffset) {
          seekPosition.position = videoStartOffset;
          return Extractor.RESULT_SEEK;
        } else {
          sniffMp4(input);
        }
        break;
      case STATE_READ_SAMPLES:
        // Rewraps when the caller passes a different input object, so the bounded view always sits
        // on the current input.
        if (boundedInput == null || input != extractorInput) {
          extractorInput = input;
          boundedInput = new LimitedExtractorInput(input, videoStartOffset);
        }
        int result = Assertions.checkNotNull(mp4Extractor).read(boundedInput, seekPosition);
        // Mp4Extractor works in positions relative to the video, so any seek it requests is
        // shifted into the file. With the video at 50000, a request for 100 gives 50100.
        if (result == RESULT_SEEK) {
          seekPosition.position += videoStartOffset;
        }
        return result;
      case STATE_ENDED:
        return Extractor.RESULT_END_OF_INPUT;
      default:
        throw new IllegalStateException();
    }
    return Extractor.RESULT_CONTINUE;
  }

  @Override
  public void seek(long position, long timeUs) {
    // Seeking to 0 restarts JPEG parsing from the first marker and drops mp4Extractor, so sniffMp4
    // builds a new one. Other positions go to the MP4 extractor only while samples are being read.
    if (position == 0) {
      state = STATE_READ_MARKER;
      mp4Extractor = null;
    } else if (state == STATE_READ_SAMPLES) {
      Assertions.checkNotNull(mp4Extractor).seek(position, timeUs);
    }
  }

  @Override
  public void release() {
    if (mp4Extractor != null) mp4Extractor.release();
  }
}
