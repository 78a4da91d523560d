package unnamed;

/**
 * Renders part of an ad (its image, video or icon) into a template when the data is bound.
 */
public interface AdListener3 {
    void bindData(NativeAdData<?> data);
}
