package unnamed;

/**
 * A test that can be counted and run, collecting its failures in an {@link Executor2}.
 */
public interface TestUnit {
    int countTestCases();

    void run(Executor2 result);
}
