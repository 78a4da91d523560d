package unnamed;

/**
 * One fetched ref of a FetchResult; a skipped one is not kept.
 */
public class FetchItem {
    public boolean skipped;
}
