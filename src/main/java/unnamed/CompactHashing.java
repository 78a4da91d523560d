package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.Arrays;

/**
 * Static helper methods supporting hash table algorithms. Many methods require providing the size
 * or "mask" of the table.
 *
 * <ul>
 *   <li>The size is the number of distinct buckets. It is used to compute a bucket index from a
 *       hash. Its value is always a power of 2.
 *   <li>The mask is one less than the size. Bitwise ANDing a hash with this mask is equivalent to
 *       moduloing by the table size.
 * </ul>
 */
@GwtIncompatible
public final class CompactHashing {
  private CompactHashing() {}

  public static final byte UNSET = (byte) 0;

  public static final int MAX_SIZE = (1 << 30) - 1; // 1073741823

  private static final int SHORT_SIZE = 1 << Short.SIZE; // 65536
  private static final int SHORT_MASK = SHORT_SIZE - 1; // 65535

  private static final int BYTE_SIZE = 1 << Byte.SIZE; // 256
  private static final int BYTE_MASK = BYTE_SIZE - 1; // 255

  private static final int MIN_TABLE_SIZE = 4;

  public static final int HASH_FLAG_BITS = 3;

  private static final int INT_BITS = Integer.numberOfTrailingZeros(Integer.SIZE); // 5

  public static final int HASH_MASK_LOW = (1 << INT_BITS) - 1; // 31

  public static final int SMALL_MASK_LIMIT = 1 << INT_BITS; // 32

  /**
   * Creates an even-power-of-two table of bytes, shorts, or ints depending on the max desired
   * value.
   *
   * @param size the initial desired integral capacity of the expected table
   * @return a new byte, short, or int array with length {@code size}
   * @throws IllegalArgumentException if {@code size} is not a power of 2 between 2^1 and 2^30
   */
  public static Object createTable(int size) {
    if (size < 2 || size > (1 << 30) || Integer.highestOneBit(size) != size) {
      throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
    }
    if (size <= BYTE_SIZE) {
      return new byte[size];
    } else if (size <= SHORT_SIZE) {
      return new short[size];
    } else {
      return new int[size];
    }
  }

  /**
   * Unlinks the entry for {@code key} (and {@code value}, when values are given) from its hash
   * chain.
   *
   * @return the index of the removed entry, or -1 if there is none
   */
  public static int remove(Object key, Object value, int mask, Object table, int[] entries,
      Object[] keys, Object[] values) {
    int hash = HashUtil.smearedHash(key);
    int tableIndex = hash & mask;
    int next = tableGet(table, tableIndex);
    if (next == 0) {
      return -1;
    }
    int hashPrefix = getHashPrefix(hash, mask);
    int lastEntryIndex = -1;
    while (true) {
      // stored pointers are one above the entry index
      int entryIndex = next - 1;
      int entry = entries[entryIndex];
      if (getHashPrefix(entry, mask) == hashPrefix
          && ObjectsUtil.equal(key, keys[entryIndex])
          && (values == null || ObjectsUtil.equal(value, values[entryIndex]))) {
        int newNext = getNext(entry, mask);
        if (lastEntryIndex == -1) {
          tableSet(table, tableIndex, newNext);
        } else {
          entries[lastEntryIndex] = maskCombine(entries[lastEntryIndex], newNext, mask);
        }
        return entryIndex;
      }
      int newNext = getNext(entry, mask);
      if (newNext == 0) {
        return -1;
      }
      lastEntryIndex = entryIndex;
      next = newNext;
    }
  }

  /**
   * Returns a table size for {@code mapSize} entries, never below 4.
   */
  public static int newCapacity(int mapSize) {
    return Math.max(4, HashUtil.closedTableSize(mapSize + 1, 1.0D));
  }


  /**
   * Clear a table that has already been initialized.
   */
  public static void clear(Object table) {
    if (table instanceof byte[]) {
      Arrays.fill((byte[]) table, UNSET);
    } else if (table instanceof short[]) {
      Arrays.fill((short[]) table, UNSET);
    } else {
      Arrays.fill((int[]) table, UNSET);
    }
  }

  public static int tableGet(Object table, int i) {
    if (table instanceof byte[]) {
      return ((byte[]) table)[i] & BYTE_MASK;
    } else if (table instanceof short[]) {
      return ((short[]) table)[i] & SHORT_MASK;
    } else {
      return ((int[]) table)[i];
    }
  }

  public static void tableSet(Object table, int i, int value) {
    if (table instanceof byte[]) {
      ((byte[]) table)[i] = (byte) value;
    } else if (table instanceof short[]) {
      ((short[]) table)[i] = (short) value;
    } else {
      ((int[]) table)[i] = value;
    }
  }

  /**
   * Returns the grown size for a table with the given mask: four times as large while the mask is
   * below 32, twice as large after that.
   */
  public static int tableSize(int expectedSize) {
    return (expectedSize < SMALL_MASK_LIMIT ? 4 : 2) * (expectedSize + 1);
  }

  /**
   * Returns the hash prefix.
   */
  public static int getHashPrefix(int hash, int mask) {
    return hash & ~mask;
  }

  /**
   * Returns the pointer/index in the mapping.
   */
  public static int getNext(int entry, int mask) {
    return entry & mask;
  }

  /**
   * Returns the hash prefix in the upper bits set, and the pointer/index in the lower bits.
   */
  public static int maskCombine(int prefix, int pointer, int mask) {
    return (prefix & ~mask) | (pointer & mask);
  }
}
