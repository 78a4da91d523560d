package unnamed;

/**
 * A growable array of 32-bit words used as a stack: the storage of a 32-bit compressed bitmap.
 */
public interface BitArray extends Cloneable {
    BitArray clone() throws CloneNotSupportedException;

    /** The number of words held. */
    int getSize();

    int getWord(int index);

    /** The last word. */
    int peek();

    void setWord(int index, int value);

    void andWord(int index, int value);

    void orWord(int index, int value);

    void notWord(int index);

    void push(int value);

    /** Drops the last word. */
    void pop();

    void orTop(int value);

    void andTop(int value);

    void setTop(int value);

    void clear();

    /** Appends numberOfInts words of source, starting at sourceIndex. */
    void pushFrom(BitArray source, int sourceIndex, int numberOfInts);

    /** Appends the complement of numberOfInts words of source, starting at sourceIndex. */
    void pushComplementFrom(BitArray source, int sourceIndex, int numberOfInts);

    void ensureCapacity(int numberOfInts);

    /** Opens numberOfInts words at index, moving the words after it up. */
    void insertGap(int index, int numberOfInts);

    /** Removes numberOfInts words at index, moving the words after it down. */
    void removeRange(int index, int numberOfInts);

    void swapWith(BitArray other);

    /** Frees the storage. */
    void release();
}
