package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

/**
 * A singleton Function5 that casts its input to Track, passes it to Mp4Extractor.o0o8〇flbb and
 * returns the same Track object.
 */
public final class TrackMapper implements Function5 {
   public static final TrackMapper INSTANCE = new TrackMapper();

   @Override
   public final Object apply(Object input) {
      // Input that is not a Track throws ClassCastException.
      Track track = (Track) input;
      Mp4Extractor.o0o8〇flbb(track);
      return track;
   }
}
