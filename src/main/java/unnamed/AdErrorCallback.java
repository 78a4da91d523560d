package unnamed;

/**
 * The ad event listener under the name some callers give it; the events are those of
 * {@link AdListener5}.
 */
public interface AdErrorCallback extends AdListener5 {
}
