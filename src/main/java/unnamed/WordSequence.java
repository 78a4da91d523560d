/*
 * Stores a growable sequence of 64-bit words in a long array, with wordCount marking how many
 * leading entries are in use. Insert, remove and append shift or copy words with System.arraycopy
 * after ensureCapacity has grown the array through newCapacity, which doubles small sizes and
 * grows large ones by half. The sequence starts with, and clears to, one zero word rather than
 * being empty, so a caller that needs a truly empty sequence calls removeLastWord after clear, as
 * swapContents does. Index arguments are never checked against wordCount.
 */
package unnamed;

import java.util.Arrays;

public final class WordSequence implements Sequence, Cloneable {
    private static final int DEFAULT_CAPACITY = 4;
    /**
     * Starts at 1 even though no word has been appended, because a fresh sequence holds a single
     * zero word, matching what clear leaves.
     */
    private int wordCount = 1;
    private long[] words = null;

    public WordSequence() {
        this(DEFAULT_CAPACITY);
    }

    public WordSequence(int capacity) {
        // A capacity below 1 is raised to 1 so that words[0] exists for the initial word and for
        // clear.
        words = new long[capacity < 1 ? 1 : capacity];
    }

    /**
     * Returns the result of {@link #copy()}.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Makes a copy of this <code>WordSequence</code> object.  The clone
     * is completely independent of the original.
     *
     * @return a deep copy of this sequence.
     */
    @Override
    public WordSequence copy() {
        WordSequence myCopy = null;

        try {
            myCopy = (WordSequence)super.clone();
            // super.clone copies only the array reference, so the array is cloned too, keeping the
            // copy's words apart from this sequence's words.
            myCopy.words = (long[])this.words.clone();
            myCopy.wordCount = this.wordCount;
        } catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return myCopy;

    }

    private void ensureCapacity(int addMore) {
        int newSize = newCapacity(addMore);

        // newCapacity returns an unchanged size only when that size already fits, so this test
        // separates fitting from growing; e.g. 4 words in use, array length 4 and 1 more word
        // gives 5 * 2 = 10 slots.
        if(newSize < words.length) return;

        long[] tmp = new long[newSize];

        System.arraycopy(words, 0, tmp, 0, words.length);
        words = tmp;
    }

    /**
     * Grows the word array so that it can hold the given total number of words.
     *
     * @param   totalWords  required number of words.
     */
    @Override
    public void reserve(int totalWords) {
        // Turns a total into an increment over the current count; e.g. reserve(10) with 3 words in
        // use asks for 7 more, and a total at or below the count asks for nothing.
        ensureCapacity(totalWords - wordCount);
    }

    /**
     * Swaps the content of this sequence with that of another sequence.
     * When the other sequence is a WordSequence, this operation only swaps
     * rather than copies the content.
     *
     * @param   other   another sequence.
     */
    @Override
    public void swapContents(Sequence other) {
        long[] tmp_store;
        int tmp_size;

        if(other instanceof WordSequence) {
            WordSequence v = (WordSequence)other;
            tmp_store = words;
            words = v.words;
            v.words = tmp_store;
            tmp_size = wordCount;
            wordCount = v.wordCount;
            v.wordCount = tmp_size;
        } else {
            // The other sequence's words are copied out first, because other is then cleared and
            // refilled with this sequence's words before this sequence adopts the copy.
            tmp_store = new long[other.size()];

            for(int i=0; i < other.size(); i++)
                tmp_store[i] = other.getWord(i);

            tmp_size = other.size();
            other.clear();
            other.removeLastWord();  // kill the addition of at least one extra word that clear() does.
            other.append(this, 0, size());
            words = tmp_store;
            wordCount = tmp_size;
        }
    }
    /**
     * Tells the caller how many words are contained in this sequence.
     *
     * @return  the count of words in the array.
     */
    @Override
    public int size() { return wordCount; }


    /**
     * Returns the value stored at the indicated index.
     * No argument checking is performed.
     *
     * @param  pos   index in the sequence.
     * @return       value at that index.
     */
    @Override
    public long getWord(int pos) { return words[pos]; }


    /**
     * Sets the value stored at the provided index to the
     * indicated value.
     *
     * @param  pos      index in the sequence.
     * @param  newValue new value for that place.
     */
    @Override
    public void setWord(int pos, long newValue) { words[pos] = newValue; }


    /**
     * This method inserts spots for <code>numInserts</code> new entries
     * at the <code>insertAt</code> index into the sequence.  It moves all
     * existing values down toward the end of the sequence to make room for
     * the inserted entries.  The new entries can then be filled in using the
     * {@link #setWord(int,long)} method.  Also, it adjusts {@link #size()}
     * to reflect the larger size of the sequence.
     *
     * @param   insertAt    position to insert new entries at.
     * @param   numInserts  number of new entries to be inserted.
     */
    @Override
    public void insertWords(int insertAt, int numInserts) {
        ensureCapacity(numInserts);

        // Shifts the tail up by numInserts, and the opened slots keep stale values until setWord
        // fills them; e.g. a,b,c with insertAt 1 and numInserts 2 become a,b,c,b,c with size 5.
        System.arraycopy(words, insertAt, words, insertAt + numInserts,
                wordCount - insertAt);

        wordCount += numInserts;

    }


    /**
     * This method removes <code>numToRemove</code> entries from the sequence,
     * starting with  the <code>startAt</code> index and moving towards the
     * end of the sequence.  All remaining entries after startAt + numToRemove
     * are moved up to fill in the holes created by the
     * deletion.  The size of the sequence is adjusted to reflect its new
     * smaller size.
     *
     * @param   startAt      Index to start at.
     * @param   numToRemove  Number of elements to remove.
     */
    @Override
    public void removeWords(int startAt, int numToRemove) {
        // removeLastWord then lowers the count once per removed word; e.g. removing 2 from index 1
        // of a,b,c,d copies d to index 1 giving a,d,c,d, and two removeLastWord calls leave a,d
        // with size 2.
        System.arraycopy(words, startAt + numToRemove, words, startAt,
                wordCount - startAt - numToRemove);

        // Zero the vacated words at the end so we don't have old word references floating around.
        for(int i=0; i < numToRemove; i++)
            removeLastWord();

    }


    /**
     * This method is used to append words of another sequence onto the end of this one.
     * The source words at positions startAt to startAt + howMany - 1 are copied.
     *
     * @param  src     Sequence to be copied from.
     * @param  startAt Index to start copying.
     * @param  howMany Number of longs to copy.
     */
    @Override
    public void append(Sequence src, int startAt, int howMany) {

        ensureCapacity(howMany);


        if(src instanceof WordSequence) {
            WordSequence seqSrc = (WordSequence)src;

            // Words land in the slots from wordCount onward. A WordSequence source uses one bulk
            // array copy, and any other source is read one word at a time through getWord.
            System.arraycopy(seqSrc.words, startAt, words, wordCount, howMany);

        } else
            for(int i=0; i < howMany; i++)
                words[i + wordCount] = src.getWord(i + startAt);

        wordCount += howMany;

    }

    /**
     * Appends the bitwise complement of each source word after growing as needed; e.g. a source
     * word of 0 is stored as -1, with all bits set.
     */
    @Override
    public void appendInverted(Sequence src, int startAt, int howMany) {

        // Ensure enough room in dest
        ensureCapacity(howMany);

        // Copy into dest
        for(int i=0; i < howMany; i++)
            words[i + wordCount] = ~src.getWord(i + startAt);

        wordCount += howMany;
    }

    /**
     * Appends a longWord to the end of the word array, expanding the
     * capacity of the array if necessary.
     *
     * @param  newValue word value to be added to the end
     *                  of the array.
     */
    @Override
    public void appendWord(long newValue) {
        int newWordCount = wordCount + 1;

        // Guarantees that index wordCount is inside the array before the write.
        ensureCapacity(1);

        words[wordCount] = newValue;
        wordCount = newWordCount;
    }


    /**
     * Reads index wordCount - 1, so it relies on at least one word being present, which
     * construction and clear provide.
     */
    @Override
    public long lastWord() { return getWord(wordCount - 1); }


    /**
     * Pre-decrements the count and zeroes the word it gives up; on a one-word sequence it leaves
     * size 0.
     */
    @Override
    public void removeLastWord() { setWord(--wordCount, 0); }


    @Override
    public void andWord(int pos, long andWord) {
        words[pos] &= andWord;
    }


    @Override
    public void orWord(int pos, long orWord) { words[pos] |= orWord; }


    @Override
    public void setLastWord(long newValue) { setWord(wordCount - 1, newValue); }


    @Override
    public void andLastWord(long andWord) { andWord(wordCount - 1, andWord); }


    @Override
    public void orLastWord(long orWord) { orWord(wordCount - 1, orWord); }


    @Override
    public void invertWord(int pos) {
        // XOR with all 64 bits set flips every bit, giving the same result as ~.
        words[pos] ^= 0xffffffffffffffffL;
    }


    @Override
    public void clear() {
        // Resets to the single zero word without shrinking the array. Words beyond index 0 keep
        // their old values but lie past wordCount.
        wordCount = 1;
        words[0] = 0L;
    }


    /**
     * Truncates the size of the sequence by reallocating the array to the
     * size required.  Any excess memory at the end of the words array
     * is freed.
     */
    @Override
    public void trimToSize() {
        // Copies the first wordCount words into an array of exactly that length, so the next
        // growth must reallocate.
        words = Arrays.copyOf(words, wordCount);
    }


    private int newCapacity(int growAmount) {
        int newSize = wordCount + growAmount;

        // A needed size that already fits below the array length is returned unchanged, which
        // ensureCapacity reads as no growth needed.
        if(newSize >= words.length) {

            // Below 0x8000 the needed size is doubled, and from there it grows by half; e.g.
            // 0x8000 needed gives 0x8000 * 3 / 2 = 0xC000.
            if(newSize < 0x8000)
                newSize *= 2;
            else {
                int grown = newSize * 3 / 2;

                // Check for integer arithmetic overflow.
                if(grown < newSize) newSize = Integer.MAX_VALUE;
                else newSize = grown;
            }
        }

        return newSize;
    }
}
