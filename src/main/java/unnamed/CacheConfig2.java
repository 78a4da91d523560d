package unnamed;

/**
 * How a {@link CacheEntry} is kept; it declares no members of its own.
 */
public final class CacheConfig2 {
}
