/*
 * Returns every step-th value of the delegate: each nextInt returns one value, then throws away up
 * to step−1 more while values remain. With step 3 over 1..7 it yields 1, 4, 7. A step of 1 or less
 * skips nothing.
 */
package unnamed;

public class SkippingIntIterator extends PrimitiveIterators2.IntIterator2 {
  private final PrimitiveIterators2.IntIterator2 delegate;
  private final int step;

  public SkippingIntIterator(PrimitiveIterators2.IntIterator2 delegate, int n) {
    this.delegate = delegate;
    this.step = n;
  }

  @Override
  public boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public int nextInt() {
    int result = delegate.nextInt();
    for (int i = 1; i < step && delegate.hasNext(); i++) {
      delegate.nextInt();
    }
    return result;
  }
}
