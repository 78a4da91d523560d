/*
 * Declares one operation with no parameters and no result, for implementers to run.
 */
package unnamed;

public interface Task3 {
    void execute();
}
