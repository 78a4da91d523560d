package unnamed;

/**
 * Something that wraps one element.
 */
public interface Wrapper {
}
