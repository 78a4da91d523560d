package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.runners.model.InitializationError;

/**
 * Makes the runner of one test class, and of a suite of classes, from a {@link RunnerBuilder}.
 */
public class RunnerFactory {

    public TestRunner wrapClassStatement(RunnerBuilder builder, Class<?>[] suiteClasses) throws InitializationError {
        List<TestRunner> runners = new ArrayList<>();
        for (Class<?> testClass : suiteClasses) {
            try {
                runners.add(wrapMethodStatement(builder, testClass));
            } catch (Throwable e) {
                throw new InitializationError(e);
            }
        }
        return new SchedulableRunner("classes", runners);
    }

    public TestRunner wrapMethodStatement(RunnerBuilder builder, Class<?> testClass) throws Throwable {
        return builder.runnerForClass(testClass);
    }
}
