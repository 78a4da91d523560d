/*
 * Holds three public, mutable int counters that start at zero and have no synchronization.
 */
package unnamed;

public final class TripleCounter {

  public int firstCount = 0;
  public int secondCount = 0;
  public int thirdCount = 0;
}
