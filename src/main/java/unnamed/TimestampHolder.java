/*
 * Mutable holder for one long timestamp, starting at zero, with no synchronization.
 */
package unnamed;

public final class TimestampHolder {

    public long timestamp;
}
