package unnamed;

import java.util.List;

import org.junit.runner.Description;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.RunnerScheduler;

/**
 * Runs a list of child runners through a {@link RunnerScheduler}; without one set, the children run
 * one after another on the calling thread.
 */
public class SchedulableRunner extends TestRunner {
    private final List<TestRunner> children;
    private final Description description;
    private volatile RunnerScheduler scheduler = new RunnerScheduler() {
        @Override
        public void schedule(Runnable childStatement) {
            childStatement.run();
        }

        @Override
        public void finished() {
        }
    };

    public SchedulableRunner(String name, List<TestRunner> children) {
        this.children = children;
        description = Description.createSuiteDescription(name);
        for (TestRunner child : children) {
            description.addChild(child.getDescription());
        }
    }

    public void setScheduler(RunnerScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run2(final RunNotifier notifier) {
        RunnerScheduler current = scheduler;
        for (final TestRunner child : children) {
            current.schedule(new Runnable() {
                @Override
                public void run() {
                    child.run2(notifier);
                }
            });
        }
        current.finished();
    }

    @Override
    public Description getDescription() {
        return description;
    }
}
