package unnamed;

/**
 * The answer of a fetch, handed to each FetchListener.
 */
public final class FetchResult2 {
}
