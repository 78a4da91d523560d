/*
 * Accumulates several decoder input samples into one buffer. append checks each incoming sample
 * through canAppend, copies its bytes onto the end of the shared data buffer, and tracks the
 * sample count and the first and last timestamps. A batch ends when the count cap, the byte cap or
 * a 〇00oOOoflbb() mismatch rejects a sample. The overridden Oo0flbb() resets the count, so the
 * next append starts a new batch.
 */
package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;
import com.google.android.exoplayer2.util.Assertions;

/**
 * {@link DecoderInputBuffer} that can hold multiple samples, providing access to the timestamps of
 * the first and last samples, and the number of samples in the buffer.
 */
public final class SampleBatchBuffer extends DecoderInputBuffer {
  @VisibleForTesting
  public static final int MAX_BATCH_BYTES = 3072000;

  public static final int DEFAULT_MAX_SAMPLE_COUNT = 32;

  private int maxSampleCount;
  private long lastSampleTimeUs;
  private int sampleCount;

  /** Creates a new instance. */
  public SampleBatchBuffer() {
    super(2);
    this.maxSampleCount = DEFAULT_MAX_SAMPLE_COUNT;
  }

  /**
   * The first sample is always accepted, whatever its size. Later samples must stay under
   * maxSampleCount, match this buffer's 〇00oOOoflbb() result and fit under MAX_BATCH_BYTES.
   */
  private boolean canAppend(DecoderInputBuffer buffer) {
    if (!hasSamples()) {
      return true;
    }

    if (sampleCount >= maxSampleCount) {
      return false;
    }

    if (buffer.〇00oOOoflbb() != 〇00oOOoflbb()) {
      return false;
    }

    ByteBuffer otherData = buffer.〇0o0o〇8O〇flbb;
    if (otherData != null
        && 〇0o0o〇8O〇flbb != null
        && 〇0o0o〇8O〇flbb.position() + otherData.remaining() > MAX_BATCH_BYTES) {
      return false;
    }

    return true;
  }

  @Override
  public void Oo0flbb() {
    super.Oo0flbb();
    sampleCount = 0;
  }

  /** Returns the timestamp of the last sample in the buffer, in microseconds. */
  public long getLastSampleTimeUs() {
    return lastSampleTimeUs;
  }

  /** Returns the number of samples in the buffer. */
  public int getSampleCount() {
    return sampleCount;
  }

  public boolean hasSamples() {
    return sampleCount > 0;
  }

  public long getFirstSampleTimeUs() {
    return timeUs;
  }

  /**
   * Sets the maximum number of samples that can be batched.
   *
   * @param maxSampleCount The maximum number of samples that can be batched. Must be greater than
   *     zero.
   */
  public void setMaxSampleCount(@IntRange(from = 1) int maxSampleCount) {
    Assertions.checkArgument(maxSampleCount > 0);
    this.maxSampleCount = maxSampleCount;
  }

  /**
   * Attempts to append a sample to the buffer.
   *
   * @param buffer The sample to append.
   * @return Whether the buffer was successfully appended.
   */
  public boolean append(DecoderInputBuffer buffer) {
    Assertions.checkArgument(!buffer.O〇〇〇oflbb());
    Assertions.checkArgument(!buffer.〇〇flbb());
    Assertions.checkArgument(!buffer.OO〇8flbb());

    if (!canAppend(buffer)) {
      return false;
    }

    // The post-increment means the test sees the count before this sample, so only the first
    // sample sets timeUs, which getFirstSampleTimeUs returns.
    if (sampleCount++ == 0) {
      timeUs = buffer.timeUs;
      if (buffer.oo0〇OO〇O8flbb()) {
        O〇80Oo0Oflbb(1);
      }
    }

    if (buffer.〇00oOOoflbb()) {
      O〇80Oo0Oflbb(Integer.MIN_VALUE);
    }

    ByteBuffer otherData = buffer.〇0o0o〇8O〇flbb;
    if (otherData != null) {
      o0o8〇flbb(otherData.remaining());
      // put copies the remaining bytes and advances both buffers' positions, so the position that
      // canAppend checks grows with every append.
      〇0o0o〇8O〇flbb.put(otherData);
    }

    lastSampleTimeUs = buffer.timeUs;

    return true;
  }
}
