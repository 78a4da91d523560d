/*
 * Empty interface carrying the NonNullApi annotation; it declares no members.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullMarker4 {

}
