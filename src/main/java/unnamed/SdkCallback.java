/*
 * Extends CallbackBase with a setter that registers a ValueVisitorA as the listener.
 */
package unnamed;

public interface SdkCallback extends CallbackBase {
    void setListener(ValueVisitorA visitor);
}
