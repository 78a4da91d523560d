package unnamed;

/**
 * Something whose ints can be iterated.
 */
public interface IntIterable {
    PrimitiveIterators2.IntIterator2 iterator();
}
