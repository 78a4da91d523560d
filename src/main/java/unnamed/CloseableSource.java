package unnamed;

import java.io.Closeable;

/**
 * A source of doubles that holds something to release once it has been read.
 */
public interface CloseableSource extends Closeable {
    PrimitiveIterators2.DoubleIterator iterator();

    @Override
    void close();
}
