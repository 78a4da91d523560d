/*
 * Yields the indices of set bits in descending order, starting at length - 1, by reading chunks
 * from the source walker. Each chunk has a running length, a running bit and a count of literal
 * words stored in the shared bit array. hasNext answers from a flag that findNextAvailable
 * computes in the constructor and again after every next(), so the position moves only through
 * next(). Within a chunk, literal words are taken first, each bit-reversed so that clearing its
 * lowest set bit walks downward. After them, if the running bit is set, positions between bitIndex
 * and nextIndex are handed out one by one.
 */
package unnamed;

public final class ReverseBitSetIterator implements IntSequence {
    private final TreeWalker source;
    private final int length;
    private final BitArray bits;

    // Bit index at which the next chunk starts.
    private int nextIndex;
    private boolean nextAvailable;
    /**
     * The highest bit index not yet covered by a loaded literal word, which is also the next index
     * handed out from the run, counting down.
     */
    private int bitIndex;

    // Offset into `bits` of the current chunk.
    private int wordOffset;

    // The number of literal words remaining in the current chunk.
    private int remainingWords;

    // The running bit of the current chunk.
    private boolean hasMoreWords;

    // The current word being processed.
    private int currentWord;

    // The bit index of the current word's high bit.
    private int highBitIndex;

    /**
     * Creates a new `ReverseBitSetIterator` with a given length.
     */
    public ReverseBitSetIterator(TreeWalker walker, int length) {
        source = walker;
        this.length = length;
        this.bits = walker.getTree();
        nextIndex = length - 1;
        nextAvailable = findNextAvailable();
    }

    /**
     * Attempts to advance to the next literal word, if not currently in one.
     */
    private boolean advanceWord() {
        // Load literal words until a non-zero one is found or the chunk has none left.
        while (currentWord == 0 && remainingWords > 0) {
            // Literal words are read from the highest offset down to wordOffset + 1, and the
            // reverse moves the word's top bit into position 0.
            currentWord = Integer.reverse(bits.getWord(wordOffset + remainingWords--));
            highBitIndex = bitIndex;
            bitIndex -= 32;
        }

        return currentWord != 0;
    }

    /**
     * Returns whether bits are left in the current chunk's run of set bits.
     */
    private boolean isExhausted() {
        // True while the chunk's running bit is set and run positions above nextIndex remain,
        // which is what lets findNextAvailable stop scanning.
        return hasMoreWords && nextIndex < bitIndex;
    }

    /**
     * Scans the stream for the next available bit in the set. Returns true if it was able to find another bit, or false
     * if the end of the stream has been reached.
     */
    private boolean findNextAvailable() {
        while (!advanceWord() && !isExhausted()) {
            if (!source.hasPending()) {
                return false;
            }

            // Load the next chunk.
            loadChunk(source.advance());
        }

        return true;
    }

    /**
     * Loads the next chunk from the stream.
     */
    private void loadChunk(RunningLengthWord chunk) {
        remainingWords = chunk.getNumberOfLiteralWords();
        wordOffset = source.getIndex();
        bitIndex = nextIndex;

        // Advance the nextIndex.
        nextIndex -= (chunk.getRunningLength() + remainingWords) * 32;

        if (bitIndex == length - 1) {
            // This word contains the last bit in the set. However, the final word might not have as many bits as we'd
            // expect. We need to adjust the index and nextIndex to take this into account.
            int extraBits = length % 32;
            if (extraBits > 0) {
                int wordShift = 32 - extraBits;
                nextIndex += wordShift;
                if (remainingWords > 0) {
                    currentWord = Integer.reverse(bits.getWord(wordOffset + remainingWords--));
                    currentWord = currentWord >>> wordShift;
                    highBitIndex = bitIndex;
                    bitIndex -= extraBits;
                }
            }
        }

        hasMoreWords = chunk.getRunningBit();
    }

    /**
     * Returns true if there is at least one more unvisited bit remaining in the set.
     */
    @Override
    public boolean hasNext() {
        return nextAvailable;
    }

    /**
     * Returns the next unvisited bit.
     */
    @Override
    public int next() {
        int bitIndex;

        if (advanceWord()) {
            int word = currentWord;
            // word & -word isolates the lowest set bit: for 0b1010 it is 0b10, bitCount(1) is 1
            // and the index is highBitIndex - 1. The XOR then clears that bit, so the next call
            // yields highBitIndex - 3.
            int maskedBit = word & -word;
            bitIndex = highBitIndex - Integer.bitCount(maskedBit - 1);
            currentWord = currentWord ^ maskedBit;
        } else {
            // This bit is a result of a run-length word. Use the next bit from the run.
            bitIndex = this.bitIndex--;
        }

        // Looking ahead here keeps hasNext a plain field read.
        nextAvailable = findNextAvailable();
        return bitIndex;
    }
}
