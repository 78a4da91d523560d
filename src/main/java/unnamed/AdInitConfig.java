package unnamed;

/**
 * The settings a ConfigInitializer is started with.
 */
public class AdInitConfig {
}
