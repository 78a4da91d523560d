/*
 * Single-method contract exposing an integer size through getSize.
 */
package unnamed;

public interface SizedItems {
    int getSize();
}
