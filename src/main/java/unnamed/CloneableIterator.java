/*
 * Declares hasNext and next iteration plus a public clone that may throw
 * CloneNotSupportedException.
 */
package unnamed;

public interface CloneableIterator<E> extends Cloneable {
    CloneableIterator<E> clone() throws CloneNotSupportedException;

    E next();

    boolean hasNext();
}
