package unnamed;

import org.junit.runner.Description;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

/**
 * Runs the @Test methods of a JUnit 4 class.
 */
public class ClassRunner extends TestRunner {
    private final BlockJUnit4ClassRunner runner;

    public ClassRunner(Class<?> testClass) throws InitializationError {
        runner = new BlockJUnit4ClassRunner(testClass);
    }

    @Override
    public void run2(RunNotifier notifier) {
        runner.run(notifier);
    }

    @Override
    public Description getDescription() {
        return runner.getDescription();
    }
}
