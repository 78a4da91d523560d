package unnamed;

/**
 * The config of an ad source, as an AdSourceProvider2 hands it out.
 */
public class AdSourceConfig {
}
