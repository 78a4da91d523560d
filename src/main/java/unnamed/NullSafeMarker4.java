package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

/** Marker type that carries the {@link NonNullApi} annotation. */
@NonNullApi
public interface NullSafeMarker4 {}
