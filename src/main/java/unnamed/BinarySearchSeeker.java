/*
 * Finds the byte offset for a seek time by interpolation search over a byte range whose ends have
 * known time positions. BinarySearchSeekMap gives a first estimate from the whole-stream bounds,
 * while seek() refines a SearchState held in searchState: each loop skips the input to the
 * estimated byte, asks the TimestampSeeker what it finds there, and moves the floor or ceiling
 * until the frame is found, nothing is found, or the range is small enough. ensureSearchState must
 * be called before seek(), and finishSeeking clears the state, releases the seeker and notifies
 * onSeekFinished. When the next byte is behind the input or too far ahead, seek() returns 1 and
 * the same search resumes on the next call.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;

/** Seeks in a given input by performing a binary search for the timestamp. */
public abstract class BinarySearchSeeker {

  /** Maps seek positions (in microseconds) to corresponding positions (byte offsets) in the file. */
  public static class BinarySearchSeekMap implements SeekMap {

    /**
     * Turns seek times in microseconds into the time units used by the floor and ceiling time
     * positions.
     */
    private final TimeConverter timestampConverter;
    private final long durationUs;

    /**
     * Whole-stream bounds; the estimate in getSeekPoints and every new SearchState start from
     * these four values.
     */
    private final long floorTimePosition;
    private final long ceilingTimePosition;
    private final long floorBytePosition;
    private final long ceilingBytePosition;
    /**
     * Subtracted from each estimate so the guess lands a little before the target frame rather
     * than after it.
     */
    private final long approxBytesPerFrame;

    /**
     * Creates a new {@link BinarySearchSeekMap} from the specified seeking information.
     *
     * @param floorTimePosition The lower bound time position.
     * @param ceilingTimePosition The upper bound time position.
     * @param floorBytePosition The byte offset corresponding to {@code floorTimePosition}.
     * @param ceilingBytePosition The byte offset corresponding to {@code ceilingTimePosition}.
     * @param approxBytesPerFrame An estimate of the number of bytes per frame, for use when
     *     interpolating between known byte offsets.
     */
    public BinarySearchSeekMap(
        TimeConverter timestampConverter,
        long durationUs,
        long floorTimePosition,
        long ceilingTimePosition,
        long floorBytePosition,
        long ceilingBytePosition,
        long approxBytesPerFrame) {
      this.timestampConverter = timestampConverter;
      this.durationUs = durationUs;

      this.floorTimePosition = floorTimePosition;
      this.ceilingTimePosition = ceilingTimePosition;
      this.floorBytePosition = floorBytePosition;
      this.ceilingBytePosition = ceilingBytePosition;
      this.approxBytesPerFrame = approxBytesPerFrame;
    }

    public static long getFloorTimePosition(BinarySearchSeekMap seekMap) {
      return seekMap.floorTimePosition;
    }

    public static long getFloorBytePosition(BinarySearchSeekMap seekMap) {
      return seekMap.floorBytePosition;
    }

    public static long getApproxBytesPerFrame(BinarySearchSeekMap seekMap) {
      return seekMap.approxBytesPerFrame;
    }

    public static long getCeilingBytePosition(BinarySearchSeekMap seekMap) {
      return seekMap.ceilingBytePosition;
    }

    public static long getCeilingTimePosition(BinarySearchSeekMap seekMap) {
      return seekMap.ceilingTimePosition;
    }

    /**
     * Used both for seek points and to fix a SearchState's target once at creation.
     */
    public long convertTime(long timeUs) {
      return timestampConverter.convert(timeUs);
    }

    @Override
    public boolean isSeekable() {
      return true;
    }

    /**
     * Gives one seek point whose byte offset is interpolated between the whole-stream bounds; no
     * input is read, so the offset is only an estimate.
     */
    @Override
    public SeekPoints getSeekPoints(long timeUs) {
      long targetTimePosition = convertTime(timeUs);
      long targetBytePosition =
          SearchState.computeTargetBytePosition(
              targetTimePosition,
              floorTimePosition,
              ceilingTimePosition,
              floorBytePosition,
              ceilingBytePosition,
              approxBytesPerFrame);
      return new SeekPoints(new SeekPoint(timeUs, targetBytePosition));
    }

    @Override
    public long getDurationUs() {
      return durationUs;
    }
  }

  /**
   * A holder for information about the current position in input during a binary search for the
   * timestamp.
   */
  public static class SearchState {

    /**
     * Kept so ensureSearchState can tell whether a new seek time needs a fresh state.
     */
    private final long seekTimeUs;
    private final long targetTimePosition; // Cached conversion of seek time to timebase.
    /**
     * The four bounds only move through setFloor and setCeiling, each of which recomputes
     * targetBytePosition so the target always matches the current range.
     */
    private long floorTimePosition;
    private long ceilingTimePosition;
    private long floorBytePosition;
    private long ceilingBytePosition;
    private long targetBytePosition;
    private final long approxBytesPerFrame;

    /**
     * Creates a new {@link SearchState} with the given parameters.
     *
     * @param seekTimeUs The seek time, in microseconds.
     * @param targetTimePosition seekTimeUs converted to the time positioning unit expected by the
     *     {@link TimestampSeeker}.
     * @param floorTimePosition The lower bound time position.
     * @param ceilingTimePosition The upper bound time position.
     * @param floorBytePosition The position corresponding to {@code floorTimePosition}.
     * @param ceilingBytePosition The position corresponding to {@code ceilingTimePosition}.
     * @param approxBytesPerFrame The approximate number of bytes per frame.
     */
    public SearchState(
        long seekTimeUs,
        long targetTimePosition,
        long floorTimePosition,
        long ceilingTimePosition,
        long floorBytePosition,
        long ceilingBytePosition,
        long approxBytesPerFrame) {
      this.seekTimeUs = seekTimeUs;
      this.targetTimePosition = targetTimePosition;
      this.floorTimePosition = floorTimePosition;
      this.ceilingTimePosition = ceilingTimePosition;
      this.floorBytePosition = floorBytePosition;
      this.ceilingBytePosition = ceilingBytePosition;
      this.approxBytesPerFrame = approxBytesPerFrame;
      // Computed here too so a target is ready before the first floor or ceiling update.
      this.targetBytePosition =
          computeTargetBytePosition(
              targetTimePosition,
              floorTimePosition,
              ceilingTimePosition,
              floorBytePosition,
              ceilingBytePosition,
              approxBytesPerFrame);
    }

    public static long seekTimeUsOf(SearchState searchState) {
      return searchState.getSeekTimeUs();
    }

    public static void updateCeiling(
        SearchState searchState, long timestampPosition, long bytesPosition) {
      searchState.setCeiling(timestampPosition, bytesPosition);
    }

    public static long ceilingBytePositionOf(SearchState searchState) {
      return searchState.getCeilingBytePosition();
    }

    public static void updateFloor(
        SearchState searchState, long timestampPosition, long bytesPosition) {
      searchState.setFloor(timestampPosition, bytesPosition);
    }

    public static long floorBytePositionOf(SearchState searchState) {
      return searchState.getFloorBytePosition();
    }

    public static long targetBytePositionOf(SearchState searchState) {
      return searchState.getTargetBytePosition();
    }

    public static long targetTimePositionOf(SearchState searchState) {
      return searchState.getTargetTimePosition();
    }

    private void setFloor(long timestampPosition, long bytesPosition) {
      this.floorTimePosition = timestampPosition;
      this.floorBytePosition = bytesPosition;
      recomputeTargetBytePosition();
    }

    private void setCeiling(long timestampPosition, long bytesPosition) {
      this.ceilingTimePosition = timestampPosition;
      this.ceilingBytePosition = bytesPosition;
      recomputeTargetBytePosition();
    }

    private long getTargetBytePosition() {
      return targetBytePosition;
    }

    private long getSeekTimeUs() {
      return seekTimeUs;
    }

    private long getTargetTimePosition() {
      return targetTimePosition;
    }

    private long getFloorBytePosition() {
      return floorBytePosition;
    }

    private long getCeilingBytePosition() {
      return ceilingBytePosition;
    }

    private void recomputeTargetBytePosition() {
      targetBytePosition =
          computeTargetBytePosition(
              targetTimePosition,
              floorTimePosition,
              ceilingTimePosition,
              floorBytePosition,
              ceilingBytePosition,
              approxBytesPerFrame);
    }

    /**
     * Interpolates linearly between the bounds. Example: target 500, time range 0 to 1000, bytes 0
     * to 10000, 100 bytes per frame gives 500 * 10.0 = 5000, then 5000 + 0 - 100 - 250 = 4650,
     * which lies inside 0 to 9999 and is returned.
     */
    public static long computeTargetBytePosition(
        long targetTimePosition,
        long floorTimePosition,
        long ceilingTimePosition,
        long floorBytePosition,
        long ceilingBytePosition,
        long approxBytesPerFrame) {
      // Also covers inverted ranges, since a ceiling at or below the floor meets the same test.
      if (floorBytePosition + 1 >= ceilingBytePosition
          || floorTimePosition + 1 >= ceilingTimePosition) {
        // No progress can be made within a one-byte search range or an empty time range.
        return floorBytePosition;
      }
      // The ratio is formed in float, so very large byte ranges lose precision; a target before
      // the floor gives a negative offset, which the clamp below turns into the floor.
      long approxBytesToTargetPosition =
          (long)
              ((targetTimePosition - floorTimePosition)
                  * ((float) (ceilingBytePosition - floorBytePosition)
                      / (ceilingTimePosition - floorTimePosition)));
      // Step back by one frame and by a twentieth of the interpolated offset, then keep the result
      // within the floor-ceiling byte range.
      return Util.constrainValue(
          approxBytesToTargetPosition
              + floorBytePosition
              - approxBytesPerFrame
              - approxBytesToTargetPosition / 20,
          floorBytePosition,
          ceilingBytePosition - 1);
    }
  }

  /**
   * A seeker that searches for a timestamp on a given stream. {@link #release()} is called when a
   * seek has finished.
   */
  public interface TimestampSeeker {

    /**
     * After a search is complete, resources owned by the timestamp seeking class should be released.
     */
    default void release() {}

    /**
     * Searches for a point, including one with the target timestamp.
     *
     * @param input The {@link ExtractorInput} to search.
     * @param timestampToUpdate The timestamp to lookup.
     * @return The result of the search.
     * @throws IOException If the search fails.
     */
    SearchResult searchForTimestamp(ExtractorInput input, long timestampToUpdate)
        throws IOException;
  }

  /** Contains details about a completed search. */
  public static final class SearchResult {

    /** Search result indicating that there is no timestamp available to seek to. */
    public static final SearchResult NO_TIMESTAMP_IN_RANGE_RESULT =
        new SearchResult(
            SearchResult.RESULT_NO_TIMESTAMP, -9223372036854775807L, -1L);

    /** The floor of the search range is to be updated. */
    public static final int RESULT_UPDATE_FLOOR = -2;
    /** The ceiling of the search range is to be updated. */
    public static final int RESULT_UPDATE_CEILING = -1;
    /** No timestamp was found in the searched range. */
    public static final int RESULT_NO_TIMESTAMP = -3;
    /** The search has found the timestamp. */
    public static final int RESULT_POSITION = 0;

    /**
     * For RESULT_UPDATE_FLOOR and RESULT_UPDATE_CEILING the two longs become the new bound; for
     * RESULT_POSITION only bytePositionToUpdate is used, as the final position.
     */
    private final int type;
    private final long timestampToUpdate;
    private final long bytePositionToUpdate;

    private SearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
      this.type = type;
      this.timestampToUpdate = timestampToUpdate;
      this.bytePositionToUpdate = bytePositionToUpdate;
    }

    public static int typeOf(SearchResult result) {
      return result.type;
    }

    public static long bytePositionToUpdateOf(SearchResult result) {
      return result.bytePositionToUpdate;
    }

    public static long timestampToUpdateOf(SearchResult result) {
      return result.timestampToUpdate;
    }

    /** Creates a result indicating that the floor should be updated. */
    public static SearchResult updateFloor(long timestampToUpdate, long bytePositionToUpdate) {
      return new SearchResult(RESULT_UPDATE_FLOOR, timestampToUpdate, bytePositionToUpdate);
    }

    /** Creates a result indicating that the ceiling should be updated. */
    public static SearchResult updateCeiling(long timestampToUpdate, long bytePositionToUpdate) {
      return new SearchResult(RESULT_UPDATE_CEILING, timestampToUpdate, bytePositionToUpdate);
    }

    /** Creates a result indicating that the seek position has been reached. */
    public static SearchResult positionResult(long bytePositionToUpdate) {
      return new SearchResult(RESULT_POSITION, -9223372036854775807L, bytePositionToUpdate);
    }
  }

  /** Timestamp converter performing an identity transform. */
  public static final class IdentityTimeConverter implements TimeConverter {
    @Override
    public long convert(long timeUs) {
      return timeUs;
    }
  }

  /** Maps a seek position in microseconds to a corresponding position in some other time base. */
  public interface TimeConverter {
    /** Converts a time from microseconds in another time base. */
    long convert(long timeUs);
  }

  /**
   * 256 KiB (262,144 bytes); a target further ahead than this is reached by asking the caller to
   * reposition rather than by skipping.
   */
  private static final long MAX_SKIP_BYTES = 1024L * 256;

  /**
   * When ceiling minus floor is at or below this many bytes, the search stops at the floor.
   */
  private final int minimumSearchRange;
  public final TimestampSeeker timestampSeeker;
  public final BinarySearchSeekMap seekMap;

  /**
   * Non-null only while a seek is pending; set by ensureSearchState and cleared by finishSeeking.
   */
  @Nullable public SearchState searchState;

  public BinarySearchSeeker(
      TimeConverter seekTimestampConverter,
      TimestampSeeker timestampSeeker,
      long durationUs,
      long floorTimePosition,
      long ceilingTimePosition,
      long floorBytePosition,
      long ceilingBytePosition,
      long approxBytesPerFrame,
      int minimumSearchRange) {
    this.timestampSeeker = timestampSeeker;
    this.minimumSearchRange = minimumSearchRange;
    this.seekMap =
        new BinarySearchSeekMap(
            seekTimestampConverter,
            durationUs,
            floorTimePosition,
            ceilingTimePosition,
            floorBytePosition,
            ceilingBytePosition,
            approxBytesPerFrame);
  }

  public final SeekMap getSeekMap() {
    return seekMap;
  }

  /** Called when a seek has finished. */
  public void onSeekFinished(boolean foundTargetFrame, long finalFrameBytePosition) {}

  /**
   * Seeks to the pending <code>seekTimeUs</code>.
   *
   * @param input The {@link ExtractorInput} to search.
   * @param seekPositionHolder If 1 is returned, this holder is updated to hold the byte position
   *     to seek to.
   * @return 0 if the input is already at the required position, or 1 if a seek is required.
   * @throws IOException If an error occurs reading from the input.
   */
  public int seek(ExtractorInput input, TimestampHolder seekPositionHolder)
      throws IOException {
    // Each pass either returns or narrows the range by one floor or ceiling update and tries again
    // with the recomputed target.
    while (true) {
      // Expects ensureSearchState to have been called for this seek; the state lives across calls,
      // so a return of 1 does not lose progress.
      SearchState searchState = Assertions.checkNotNull(this.searchState);

      long floorPosition = SearchState.floorBytePositionOf(searchState);
      long ceilingPosition = SearchState.ceilingBytePositionOf(searchState);
      long searchPosition = SearchState.targetBytePositionOf(searchState);

      // Range already small enough: stop without claiming the target frame was found and land on
      // the floor.
      if (ceilingPosition - floorPosition <= minimumSearchRange) {
        finishSeeking(/* foundTargetFrame= */ false, floorPosition);
        return seekToPosition(input, floorPosition, seekPositionHolder);
      }

      // Target lies behind the current input position or over MAX_SKIP_BYTES ahead, so the caller
      // must reposition the input; the next call picks up the same search state.
      if (!skipInputTo(input, searchPosition)) {
        return seekToPosition(input, searchPosition, seekPositionHolder);
      }

      // Clears any earlier peek before the seeker reads at searchPosition.
      input.resetPeekPosition();
      SearchResult result =
          timestampSeeker.searchForTimestamp(
              input, SearchState.targetTimePositionOf(searchState));

      // Only RESULT_POSITION and RESULT_NO_TIMESTAMP end the search; floor and ceiling updates
      // break out of the switch and loop.
      switch (result.type) {
        case SearchResult.RESULT_POSITION:
          {
            // If the found position is behind or too far, this skip does nothing and
            // seekToPosition below returns 1 instead.
            skipInputTo(input, result.bytePositionToUpdate);
            finishSeeking(
                /* foundTargetFrame= */ true, result.bytePositionToUpdate);
            return seekToPosition(
                input, result.bytePositionToUpdate, seekPositionHolder);
          }
        case SearchResult.RESULT_NO_TIMESTAMP:
          // No usable timestamp here: end the search at the current estimate instead of the floor.
          finishSeeking(/* foundTargetFrame= */ false, searchPosition);
          return seekToPosition(input, searchPosition, seekPositionHolder);
        // The floor moves to the reported time and byte, and the recomputed target falls between
        // it and the unchanged ceiling.
        case SearchResult.RESULT_UPDATE_FLOOR:
          SearchState.updateFloor(
              searchState,
              result.timestampToUpdate,
              result.bytePositionToUpdate);
          break;
        // Mirror of the floor case: the ceiling moves down and the target is recomputed within the
        // smaller range.
        case SearchResult.RESULT_UPDATE_CEILING:
          SearchState.updateCeiling(
              searchState,
              result.timestampToUpdate,
              result.bytePositionToUpdate);
          break;
        default:
          // Any other type value from a seeker ends the seek with an exception and leaves
          // searchState set.
          throw new IllegalStateException("Invalid case");
      }
    }
  }

  /** Starts a seek operation. */
  public final void ensureSearchState(long seekTimeUs) {
    // A repeated call for the same time keeps the narrowed bounds, so seeking again after a return
    // of 1 continues instead of restarting; a different time starts over from the seek map bounds.
    if (searchState == null || SearchState.seekTimeUsOf(searchState) != seekTimeUs) {
      searchState = createSearchState(seekTimeUs);
    }
  }

  /** Returns whether a seek is pending. */
  public final boolean isSeeking() {
    return searchState != null;
  }

  /**
   * Converts the seek time once and starts from the seek map's whole-stream bounds, so every
   * search begins with the same estimate getSeekPoints gives.
   */
  public SearchState createSearchState(long seekTimeUs) {
    return new SearchState(
        seekTimeUs,
        seekMap.convertTime(seekTimeUs),
        BinarySearchSeekMap.getFloorTimePosition(seekMap),
        BinarySearchSeekMap.getCeilingTimePosition(seekMap),
        BinarySearchSeekMap.getFloorBytePosition(seekMap),
        BinarySearchSeekMap.getCeilingBytePosition(seekMap),
        BinarySearchSeekMap.getApproxBytesPerFrame(seekMap));
  }

  /**
   * State is cleared before release and the callback, so isSeeking returns false inside
   * onSeekFinished.
   */
  public final void finishSeeking(boolean foundTargetFrame, long resultFrameBytePosition) {
    searchState = null;
    timestampSeeker.release();
    onSeekFinished(foundTargetFrame, resultFrameBytePosition);
  }

  /**
   * Attempts to skip to the given <code>position</code> in the <code>input</code>.
   *
   * <p>Skips only forward and by at most {@link #MAX_SKIP_BYTES}. If successful, returns true and
   * {@code input#getPosition()} will be equal to <code>position</code>.
   */
  public final boolean skipInputTo(ExtractorInput input, long position) throws IOException {
    // Example: input at 1000 and position 5000 gives 4000 bytes, which are skipped; position 900
    // gives -100 and returns false without reading.
    long bytesToSkip = position - input.getPosition();
    if (bytesToSkip < 0 || bytesToSkip > MAX_SKIP_BYTES) {
      return false;
    }
    // The cast cannot overflow because bytesToSkip is at most 262,144 here.
    input.skipFully((int) bytesToSkip);
    return true;
  }

  /**
   * Returns 0 without touching the holder when no move is needed; otherwise the byte position is
   * stored in the holder's timestamp field and 1 is returned.
   */
  public final int seekToPosition(ExtractorInput input, long position, TimestampHolder seekPositionHolder) {
    if(position == input.getPosition()) return 0;
    seekPositionHolder.timestamp = position;
    return 1;
  }
}
