/*
 * Declares the release and attach callbacks that an ad component implements.
 */
package unnamed;

public interface AdLifecycle {
    void release();
    void onAttach();
}
