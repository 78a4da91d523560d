package unnamed;

/**
 * Turns a string into an escaped form of it.
 */
public abstract class Escaper {
    public abstract String escape(String string);
}
