/*
 * Immutable rating that is either unset or set to thumbs up or down, and that round-trips through
 * a Bundle. The no-argument constructor makes an unset rating and the boolean one makes a set
 * rating. toBundle writes a type tag and both flags under short string keys, and fromBundle reads
 * them back after checking the tag.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Assertions;

/** A rating expressed as "thumbs up" or "thumbs down". */
public final class ThumbRating extends RatingBase {
  /** Creates a new rating that is unset. */
  public ThumbRating() {
    rated = false;
    // Forcing thumbsUp to false means every unset instance holds the same field values.
    thumbsUp = false;
  }

  /**
   * Creates a new rating.
   *
   * @param thumbsUp Whether the rating is "thumbs up".
   */
  public ThumbRating(boolean thumbsUp) {
    this.rated = true;
    this.thumbsUp = thumbsUp;
  }

  @Override
  public boolean isRated() {
    return rated;
  }

  /** Returns whether the rating is "thumbs up". */
  public boolean isThumbsUp() {
    return thumbsUp;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (!(o instanceof ThumbRating)) {
      return false;
    }
    ThumbRating other = (ThumbRating) o;
    // Because unset ratings always carry thumbsUp false, any two unset ratings compare equal and
    // hash alike.
    return thumbsUp == other.thumbsUp && rated == other.rated;
  }

  @Override
  public int hashCode() {
    return ObjectsUtil.hash(rated, thumbsUp);
  }

  // Bundleable implementation

  private static final int TYPE_THUMB_RATING = 3;

  private static final int FIELD_RATED = 1;
  private static final int FIELD_THUMB_UP = 2;

  /** Object that can restore {@code ThumbRating} from a {@link Bundle}. */
  public static final Bundleable.Creator<ThumbRating> CREATOR = ThumbRating::fromBundle;

  private final boolean rated;
  private final boolean thumbsUp;

  private static String fieldKey(int field) {
    // Character.MAX_RADIX is 36, so field 1 becomes the key "1" and field 0 becomes "0".
    return Integer.toString(field, Character.MAX_RADIX);
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // Key 0 holds the rating type.
    bundle.putInt(fieldKey(0), TYPE_THUMB_RATING);
    bundle.putBoolean(fieldKey(FIELD_RATED), rated);
    bundle.putBoolean(fieldKey(FIELD_THUMB_UP), thumbsUp);
    return bundle;
  }

  private static ThumbRating fromBundle(Bundle bundle) {
    int ratingType = bundle.getInt(fieldKey(0), -1);
    // A missing type key reads as -1, so it fails this check just as a different rating type does.
    Assertions.checkArgument(ratingType == TYPE_THUMB_RATING);
    boolean rated = bundle.getBoolean(fieldKey(FIELD_RATED), false);
    // A missing rated key reads as false, and the stored thumbs-up flag is then ignored.
    return rated
        ? new ThumbRating(bundle.getBoolean(fieldKey(FIELD_THUMB_UP), false))
        : new ThumbRating();
  }
}
