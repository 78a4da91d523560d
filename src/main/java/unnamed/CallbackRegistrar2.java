/*
 * Declares a CallbackBase subtype that accepts a Callback5 registration.
 */
package unnamed;

public interface CallbackRegistrar2 extends CallbackBase {
    void registerCallback(Callback5 callback);
}
