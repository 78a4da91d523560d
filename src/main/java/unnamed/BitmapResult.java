package unnamed;

/**
 * Receives the words of a 32-bit compressed bitmap as a producer emits them.
 */
public interface BitmapResult {
    void addWord(int word);

    void addLiteralWord(int word);

    void addStreamOfLiteralWords(BitArray bitArray, int startIdx, int nbWords);

    void addStreamOfEmptyWords(boolean ones, int nbWords);

    void addStreamOfNegatedLiteralWords(BitArray bitArray, int startIdx, int nbWords);

    void clear();

    void setSizeInBitsWithinLastWord(int bits);
}
