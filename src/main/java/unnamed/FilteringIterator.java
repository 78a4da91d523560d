/*
 * Supplies computeNext for a ComputingIterator that draws from a source iterator and tests values
 * with a predicate.
 */
package unnamed;

import java.util.Iterator;

public class FilteringIterator<T>  extends ComputingIterator<T>{
    private final Iterator<? extends T> sourceIterator;
    private final Predicate2<? super T> predicate;

    public FilteringIterator(Iterator<? extends T> it,Predicate2<? super T> predicate){
        this.sourceIterator=it;
        this.predicate=predicate;
    }

    @Override
    public void computeNext() {
        boolean z;
        // When the source has more and either nothing is computed yet or nextValue fails the
        // predicate, hasMore becomes true and the next source element replaces nextValue;
        // otherwise hasMore becomes false and nextValue stays.
        if (this.sourceIterator.hasNext() && (!this.computed || !this.predicate.test(this.nextValue))) {
            z = true;
        } else {
            z = false;
        }
        this.hasMore = z;
        if (this.hasMore) {
            this.nextValue = this.sourceIterator.next();
        }
    }
}
