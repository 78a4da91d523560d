/*
 * Supplies a double value for each integer index.
 */
package unnamed;

public interface ValueSource {
    double valueAt(int index);
}
