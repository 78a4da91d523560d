package unnamed;

/**
 * The ad event listener under the name some callers give it; the events are those of
 * {@link AdListener5}.
 */
public interface AdErrorCallback extends AdListener5 {

    /** An extra reward of a reward video was granted. */
    default void onRewardGranted(AdInfo2 info) {
    }
}
