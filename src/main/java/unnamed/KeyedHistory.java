package unnamed;

import android.util.SparseArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Consumer;

// Values stored under ascending int keys, with a cached index for lookups.
public final class KeyedHistory<V> {

  private final SparseArray<V> entries;
  private final Consumer<V> removeCallback;

  private int currentIndex;

  public KeyedHistory() {
    this(
        value -> {
          // Do nothing.
        });
  }

  public KeyedHistory(Consumer<V> removeCallback) {
    entries = new SparseArray<>();
    this.removeCallback = removeCallback;
    currentIndex = -1;
  }

  /**
   * Puts a value at a particular key. If {@code startKey} equals the latest key, the old value is
   * passed to the remove callback.
   *
   * @param startKey The key, not smaller than the latest key.
   * @param value The value to add.
   */
  public void put(int startKey, V value) {
    if (currentIndex == -1) {
      Assertions.checkState(entries.size() == 0);
      currentIndex = 0;
    }

    if (entries.size() > 0) {
      int lastPosition = entries.keyAt(entries.size() - 1);
      Assertions.checkArgument(startKey >= lastPosition);
      if (lastPosition == startKey) {
        removeCallback.accept(entries.valueAt(entries.size() - 1));
      }
    }
    entries.append(startKey, value);
  }

  /** Returns the entry at the latest key. */
  public V getLatest() {
    return entries.valueAt(entries.size() - 1);
  }

  /** Removes all entries whose key is larger than the given key. */
  public void removeAbove(int discardFromKey) {
    for (int i = entries.size() - 1; i >= 0; i--) {
      if (discardFromKey < entries.keyAt(i)) {
        removeCallback.accept(entries.valueAt(i));
        entries.removeAt(i);
      } else {
        break;
      }
    }
    currentIndex =
        entries.size() > 0 ? Math.min(currentIndex, entries.size() - 1) : -1;
  }

  /** Returns whether there are any values. */
  public boolean isEmpty() {
    return entries.size() == 0;
  }

  /** Clears all values. */
  public void clearAll() {
    for (int i = 0; i < entries.size(); i++) {
      removeCallback.accept(entries.valueAt(i));
    }
    currentIndex = -1;
    entries.clear();
  }

  /**
   * Returns the value of the last entry whose key is not larger than the given key.
   */
  public V get(int key) {
    if (currentIndex == -1) {
      currentIndex = 0;
    }

    // Move the cached index until keyAt(index) <= key < keyAt(index + 1).
    int index = currentIndex;

    while (index > 0 && key < entries.keyAt(index)) {
      index--;
    }
    while (index < entries.size() - 1 && key >= entries.keyAt(index + 1)) {
      index++;
    }
    currentIndex = index;
    return entries.valueAt(index);
  }

  /** Removes leading entries superseded by a later entry whose key is not larger than the given key. */
  public void removeBelow(int discardToKey) {
    int index = 0;
    while (index < entries.size() - 1 && discardToKey >= entries.keyAt(index + 1)) {
      removeCallback.accept(entries.valueAt(index));
      entries.removeAt(index);
      if (currentIndex > 0) {
        currentIndex--;
      }
    }
  }
}
