/*
 * Declares a bitmap index over object ids. select looks up an immutable set for one id, and
 * builder starts a mutable set that can be combined, queried and frozen with build or toIndex.
 * Every set iterates as BitmapObject entries and can expose its bits as an EWAH compressed bitmap.
 */
package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.util.Iterator;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.BitmapObject;

public interface BitmapIndex {

    ImmutableBitmapSet select(AnyObjectId key);

    interface ImmutableBitmapSet extends Iterable<BitmapObject> {
        ImmutableBitmapSet and(ImmutableBitmapSet bitmap);

        @Override
        Iterator<BitmapObject> iterator();

        ImmutableBitmapSet or(ImmutableBitmapSet bitmap);

        ImmutableBitmapSet andNot(ImmutableBitmapSet bitmap);

        EWAHCompressedBitmap toEwah();
    }

    /**
     * The builder narrows the return type of and, or and andNot to BitmapSetBuilder so that calls
     * on a builder can be chained.
     */
    interface BitmapSetBuilder extends ImmutableBitmapSet {
        @Override
        BitmapSetBuilder and(ImmutableBitmapSet bitmap);

        boolean contains(AnyObjectId index);

        void set(AnyObjectId key);

        ImmutableBitmapSet build();

        int cardinality();

        BitmapSetBuilder setIndex(AnyObjectId key, int value);

        @Override
        BitmapSetBuilder or(ImmutableBitmapSet bitmap);

        @Override
        BitmapSetBuilder andNot(ImmutableBitmapSet bitmap);

        BitmapIndex toIndex();

        boolean remove(AnyObjectId key);
    }

    BitmapSetBuilder builder();
}
