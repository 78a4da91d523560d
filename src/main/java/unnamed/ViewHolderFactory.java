package unnamed;

/**
 * The caller's own template for an ad position, carried in the position's view settings.
 */
public interface ViewHolderFactory {
}
