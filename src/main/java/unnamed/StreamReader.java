/*
 * Base of the readers that turn the packets of one Ogg logical stream into samples: header packets
 * go to parseHeaders until it has set up the format, and each later packet's sample count comes
 * from getPacketGranule. reset starts over, from the headers when asked; seekToGranule puts the
 * reader at a granule.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public abstract class StreamReader {

  /** What parseHeaders sets up: the stream's format. */
  public static class SetupData {
    @Nullable public Format format;
  }

  /** The granule, in samples, that reading has reached. */
  protected long currentGranule;

  /** Resets the reader; with headerData, its headers are to be read again. */
  public void reset(boolean headerData) {
    currentGranule = 0;
  }

  /** Continues from the given granule, as after a seek. */
  public void seekToGranule(long currentGranule) {
    this.currentGranule = currentGranule;
  }

  /** Returns the number of samples in the packet, or -1 for a packet that has none. */
  protected abstract long getPacketGranule(ParsableByteArray packet);

  /**
   * Reads a header packet into setupData.
   *
   * @return Whether more header packets are needed; false once the headers are complete.
   */
  protected abstract boolean parseHeaders(ParsableByteArray packet, long position, SetupData setupData)
      throws IOException;
}
