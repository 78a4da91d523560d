/*
 * Declares a function that merges two int values into one int.
 */
package unnamed;

public interface IntCombiner {
    int combine(int firstValue, int second);
}
