package unnamed;

/**
 * The source of the items that an {@link ItemSourceBinder} hands to its callbacks.
 */
public interface DataSource3 {
}
