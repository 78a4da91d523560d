package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class InternalsIteratorTest {

    private static <T> List<T> drain(Iterator<T> it) {
        List<T> out = new ArrayList<>();
        while (it.hasNext()) {
            out.add(it.next());
        }
        return out;
    }

    @Test
    public void concatenatesAndFilters() {
        Iterator<Integer> both = new ConcatenatingIterator<>(
                Arrays.asList(1, 2, 3).iterator(), Arrays.asList(4, 5, 6).iterator());
        Iterator<Integer> even = new PredicateFilterIterator<>(both, x -> x % 2 == 0);

        assertEquals(Arrays.asList(2, 4, 6), drain(even));
        assertFalse(even.hasNext());
        try {
            even.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void predicateIteratorsStopOrSkipAtTheFirstMatch() {
        // FilteringIterator ends after the first element that passes; FilteringIterator2 drops the
        // leading run that passes.
        assertEquals(Arrays.asList(1, 2),
                drain(new FilteringIterator<>(Arrays.asList(1, 2, 3, 4).iterator(), x -> x % 2 == 0)));
        assertEquals(Arrays.asList(2, 3, 1),
                drain(new FilteringIterator2<>(Arrays.asList(0, 1, 2, 3, 1).iterator(), x -> x < 2)));
    }

    @Test
    public void primitiveIteratorsFilterMapAndSkip() {
        PrimitiveIterators2.LongIterator source = new PrimitiveIterators2.LongIterator() {
            private long next = 1;

            @Override
            public boolean hasNext() {
                return next <= 7;
            }

            @Override
            public long nextLong() {
                return next++;
            }
        };
        // 1..7, every second one kept (1, 3, 5, 7), then only those above 2, then as ints times 10
        PrimitiveIterators2.LongIterator odd = new SkipLongIterator(source, 2);
        PrimitiveIterators2.LongIterator big = new FilteringIterator3(odd, v -> v > 2);
        PrimitiveIterators2.IntIterator2 tens = new MappedIntIterator(big, v -> (int) v * 10);

        assertEquals(Arrays.asList(30, 50, 70), drain(tens));
    }
}
