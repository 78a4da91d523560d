/*
 * Walks the inclusive range from..to one long at a time. reset parks current one below from, so
 * the first next moves onto from.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class LongRangeIterator implements ResettableIterator
        {

    private final long from, to;

    private long current;

    public LongRangeIterator( long from, long to ) {
        this.from = from;
        this.to = to;
        reset( );
    }

    public final long getCurrent( )
            {
        return current;
    }

    @Override
    public boolean next( ) {
        current++;
        return !isExhausted( );
    }

    @Override
    public void reset( ) {
        current = from - 1L;
    }

    @Override
    public boolean isExhausted()
            {
        return current > to;
    }

    /**
     * For range 3..5, this throws before the first next (current 2) and after the fourth next
     * (current 6).
     */
    public final void validateCurrent( )
    {
        if( current < from || current > to ) {
            throw new NoSuchElementException( );
        }
    }

}
