package unnamed;

public class MappedIntIterator extends PrimitiveIterators2.IntIterator2 {
    private final PrimitiveIterators2.LongIterator source;
    private final IntMapper mapper;

    public MappedIntIterator(PrimitiveIterators2.LongIterator source, IntMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public int nextInt() {
        return mapper.applyAsInt(source.nextLong());
    }
}
