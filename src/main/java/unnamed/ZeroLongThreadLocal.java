/*
 * On first get, each thread receives a boxed Long zero instead of null.
 */
package unnamed;

/**
 * Default initial value of a long thread local to zero.
 */
public final class ZeroLongThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return (long)0;
    }
}
