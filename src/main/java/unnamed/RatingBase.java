package unnamed;

import com.google.android.exoplayer2.Bundleable;

/** A rating of a media item (ThumbRating): whether it is set, and its Bundle form. */
public abstract class RatingBase implements Bundleable {

    public abstract boolean isRated();
}
