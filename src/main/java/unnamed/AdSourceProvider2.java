/*
 * Supplies an ad source's configuration and the name that identifies it.
 */
package unnamed;

public interface AdSourceProvider2 {
    AdSourceConfig getConfig();

    String getSourceName();
}
