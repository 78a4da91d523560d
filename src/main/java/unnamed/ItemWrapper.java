package unnamed;

/**
 * Wraps one element.
 */
public class ItemWrapper<T> implements Wrapper {
    public final T item;

    public ItemWrapper(T item) {
        this.item = item;
    }
}
