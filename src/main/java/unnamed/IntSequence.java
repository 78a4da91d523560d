/*
 * Pull-style sequence of primitive ints: check hasNext before each next.
 */
package unnamed;

public interface IntSequence {

    boolean hasNext();

    int next();
}
