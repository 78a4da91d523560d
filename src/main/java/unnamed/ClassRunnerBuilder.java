/*
 * Answers every runnerForClass call with a new ClassRunner.
 */
package unnamed;

public class ClassRunnerBuilder extends RunnerBuilder {

    @Override
    public TestRunner runnerForClass(Class<?> testClass) throws Throwable {
        return new ClassRunner(testClass);
    }
}
