package unnamed;

/**
 * Base of {@link ObjectsUtil}; it adds nothing on this platform.
 */
public abstract class ObjectsUtilBase {
}
