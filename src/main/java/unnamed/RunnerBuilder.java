package unnamed;

/**
 * Builds the {@link TestRunner} for a test class.
 */
public abstract class RunnerBuilder {
    public abstract TestRunner runnerForClass(Class<?> testClass) throws Throwable;
}
