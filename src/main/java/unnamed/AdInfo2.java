package unnamed;

/**
 * Information that comes with an ad event, such as a granted reward.
 */
public class AdInfo2 {
}
