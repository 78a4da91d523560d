/*
 * Keeps a stack of int words inside a caller-supplied IntBuffer and implements the BitArray
 * operations through absolute get and put. size counts the words in use and starts at 1, so word 0
 * is always present as the bottom. push writes at size and grows it, while pop shrinks it and
 * zeroes the freed slot. Bulk operations such as pushFrom, insertGap and removeRange are built
 * from these single-word calls, and the buffer's capacity never changes.
 */
package unnamed;

import java.nio.IntBuffer;

public final class IntBufferStack implements BitArray, Cloneable {

  /**
   * This is the number of words in use, so the top is at index size - 1. Clear and the
   * one-argument constructor both leave it at 1.
   */
  private int size = 1;
  private IntBuffer buffer;

  public IntBufferStack(IntBuffer buffer) {
    this.buffer = buffer;
  }

  public IntBufferStack(IntBuffer buffer, int size) {
    this.buffer = buffer;
    this.size = size;
  }

  /**
   * The copy wraps the same IntBuffer, so writes through either stack are seen by the other, while
   * their sizes change independently.
   */
  @Override public IntBufferStack clone() throws CloneNotSupportedException {
    return new IntBufferStack(buffer, size);
  }

  @Override public int getSize() {
    return size;
  }

  @Override public int getWord(int index) {
    return buffer.get(index);
  }

  @Override public int peek() {
    return getWord(size - 1);
  }

  @Override public void setWord(int index, int intValue) {
    buffer.put(index, intValue);
  }

  @Override public void andWord(int index, int otherValue) {
    setWord(index, getWord(index) & otherValue);
  }

  @Override public void orWord(int index, int otherValue) {
    setWord(index, getWord(index) | otherValue);
  }

  @Override public void notWord(int index) {
    setWord(index, ~getWord(index));
  }

  /**
   * This writes at the current size before incrementing it. A put past the buffer's limit throws
   * IndexOutOfBoundsException.
   */
  @Override public void push(int intValue) {
    setWord(size++, intValue);
  }

  @Override public void pop() {
    // Zeroing the freed slot means a later push or insertGap never exposes stale data above the
    // top.
    setWord(--size, 0);
  }

  @Override public void orTop(int otherValue) {
    orWord(size - 1, otherValue);
  }

  @Override public void andTop(int otherValue) {
    andWord(size - 1, otherValue);
  }

  @Override public void setTop(int otherValue) {
    setWord(size - 1, otherValue);
  }

  @Override public void clear() {
    // This matches the initial state of one word with value 0.
    size = 1;
    setWord(0, 0);
  }

  @Override public void pushFrom(BitArray source, int sourceIndex, int numberOfInts) {
    for (int i = 0; i < numberOfInts; i++) {
      push(source.getWord(sourceIndex + i));
    }
  }

  @Override public void pushComplementFrom(BitArray source, int sourceIndex, int numberOfInts) {
    for (int i = 0; i < numberOfInts; i++) {
      push(~source.getWord(sourceIndex + i));
    }
  }

  /**
   * This only checks the request and grows nothing, throwing when numberOfInts exceeds the
   * buffer's fixed capacity.
   */
  @Override public void ensureCapacity(int numberOfInts) {
    // The wrapped buffer cannot grow
    if (numberOfInts > buffer.capacity()) {
      throw new RuntimeException("Cannot increase buffer capacity. Current capacity: " + buffer.capacity() + ". New capacity: " + numberOfInts);
    }
  }

  @Override public void insertGap(int index, int numberOfInts) {
    // The loop copies from the top down so overlapping ranges are not overwritten. With size 4,
    // index 1 and 2 ints, words 3, 2 and 1 move to 5, 4 and 3, and size becomes 6. Slots 1 and 2
    // keep their old values.
    for (int i = size - index - 1; i >= 0; i--) {
      setWord(index + numberOfInts + i, getWord(index + i));
    }
    size += numberOfInts;
  }

  @Override public void removeRange(int index, int numberOfInts) {
    int removed = 0;
    // This shifts the words above the range down. With size 5, index 1 and 2 ints, words 3 and 4
    // move to 1 and 2. The pops then cut size to 3 and zero words 4 and 3.
    for (int i = 0; i < size - index - numberOfInts; i++) {
      setWord(index + i, getWord(index + numberOfInts + i));
    }
    for (; removed < numberOfInts; removed++) {
      pop();
    }
  }

  @Override public void swapWith(BitArray other) {

    // Two IntBufferStacks trade buffer and size directly. Any other BitArray is asked to swap with
    // this instead, which relies on that implementation to handle the reverse call.
    if (other instanceof IntBufferStack) {
      IntBufferStack that = (IntBufferStack) other;

      IntBuffer tmpBuffer = buffer;
      int tmpSize = size;


      this.size = that.size;
      this.buffer = that.buffer;

      that.size = tmpSize;
      that.buffer = tmpBuffer;

    } else {
      other.swapWith(this);
    }

  }

  @Override public void release() {
  }
}
