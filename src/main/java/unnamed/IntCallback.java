/*
 * Callback receiving one primitive int through onValue, without any boxing.
 */
package unnamed;

public interface IntCallback {
    void onValue(int value);
}
