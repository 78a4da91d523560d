package unnamed;

import java.util.concurrent.Future;

/**
 * Joins {@link Future} and {@link ResourceTarget} in one interface.
 *
 * @param <R> The type of resource that will be returned.
 */
public interface LoadFuture<R> extends Future<R>, ResourceTarget<R> {
}
