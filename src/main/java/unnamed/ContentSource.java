package unnamed;

/**
 * Combines ContentSourceBase and ContentSourceExtras into one interface and adds no members of its
 * own.
 */
public interface ContentSource extends ContentSourceBase, ContentSourceExtras {
}
