/*
 * Walks a compressed bitmap's word buffer one marker word at a time. A single RunningLengthWord
 * cursor is moved in place, and position tracks where the next marker word begins. advance moves
 * the cursor to position and then jumps past that marker's literal words, and hasNext stops once
 * position reaches the buffer's word count.
 */
package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

/**
 * Iterates over the running length words of a compressed bitmap buffer.
 */
public final class EwahIterator implements Cloneable {

    /**
     * Quick access to the data of the bitmap
     */
    public final RunningLengthWord cursor;

    /**
     * Creates an iterator over the given buffer.
     * 
     * @param buffer
     *            of the bitmap
     */
    public EwahIterator(final BitArray buffer) {
        // The cursor starts at word 0 and reads the same buffer the iterator was built from.
        cursor = new RunningLengthWord(buffer, 0);
        size = buffer.sizeInWords();
        position = 0;
    }

    /**
     * Returns an iterator for the given bitmap.
     * 
     * @param bitmap bitmap to read
     * @return an iterator
     */
    public static EwahIterator of(EWAHCompressedBitmap32 bitmap) {
        return bitmap.getEWAHIterator();
    }

    /**
     * Return the underlying buffer for iteration
     * 
     * @return the buffer
     */
    public BitArray getBuffer() {
        return this.cursor.bitmap;
    }

    /**
     * Indicates whether we can continue iterating
     * 
     * @return whether we can continue the iteration
     */
    public boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public EwahIterator clone() throws CloneNotSupportedException {
        // Cloning the cursor lets the copy advance without moving this iterator's shared cursor
        // object.
        return new EwahIterator(position, cursor.clone(), size);
    }

    /**
     * Returns the working position minus the number of literal words of the current
     * running length word.
     * 
     * @return the word index difference
     */
    public int getDistance() {
        // Right after advance this gives the index just past the marker word. For example, a
        // marker at 0 with 3 literal words leaves position at 4, and 4 - 3 = 1.
        return position - cursor.getNumberOfLiteralWords();
    }

    /**
     * Go to the next running length word.
     * 
     * @return the new pointer
     */
    public RunningLengthWord advance() {
        // The same cursor object is returned on every call, so a reference kept from an earlier
        // call shows the latest word after the next advance.
        this.cursor.position = this.position;
        // Skips the marker word itself (+1) plus its literal words. For example, position 0 with 3
        // literals moves to 4.
        this.position += this.cursor.getNumberOfLiteralWords() + 1;
        return this.cursor;
    }

    /**
     * Internal method used as a constructor by the clone method
     * 
     * @param position
     *            the position of the pointer
     * @param rlw
     *            the RunningLengthWord
     * @param size
     *            the size of the bitmap (in machine words)
     */
    private EwahIterator(final int position, final RunningLengthWord rlw, 
                       final int size) {
        this.position = position;
        this.cursor = rlw;
        this.size = size;
    }

    /** Working position in the buffer */
    private int position;

    /** Size of the buffer */
    private final int size;
}
