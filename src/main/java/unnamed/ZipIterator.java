/*
 * Walks two iterators in step and yields the combiner's result for each pair. It stops as soon as
 * either iterator runs out, so extra elements of the longer one are never read.
 */
package unnamed;

import java.util.Iterator;
import java.util.function.BiFunction;

public class ZipIterator<F,S,R> extends CursorIterator<R>{

    private final Iterator<? extends F> first;
    private final Iterator<? extends S> second;
    private final BiFunction<? super F,? super S,? extends R> combiner;

    public ZipIterator(
            Iterator<? extends F> first,
            Iterator<? extends S> second,
            BiFunction<? super F, ? super S, ? extends R> combiner) {
        this.first = first;
        this.second = second;
        this.combiner = combiner;
    }

    @Override
    public R computeNext() {
        // first is advanced before second on each call.
        return combiner.apply(first.next(), second.next());
    }

    @Override
    public boolean hasNext() {
        return first.hasNext() && second.hasNext();
    }

}
