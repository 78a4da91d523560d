/*
 * Base of the readers of one FLV tag type: each gets the track output it writes to, is told to
 * seek, and parses a tag's header and then its payload.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class TagPayloadReader {

  protected final TrackOutput output;

  protected TagPayloadReader(TrackOutput output) {
    this.output = output;
  }

  /** Notifies the reader that a seek has occurred. */
  public abstract void seek();

  /** Parses the tag header; returns whether the payload that follows should be parsed. */
  protected abstract boolean parseHeader(ParsableByteArray data);

  /** Parses the tag payload; returns whether a sample was output. */
  protected abstract boolean parsePayload(ParsableByteArray data, long timeUs);
}
