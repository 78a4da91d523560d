package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

/**
 * An operation between a SparseItemSet and zero or more bitmaps.
 */
public interface BitmapOperation {

    /**
     * Applies this operation to the sparse item set and the given bitmaps.
     *
     * @param sparseItemSet the sparse item set
     * @param dest the destination result holder
     * @param mappings the bitmaps
     */
    void apply(SparseItemSet sparseItemSet, BitmapResult dest, EWAHCompressedBitmap32... mappings);

}
