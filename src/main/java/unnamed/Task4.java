/*
 * Declares a single no-argument run action that returns nothing.
 */
package unnamed;

public interface Task4 {
    void run();
}
