/*
 * Merges two double values into one double result through combine.
 */
package unnamed;

public interface DoubleCombiner {

    double combine(double a, double b);
}
