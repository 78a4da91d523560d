/*
 * Adapts a long iterator into an int iterator by passing each long through the mapper as it is
 * pulled.
 */
package unnamed;

import java.util.function.LongToIntFunction;

public class MappedIntIterator extends PrimitiveIterators2.IntIterator2 {
    private final PrimitiveIterators2.LongIterator source;
    private final LongToIntFunction mapper;

    public MappedIntIterator(PrimitiveIterators2.LongIterator source, LongToIntFunction mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public int nextInt() {
        // Each call consumes exactly one source element, so both iterators end together, and
        // exceptions from the source or mapper propagate.
        return mapper.applyAsInt(source.nextLong());
    }
}
