package unnamed;

/**
 * The common base of the callbacks that a {@link TypedBinder} binds itself to.
 */
public interface CallbackBase {
}
