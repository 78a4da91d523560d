package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunNotifier;

/**
 * Runs a {@link TestCase} class: one fresh instance for each public no-argument method whose name
 * starts with "test", its failures reported to the notifier.
 */
public class ClassRunner2 extends TestRunner {
    private final Class<? extends TestCase> testClass;
    private final Description description;

    public ClassRunner2(Class<?> testClass) {
        this.testClass = testClass.asSubclass(TestCase.class);
        description = Description.createSuiteDescription(testClass);
        for (Method method : testClass.getMethods()) {
            if (method.getName().startsWith("test") && method.getParameterTypes().length == 0
                    && method.getReturnType() == void.class && !Modifier.isStatic(method.getModifiers())) {
                description.addChild(Description.createTestDescription(testClass, method.getName()));
            }
        }
    }

    @Override
    public void run2(RunNotifier notifier) {
        for (Description child : description.getChildren()) {
            notifier.fireTestStarted(child);
            try {
                TestCase test = testClass.getConstructor().newInstance();
                test.setName(child.getMethodName());
                for (FailureInfo failure : test.execute().failures()) {
                    notifier.fireTestFailure(new Failure(child, failure.getThrowable()));
                }
            } catch (ReflectiveOperationException e) {
                notifier.fireTestFailure(new Failure(child, e));
            }
            notifier.fireTestFinished(child);
        }
    }

    @Override
    public Description getDescription() {
        return description;
    }
}
