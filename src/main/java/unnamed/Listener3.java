package unnamed;

/**
 * A listener of the events of one kind that a hub or cache hands out.
 */
public interface Listener3<T> {
    void onEvent(T event);
}
