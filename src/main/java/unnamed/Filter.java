/*
 * Single-method predicate deciding, through accept, whether a given item passes.
 */
package unnamed;

public interface Filter<T> {
    boolean accept(T t);
}
