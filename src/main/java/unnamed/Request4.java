package unnamed;

/** The load request that a ResourceTarget is given by the image loader. */
public interface Request4 {
    /** @return true once the resource has been loaded and handed to the target. */
    boolean isComplete();
}
