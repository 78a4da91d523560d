/*
 * Stores bits in a growable long array, 64 per word, and encodes them as an EWAHCompressedBitmap
 * on request. set grows the array, while clear and get treat indexes past its end as unset.
 * toBitmap emits runs of zero words as empty streams and holds each non-zero word back until the
 * next one arrives, so the last one can be added with only its used bits.
 */
package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.util.Arrays;

/**
 * A growable bit set that can be converted into an EWAH compressed bitmap.
 */
public final class BitmapBuilder {

    // Each long word stores 64 bits
    private long[] words;

    public BitmapBuilder(int initialBit) {
        words = new long[wordIndex(initialBit) + 1];
    }

    /**
     * Sets the specified bit in the bitmap.
     */
    public final void set(int bitIndex) {
        int wordIdx = wordIndex(bitIndex);

        if (wordIdx >= words.length) {
            // For bit 130 in a one-word array, wordIdx is 2 and the new length is 4.
            long[] expanded = new long[wordIndex(bitIndex) * 2];
            System.arraycopy(words, 0, expanded, 0, words.length);
            words = expanded;
        }

        words[wordIdx] |= bitMask(bitIndex);
    }

    /**
     * Clears the specified bit in the bitmap.
     */
    public final void clear(int bitIndex) {
        int wordIdx = wordIndex(bitIndex);
        // An index past the array is already zero, so the array is not grown.
        if (wordIdx < words.length) {
            words[wordIdx] &= ~bitMask(bitIndex);
        }
    }

    /**
     * Converts the current bitmap into an EWAH compressed bitmap.
     */
    public final EWAHCompressedBitmap toBitmap() {
        EWAHCompressedBitmap result = new EWAHCompressedBitmap(words.length);

        long pending = 0L;
        int zeroStreak = 0;

        for (long word : words) {
            if (word != 0L) {
                if (pending != 0L) {
                    result.addWord(pending);
                }

                if (zeroStreak > 0) {
                    result.addStreamOfEmptyWords(false, zeroStreak);
                    zeroStreak = 0;
                }

                pending = word;
            } else {
                zeroStreak++;
            }
        }

        // Pending 0b1010 has 60 leading zeros, so 4 bits are used; trailing zero words are never
        // added, and an all-zero builder adds no words at all.
        int usedBits = 64 - Long.numberOfLeadingZeros(pending);
        if (usedBits > 0) {
            result.addWord(pending, usedBits);
        }

        return result;
    }

    /**
     * Resets the entire bitmap by zeroing out all words.
     */
    public final void clearAll() {
        Arrays.fill(words, 0L);
    }

    /**
     * Checks if a specific bit is set.
     */
    public final boolean get(int bitIndex) {
        int wordIdx = wordIndex(bitIndex);
        return (wordIdx < words.length) &&
                ((words[wordIdx] & bitMask(bitIndex)) != 0L);
    }

    // Utility: maps a bit index to a long-word index
    private static final int wordIndex(int bitIndex) {
        return bitIndex >> 6; // divide by 64
    }

    // Utility: returns a mask with the one bit set at position bit index within its word
    private static final long bitMask(int bitIndex) {
        // Java uses only the low six bits of a long shift count, so 1L << 130 equals 1L << 2, the
        // bit's place inside its word.
        return 1L << bitIndex;
    }
}
