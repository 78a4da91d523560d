package unnamed;

/**
 * A part of what a {@link ContentSource} is; it declares no members of its own.
 */
public interface ContentSourceExtras {
}
