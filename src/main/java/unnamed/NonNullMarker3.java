/*
 * Declares an empty interface carrying ExoPlayer's NonNullApi annotation, with no methods.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
/** Placeholder interface. */
public interface NonNullMarker3 {
}
