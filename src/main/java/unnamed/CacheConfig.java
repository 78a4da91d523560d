package unnamed;

/**
 * The settings of a cache; FileStore hands one out as its metadata.
 */
public class CacheConfig {
}
