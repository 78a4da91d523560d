/*
 * Extends the error callback with an accessor that returns an AdListener5 config.
 */
package unnamed;

public interface Provider extends AdErrorCallback {
    AdListener5 getConfig();
}
