/*
 * Callback receiving a ConsentResult once an operation completes.
 */
package unnamed;

public interface Callback6 {
    void onComplete(ConsentResult result);
}
