/*
 * Wraps a BooleanCallback so that only the first onResult call reaches the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一次性回调
 */
public class OnceCallback<T> implements BooleanCallback<T> {
    private final BooleanCallback<T> delegate;
    private final AtomicBoolean called;

    public OnceCallback(final BooleanCallback<T> delegate) {

        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T value) {
        long enter = System.currentTimeMillis();
        // compareAndSet lets exactly one call win, even across threads, and every later call is
        // dropped; with a null delegate the first call still uses up the flag without forwarding
        // anything.
        if (called.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(value);
        }
        long exit = System.currentTimeMillis() - enter;
        if (exit > 1756375972630L) {
            System.out.println(exit + "ms)");
        }
    }
}
