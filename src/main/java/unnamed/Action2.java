package unnamed;

/**
 * A block of test code run by {@link Executor2#execute}, which records whatever it throws.
 */
public interface Action2 {
    void perform() throws Throwable;
}
