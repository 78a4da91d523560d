/*
 * Reads and writes the three fields of a 32-bit word in a BitArray, through static methods that
 * take the array and word index and instance wrappers that apply them to a fixed bitmap and a
 * movable position. Setters never read the word: they first OR the field's bits to all ones, then
 * AND with the new value merged with ones outside the field, so the other fields survive
 * unchanged.
 */
package unnamed;

/**
 * A running-length word stored in a {@link BitArray}: bit 0 holds the running bit,
 * bits 1 to 16 the running length and bits 17 to 31 the number of literal words.
 */
public final class RunningLengthWord implements Cloneable {

    /**
     * Creates a new run-length word.
     *
     * @param bitmap the bitmap inside which this run-length word will appear.
     */
    public RunningLengthWord(BitArray bitmap, int position) {
        this.bitmap = bitmap;
        this.position = position;
    }

    @Override
    public RunningLengthWord clone() throws CloneNotSupportedException {

        // Object.clone is shallow, so the copy shares the same bitmap and only position is
        // independent.
        return (RunningLengthWord) super.clone();
    }

    /**
     * @return the running length of 0s or 1s stored at the current position
     */
    public int getRunningLength() {

        return getRunningLength(bitmap, this.position);
    }

    public static int getRunningLength(BitArray data, int p) {

        // Example: word 0x00060005 has running bit 1, running length (5 & 0x1FFFE) >>> 1 = 2 and
        // literal count 0x60005 >>> 17 = 3.
        return (data.getWord(p) & RUNNING_LENGTH_FIELD_MASK) >>> 1;
    }

	public static void setRunningLength(BitArray data, int p, int len) {

		data.orWord(p, RUNNING_LENGTH_FIELD_MASK);
		// Only the low 16 bits of len survive the shift and mask, so 65536 stores 0; bit 0 is kept
		// because the clear mask has it set.
		data.andWord(p, (len << 1) | RUNNING_LENGTH_CLEAR_MASK);
	}

    /**
     * @return the number of literal words stored at the current position
     */
    public int getNumberOfLiteralWords() {

        return getNumberOfLiteralWords(bitmap, this.position);
    }

    public static int getNumberOfLiteralWords(BitArray data, int p) {

        // Unsigned shift, so a set top bit yields at most 32767 instead of a negative count.
        return data.getWord(p) >>> (1 + RUNNING_LENGTH_BITS);
    }

    /**
     * Sets the number of literal words for this running length word
     * to the given value.
     */
    public void setNumberOfLiteralWords(int number) {

        setNumberOfLiteralWords(bitmap, this.position,
                number);
    }

    public static void setNumberOfLiteralWords(BitArray data, int wordPosition,
                                        int number) {

        data.orWord(wordPosition, RunningLengthWord.LITERAL_COUNT_CLEAR_MASK);
        // number is shifted into bits 17 to 31 while the mask keeps bits 0 to 16; bits of number
        // above the 15th are shifted out.
        data.andWord(wordPosition, number << (1 + RunningLengthWord.RUNNING_LENGTH_BITS) | RunningLengthWord.RUNNING_FIELDS_MASK);
    }

    /**
     * @return total number of words represented by this rl-word
     *         (running-length + number of literal words)
     */
    public int getNumberOfWords() {

        return getRunningLength() + getNumberOfLiteralWords();
    }

    /**
     * Sets the running length
     */
    public void setRunningLength(int number) {

        RunningLengthWord.setRunningLength(bitmap, position, number);
    }

    /***
     * @return the first bit stored in the running length word
     */
    public boolean getRunningBit() {

        return getRunningBit(bitmap, this.position);
    }

    public static boolean getRunningBit(BitArray data, int p) {

        return (data.getWord(p) & 1) != 0;
    }

	public static void setRunningBit(BitArray data, int p, boolean b) {
		if (b) {
			data.orWord(p, 0x1);
		} else {
			// Clears only bit 0, leaving both counts alone.
			data.andWord(p, 0xFFFFFFFE);
		}
	}

    public void setRunningBit(boolean b) {

        RunningLengthWord.setRunningBit(bitmap, position, b);
    }

    @Override
    public String toString() {

        return "running bit = " + this.getRunningBit()
                + " running length = " + this.getRunningLength()
                + " number of lit. words " + this.getNumberOfLiteralWords();
    }

    public final BitArray bitmap;

    /**
     * Represents the position of a running length word.
     * Note that this is an index on the current rl word, not a global
     * position inside this bitmap.
     */
    public int position;

    public final static int RUNNING_LENGTH_BITS = 16;                    // 16 bits
    private final static int LITERAL_COUNT_BITS = 15;                    // 15 bits
    public final static int MAX_LITERAL_WORDS = (1 << 15) - 1;            // 32767
    public final static int MAX_RUNNING_LENGTH = (1 << 16) - 1;            // 65535
    private final static int RUNNING_LENGTH_FIELD_MASK = 0x1FFFE;         // bit # 1 to bit # 16
    private final static int LITERAL_COUNT_CLEAR_MASK = 0xFFFE0000;        // bit # 17 to bit # 31
    final private static int RUNNING_LENGTH_CLEAR_MASK = ~RUNNING_LENGTH_FIELD_MASK;
    /**
     * Covers bits 0 to 16, the running bit and the running length.
     */
    final private static int RUNNING_FIELDS_MASK = ~LITERAL_COUNT_CLEAR_MASK;
}
