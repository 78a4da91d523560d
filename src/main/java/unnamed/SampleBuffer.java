/*
 * Mutable record whose public fields callers read and write directly, with no accessors.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Holds a sample together with its size and metadata.
 */
public class SampleBuffer {
  public ByteBuffer data;
  public int size;
  public long timeUs;
  public boolean keyFrame;
  public ByteBuffer metadata;
  public int offset;
}
