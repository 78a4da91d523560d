package unnamed;

/**
 * The request factory that AdConfigLoader keeps beside its ConfigNetwork; the config requests
 * themselves are built by ConfigNetwork.
 */
public class BottomAdConfigLoader {
}
