package unnamed;

/**
 * A callback that a {@link CallbackRegistrar2} registers.
 */
public interface Callback5 {
}
