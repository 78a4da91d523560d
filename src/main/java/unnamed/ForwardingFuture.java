/*
 * Implements Future by passing every call to the future that delegate() returns, so a subclass
 * changes behaviour by overriding only the methods it needs. The nested simple variant fixes that
 * delegate once, at construction.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingObject;

@GwtCompatible
@CanIgnoreReturnValue
public abstract class ForwardingFuture<V> extends ForwardingObject implements Future<V> {

    public abstract static class SimpleForwardingFuture<V> extends ForwardingFuture<V> {

        private final Future<V> delegateFuture;

        public SimpleForwardingFuture(Future<V> delegate) {
            // checkNotNull throws NullPointerException on a null argument, so delegate() never
            // returns null.
            this.delegateFuture = Preconditions.checkNotNull(delegate);
        }

        /**
         * Final, so subclasses of the simple variant cannot swap the delegate.
         */
        @Override
        public final Future<V> delegate() {
            return delegateFuture;
        }
    }

    /**
     * The wildcard lets this wrap a future of any subtype of V, while get still returns V.
     */
    @Override
    public abstract Future<? extends V> delegate();

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate().cancel(mayInterruptIfRunning);
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate().get();
    }

    @Override
    public boolean isCancelled() {
        return delegate().isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate().isDone();
    }

    /**
     * Timeout and unit pass through unchanged, so a TimeoutException comes straight from the
     * delegate.
     */
    @Override
    public V get(long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {
        return delegate().get(timeout, unit);
    }
}
