package unnamed;

/**
 * A growable sequence of 64-bit words: the storage of a 64-bit compressed bitmap (WordSequence
 * holds one in a long array).
 */
public interface Sequence {
    Sequence copy();

    /** Grows the storage to hold totalWords words. */
    void reserve(int totalWords);

    void swapContents(Sequence other);

    /** The number of words held. */
    int size();

    long getWord(int pos);

    void setWord(int pos, long newValue);

    /** Opens numInserts words at insertAt, moving the words after it up. */
    void insertWords(int insertAt, int numInserts);

    /** Removes numToRemove words at startAt, moving the words after it down. */
    void removeWords(int startAt, int numToRemove);

    /** Appends howMany words of src, starting at startAt. */
    void append(Sequence src, int startAt, int howMany);

    /** Appends the complement of howMany words of src, starting at startAt. */
    void appendInverted(Sequence src, int startAt, int howMany);

    void appendWord(long newValue);

    /** The last word. */
    long lastWord();

    /** Drops the last word. */
    void removeLastWord();

    void andWord(int pos, long andWord);

    void orWord(int pos, long orWord);

    void setLastWord(long newValue);

    void andLastWord(long andWord);

    void orLastWord(long orWord);

    void invertWord(int pos);

    void clear();

    /** Frees the storage past the words held. */
    void trimToSize();
}
