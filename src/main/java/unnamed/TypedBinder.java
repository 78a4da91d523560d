package unnamed;

/**
 * Binds itself to items of one type: {@link #getItemClass()} names the type, {@link #bind} hands
 * this binder to an item of it.
 *
 * @param <T> the type of the items.
 */
public abstract class TypedBinder<T> {

    public abstract Class<T> getItemClass();

    public abstract void bind(T item);
}
