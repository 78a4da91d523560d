package unnamed;

/**
 * How a fetch request filters the objects it asks for.
 */
public enum FilterMode {
    NONE
}
