/*
 * Callback receiving a status flag, an endpoint number and a providerManager string.
 */
package unnamed;

public interface StatusListener {
    void onEvent(boolean status, int endpoint, String providerManager);
}
