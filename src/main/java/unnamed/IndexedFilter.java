/*
 * Defines a filter that receives each element with its index, plus a factory that adapts an
 * index-blind predicate.
 */
package unnamed;

public interface IndexedFilter<T> {

    boolean accept(int index, T value);

    static class IndexedFilters {

        private IndexedFilters() {
        }

        /**
         * The returned filter ignores index and delegates to predicate.test.
         */
        public static <T> IndexedFilter<T> of(Predicate2<? super T> predicate) {
            ObjectUtil.requireNonNullValue(predicate);
            return new IndexedFilter<T>() {
                @Override
                public boolean accept(int index, T value) {
                    return predicate.test(value);
                }
            };
        }
    }
}
