/*
 * Turns an indexed iterator into a long iterator by passing each element and its index through a
 * transform.
 */
package unnamed;

public class MappedLongIterator extends PrimitiveIterators2.LongIterator {

  private final IterationSupport.IndexedIterator map;
  private final IndexedToLongFunction transform;

  public MappedLongIterator(IterationSupport.IndexedIterator map, IndexedToLongFunction transform) {
    this.map = map;
    this.transform = transform;
  }

  @Override
  public boolean hasNext() {
    return map.hasNext();
  }

  @Override
  public long nextLong() {
    // getIndex is evaluated before next, since Java evaluates arguments left to right.
    return transform.applyAsLong(map.getIndex(), map.next());
  }


}
