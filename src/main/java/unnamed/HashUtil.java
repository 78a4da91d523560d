package unnamed;

/**
 * Hash helpers for open-addressed tables.
 */
final class HashUtil {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;
    private static final int MAX_TABLE_SIZE = 1 << 30;

    private HashUtil() {
    }

    /** Spreads the bits of a hash code, so that tables masked by a power of two use all of it. */
    static int smear(int hashCode) {
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }

    static int smearedHash(Object o) {
        return smear((o == null) ? 0 : o.hashCode());
    }

    /** The power-of-two table size that holds expectedEntries at no more than loadFactor. */
    static int closedTableSize(int expectedEntries, double loadFactor) {
        expectedEntries = Math.max(expectedEntries, 2);
        int tableSize = Integer.highestOneBit(expectedEntries);
        if (expectedEntries > (int) (loadFactor * tableSize)) {
            tableSize <<= 1;
            return (tableSize > 0) ? tableSize : MAX_TABLE_SIZE;
        }
        return tableSize;
    }
}
