/*
 * Implements Marker2 with no members of its own.
 */
package unnamed;

public final class NoOpImpl implements Marker2 {
}
