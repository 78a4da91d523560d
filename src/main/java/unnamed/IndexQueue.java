/*
 * A first-in first-out queue of codec buffer indices, kept as plain ints in a ring that doubles
 * when full. AsyncCodecCallback keeps one for input and one for output buffers.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IndexQueue {

  private int[] data = new int[16];
  private int head;
  private int size;

  public void add(int value) {
    if (size == data.length) {
      int[] grown = new int[data.length * 2];
      for (int i = 0; i < size; i++) {
        grown[i] = data[(head + i) % data.length];
      }
      data = grown;
      head = 0;
    }
    data[(head + size) % data.length] = value;
    size++;
  }

  /** Removes and returns the oldest index. */
  public int remove() {
    if (size == 0) {
      throw new NoSuchElementException();
    }
    int value = data[head];
    head = (head + 1) % data.length;
    size--;
    return value;
  }

  public boolean isEmpty() {
    return size == 0;
  }

  public void clear() {
    head = 0;
    size = 0;
  }
}
