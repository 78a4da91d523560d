/*
 * Appends longs to an array that doubles when full and reads them back by index without boxing;
 * size counts the filled slots, while the array may hold spare ones.
 */
package unnamed;

import java.util.Arrays;

/**
 * A growable list of primitive long values backed by an array.
 */
public final class LongArrayList  {

  private static final int DEFAULT_CAPACITY = 32;

  private long[] elements;
  private int size;

  public LongArrayList() {
    this(DEFAULT_CAPACITY);
  }

  /**
   * A negative capacity makes the allocation throw; zero is allowed because add then grows to one
   * slot.
   */
  public LongArrayList(int capacity) {
    elements = new long[capacity];
  }

  public void add(long element) {
    if (size == elements.length) {
      // Grow by doubling; at least one slot so an empty backing array can grow too.
      elements = Arrays.copyOf(elements, Math.max(1, size * 2));
    }
    elements[size++] = element;
  }

  public int getSize() {
    return size;
  }

  public long get(int index) {
    // Checked against size, not the array length, so spare slots count as out of range.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
    }
    return elements[index];
  }

  public long[] toArray() {
    return Arrays.copyOf(elements, size);
  }
}
