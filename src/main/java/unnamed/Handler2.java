package unnamed;

/**
 * One of Dispatcher's handlers: answers a value for the key it is given.
 */
public interface Handler2 {
    Object load(Object key);
}
