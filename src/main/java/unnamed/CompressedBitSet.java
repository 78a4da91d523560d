package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;
import com.googlecode.javaewah.IntIterator;

/**
 * Wrapper around compressed bitmap.
 * It allows to query for values by
 * iterating compressed bitSet, there by decompressing data on the fly.
 * And lazily creates long array of bits(only if needed).
 *
 */
public final class CompressedBitSet {

    private static final long[] EMPTY_WORDS = new long[0];

    /**
     * Iterator over the bitmap, advanced lazily while values are looked up.
     */
    private IntIterator iterator;
    /**
     * Last value read from the iterator.
     */
    private int lastValue = -1;
    private final int sizeInBits;
    private long[] words;
    private final EWAHCompressedBitmap bitmap;

    public CompressedBitSet(EWAHCompressedBitmap bitmap) {
        this(bitmap, EMPTY_WORDS);
    }

    private CompressedBitSet(EWAHCompressedBitmap bitmap, long[] words) {
        this.bitmap = bitmap;
        this.words = words;
        this.sizeInBits = bitmap.sizeInBits();
    }

    private final boolean isEmpty() {
        return sizeInBits == 0;
    }

    private static final long bitMask(int lastValueOffset) {
        return 1L << lastValueOffset; // smod 64 implicitly
    }

    private static final int wordIndex(int lastValueOffset) {
        return lastValueOffset >> 6;
    }

    private final boolean isSetInWords(int lastValueOffset) {
        int index = wordIndex(lastValueOffset);
        return index < words.length && (words[index] & bitMask(lastValueOffset)) != 0;
    }

    /**
     * Returns true if the value is known to be set, or lies in the range not yet
     * read from the iterator.
     */
    public final boolean mightContain(int lastValueOffset) {
        if (isSetInWords(lastValueOffset)) {
            return true;
        }
        boolean containsInts = lastValue <= lastValueOffset && lastValueOffset < sizeInBits;

        return containsInts;


    }

    /**
     * Returns the numbers of this bitmap that are not contained in the other.
     */
    public final CompressedBitSet andNot(EWAHCompressedBitmap other) {
        if (isEmpty()) {
            return this;
        }
        return new CompressedBitSet(bitmap.andNot(other));
    }

    /**
     * Returns a symmetric difference of the numbers contained in the both
     * bitmaps
     */
    public final CompressedBitSet xor(EWAHCompressedBitmap other) {
        if (isEmpty()) {
            if (other.sizeInBits() == 0) {
                return this;
            } else {
                return new CompressedBitSet(other);
            }
        }
        return new CompressedBitSet(bitmap.xor(other));
    }

    /**
     * Returns union of numbers contained in the both bitmaps
     */
    public final CompressedBitSet or(EWAHCompressedBitmap other) {
        if (other.sizeInBits() == 0) {
            return this;
        }
        return new CompressedBitSet(bitmap.or(other), words.clone());
    }


    /**
     * Iterates over all the values of compressed bitmap and returns true if the
     * lastValueOffset matches with any of them
     *
     * @see CompressedBitSet#mightContain(int)
     */
    public final boolean contains(int lastValueOffset) {
        if (isSetInWords(lastValueOffset)) {
            return true;
        }

        if (lastValueOffset <= lastValue || lastValueOffset >= sizeInBits) {
            return lastValueOffset == lastValue;
        }

        if (iterator == null) {
            iterator = bitmap.intIterator();
            if (!iterator.hasNext())
                return false;
            lastValue = iterator.next();
        } else {
            if (!iterator.hasNext()) {
                return false;
            }
        }

        int longLastValueOffset = wordIndex(lastValueOffset);
        if (longLastValueOffset >= words.length) {
            long[] newWords = new long[wordIndex(sizeInBits) + 1];
            System.arraycopy(words, 0, newWords, 0, words.length);
            words = newWords;
        }
        int longLastValue = wordIndex(lastValue);
        long temp = bitMask(lastValue);
        int from = Math.max(lastValue, lastValueOffset) | 0x3f;
        for (; iterator.hasNext(); ) {
            int lastValueOffsetOld = iterator.next();
            lastValue = lastValueOffsetOld;
            if (from < lastValueOffsetOld) {
                break;
            }
            int longLV = wordIndex(lastValueOffsetOld);
            long newTemp = bitMask(lastValue);
            if (longLastValue == longLV) {
                temp |= newTemp;
                continue;
            }
            words[longLastValue] = temp;
            longLastValue = longLV;
            temp = newTemp;
        }
        words[longLastValue] = temp;
        if (longLastValue == longLastValueOffset && (temp & bitMask(lastValueOffset)) != 0) {
            return true;
        }
        return false;
    }

    /* Dangerous as it may expose the internal representation of the object
     */
    public final EWAHCompressedBitmap getBitmap() {
        return bitmap;
    }


}
