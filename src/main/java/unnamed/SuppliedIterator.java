/*
 * An endless iterator: hasNext always reports true, and each element is fetched from the supplier
 * only when it is requested.
 */
package unnamed;

public class SuppliedIterator<T> extends CursorIterator<T> {
    private final SafeSupplier<T> provider;

    public SuppliedIterator(SafeSupplier<T> provider) {
        this.provider = provider;
    }

    @Override
    public boolean hasNext() {
        return true;
    }
    
    @Override
    public T computeNext() {
        return provider.get();
    }
}
