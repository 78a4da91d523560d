/*
 * Immutable holder that pairs a cue with the microsecond interval during which it is shown; the
 * constructor sets the three public final fields once.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

/**
 * Represents a {@link Cue} with associated timing information.
 */
public final class TimedCue {
  /**
   * Stored exactly as given; the constructor does no null check.
   */
  public final Cue cue;
  public final long startTimeUs;
  public final long endTimeUs;

  /**
   * Creates a TimedCue.
   *
   * @param cue The cue.
   * @param startTimeUs The start time at which the cue should be displayed, in microseconds.
   * @param endTimeUs The end time at which the cue should be displayed, in microseconds.
   */
  public TimedCue(Cue cue, long startTimeUs, long endTimeUs) {
    this.cue = cue;
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
  }

}
