/*
 * Describes one range of a stream by cache key, start position and length, either backed by a file
 * or left as a hole with no file. The cached state is derived only from whether a file is passed,
 * so the hole constructor's null file always yields an uncached span with TIME_UNSET as its touch
 * timestamp. Spans order by key and then by position, so in a sorted collection each stream's
 * spans sit together in stream order.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;

import java.io.File;

/**
 * Defines a span of data that may or may not be cached. A span is a {@link File} which is pointed
 * to by the {@link #file} field.
 */
public class CacheSpan implements Comparable<CacheSpan> {

  /** The cache key that uniquely identifies the original stream. */
  public final String key;
  /** The position of the {@link CacheSpan} in the original stream. */
  public final long position;
  /** The length of the {@link CacheSpan}, or {@link C#LENGTH_UNSET} if this is an open-ended hole. */
  public final long length;
  /** Whether the {@link CacheSpan} is cached. */
  public final boolean isCached;
  /** The file corresponding to this {@link CacheSpan}, or null if {@link #isCached} is false. */
  @Nullable public final File file;
  /** The last touch timestamp, or {@link C#TIME_UNSET} if {@link #isCached} is false. */
  public final long lastTouchTimestamp;
  /**
   * Creates a CacheSpan which represents a hole.
   *
   * @param key The cache key that uniquely identifies the original stream.
   * @param position The position of the {@link CacheSpan} in the original stream.
   * @param length The length of the {@link CacheSpan}, or {@link C#LENGTH_UNSET}.
   */
  public CacheSpan(String key, long position, long length) {
    // Passing a null file makes isCached false, so every span built this way is a hole.
    this(key, position, length, C.TIME_UNSET, /* file= */ null);
  }

  @Override
  public int compareTo(CacheSpan another) {
    // Spans of different streams are ordered by string comparison of their keys, before positions
    // are looked at.
    if (!key.equals(another.key)) {
      return key.compareTo(another.key);
    }
    // The long difference is reduced to its sign because casting it to int would drop the high
    // bits; a difference of 4294967296 would become 0. Length and file are ignored, so two spans
    // with the same key and position compare as equal.
    long startOffsetDiff = position - another.position;
    return startOffsetDiff == 0 ? 0 : ((startOffsetDiff < 0) ? -1 : 1);
  }

  @Override
  public String toString() {
    return "[" + position + ", " + length + "]";
  }

  /** Returns whether the {@link CacheSpan} is open-ended. */
  public boolean isOpenEnded() {
    // Only an exact match with LENGTH_UNSET counts as open-ended; any other length, zero included,
    // is a bounded span.
    return length == C.LENGTH_UNSET;
  }

  /** Returns whether the {@link CacheSpan} is a hole. */
  public boolean isHoleSpan() {
    return !isCached;
  }

  /** Creates a CacheSpan; it is cached if {@code file} is non-null. */
  public CacheSpan(
      String key,
      long position,
      long length,
      long lastTouchTimestamp,
      @Nullable File file) {
    this.key = key;
    this.position = position;
    this.length = length;
    // isCached is never set on its own; it always follows whether file is null.
    this.isCached = file != null;
    this.file = file;
    this.lastTouchTimestamp = lastTouchTimestamp;
  }
}
