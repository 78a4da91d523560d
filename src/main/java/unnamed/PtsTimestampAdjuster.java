/*
 * Shifts timestamps onto an output timeline by adding one offset, fixed by the first sample after
 * each reset. reset picks the mode: MAX_TIMESTAMP_US keeps the offset at 0,
 * MAX_TIMESTAMP_MINUS_ONE takes the target from initializeOrWait, and any other value is the
 * target itself. adjustWrappedPts unwraps a 33-bit 90 kHz value against the last input and passes
 * microseconds to adjustTimestamp. Shared state is guarded by the instance monitor.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Adjusts and offsets timestamps.
 */
public final class PtsTimestampAdjuster {

  /**
   * First sample timestamp that disables offsetting: the timestamp offset is always 0.
   */
  public static final long MAX_TIMESTAMP_US = Long.MAX_VALUE;
  /**
   * First sample timestamp meaning that the first sample timestamp is provided later through
   * {@link #initializeOrWait}.
   */
  public static final long MAX_TIMESTAMP_MINUS_ONE = Long.MAX_VALUE - 1;

  /**
   * A 33-bit PTS wraps after 2^33 ticks, about 26.5 hours at 90 kHz.
   */
  private static final long PTS_WRAP_BOUND = 1L << 33;

  /**
   * Target time stored per thread by initializeOrWait; only that same thread's adjustTimestamp
   * reads it, so one thread must make both calls.
   */
  private final ThreadLocal<Long> pendingInitTimestamp;
  @GuardedBy("this")
  private long firstSampleTimestampUs;
  @GuardedBy("this")
  private long lastUnadjustedTimeUs;
  /**
   * The marker -9223372036854775807L means unknown; adjustTimestamp replaces it once and
   * initializeOrWait waits on it.
   */
  @GuardedBy("this")
  private long timestampOffset;

  public PtsTimestampAdjuster(long firstSampleTimestampUs) {
    pendingInitTimestamp = new ThreadLocal<>();
    reset(firstSampleTimestampUs);
  }

  /**
   * Converts a 90 kHz clock timestamp to a timestamp in microseconds.
   */
  public static long ptsToUs(long pts) {
    // Example: 90000 ticks give 1000000 us, while 1 tick gives 11 us because the division
    // truncates.
    return pts * 1000000L / 90000L;
  }

  /**
   * Converts a timestamp in microseconds to a 90 kHz timestamp, wrapped modulo 2^33.
   */
  public static long usToWrappedPts(long timeUs) {
    return usToPts(timeUs) % PTS_WRAP_BOUND;
  }

  /**
   * Converts a timestamp in microseconds to a 90 kHz timestamp.
   */
  public static long usToPts(long timeUs) {
    return timeUs * 90000L / 1000000L;
  }

  /**
   * Returns the adjusted timestamp for the given {@code timeUs}, in microseconds.
   *
   * @param timeUs The timestamp to adjust, in microseconds.
   * @return The adjusted timestamp in microseconds.
   */
  public synchronized long adjustTimestamp(long timeUs) {
    if (timeUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    // Runs at most once per reset; in deferred mode the target is the value this thread stored
    // through initializeOrWait.
    if (timestampOffset == -9223372036854775807L) {
      // First sample.

      long nextSampleTimestampUs =
          firstSampleTimestampUs == MAX_TIMESTAMP_MINUS_ONE
              ? Assertions.checkNotNull(pendingInitTimestamp.get())
              : firstSampleTimestampUs;
      // Example: target 0 and first input 5000000 give offset -5000000, so a later input of
      // 6000000 returns 1000000.
      timestampOffset = nextSampleTimestampUs - timeUs;
      // Notify waiting threads that the timestamp offset is now known.
      notifyAll();
    }
    lastUnadjustedTimeUs = timeUs;
    return timeUs + timestampOffset;
  }

  /**
   * Returns the first sample timestamp in microseconds, or the unset value if it is not a real
   * timestamp.
   */
  public synchronized long getFirstSampleTimestampUs() {
    return firstSampleTimestampUs == MAX_TIMESTAMP_US
            || firstSampleTimestampUs == MAX_TIMESTAMP_MINUS_ONE
        ? -9223372036854775807L
        : firstSampleTimestampUs;
  }

  /** Sets the first sample timestamp in microseconds and clears the offset state. */
  public synchronized void reset(long firstSampleTimestampUs) {
    this.firstSampleTimestampUs = firstSampleTimestampUs;
    // In pass-through mode the offset starts at 0 and is never replaced, since adjustTimestamp
    // only sets it while it holds the marker.
    timestampOffset =
        firstSampleTimestampUs == MAX_TIMESTAMP_US ? 0 : -9223372036854775807L;
    lastUnadjustedTimeUs = -9223372036854775807L;
  }

  /**
   * Adjusts the provided MPEG 90 kHz timestamp, returning an adjusted timestamp in microseconds.
   *
   * <p>Note that the adjusted timestamp is computed using the value that is equivalent to the
   * provided one, modulo 2^33, and closest to the last unadjusted timestamp.
   *
   * @param pts90Khz The timestamp to adjust in MPEG 90 kHz.
   * @return The adjusted timestamp in microseconds.
   */
  public synchronized long adjustWrappedPts(long pts90Khz) {
    if (pts90Khz == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    if (lastUnadjustedTimeUs != -9223372036854775807L) {
      // The wrap count for the current PTS may be closestWrapCount or (closestWrapCount - 1),
      // and we need to snap to the one closest to lastUnadjustedTimeUs.
      long unwrappedPtsUs = usToPts(lastUnadjustedTimeUs);
      // Rounds the last input's tick count to the nearest multiple of 2^33.
      long closestWrapCount = (unwrappedPtsUs + (PTS_WRAP_BOUND / 2)) / PTS_WRAP_BOUND;
      long ptsWrapBelow = pts90Khz + (PTS_WRAP_BOUND * (closestWrapCount - 1));
      long ptsWrapAbove = pts90Khz + (PTS_WRAP_BOUND * closestWrapCount);
      // Example: a last input near 2^33 + 100 ticks gives closestWrapCount 1; pts 50 yields 50 or
      // 2^33 + 50, and the latter, 50 ticks away, wins. Ties pick ptsWrapAbove.
      pts90Khz =
          Math.abs(ptsWrapBelow - unwrappedPtsUs) < Math.abs(ptsWrapAbove - unwrappedPtsUs)
              ? ptsWrapBelow
              : ptsWrapAbove;
    }
    return adjustTimestamp(ptsToUs(pts90Khz));
  }

  /**
   * Returns the last adjusted timestamp, in microseconds, or the first sample timestamp if no
   * timestamp has been adjusted yet.
   */
  public synchronized long getLastAdjustedTimestamp() {
    return lastUnadjustedTimeUs != -9223372036854775807L
        ? lastUnadjustedTimeUs + timestampOffset
        : getFirstSampleTimestampUs();
  }

  /**
   * Returns the offset added to timestamps by {@link #adjustTimestamp}, in microseconds.
   */
  public synchronized long getTimestampOffsetUs() {
    return timestampOffset;
  }

  /**
   * Sets the next sample timestamp if {@code canInitialize} is {@code true}, else blocks until the
   * timestamp offset is known.
   */
  public synchronized void initializeOrWait(
      boolean canInitialize, long nextSampleTimestampUs) throws InterruptedException {
    Assertions.checkState(firstSampleTimestampUs == MAX_TIMESTAMP_MINUS_ONE);
    if (timestampOffset != -9223372036854775807L) {
      // Already initialized.
      return;
    }
    // Only stores the time; the offset is set and waiters are woken when this thread next calls
    // adjustTimestamp.
    if (canInitialize) {
      pendingInitTimestamp.set(nextSampleTimestampUs);
    } else {
      // wait releases the monitor so adjustTimestamp can run; the loop rechecks after each wakeup.
      while (timestampOffset == -9223372036854775807L) {
        this.wait();
      }
    }
  }
}
