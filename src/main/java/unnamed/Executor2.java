package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs tests and collects what each throws as a {@link FailureInfo}.
 */
public class Executor2 {
    private final List<FailureInfo> failures = new ArrayList<>();
    private volatile boolean stopped;

    public void run(final TestCase test) {
        execute(test, new Action2() {
            @Override
            public void perform() throws Throwable {
                test.runBare();
            }
        });
    }

    public void execute(TestUnit test, Action2 action) {
        try {
            action.perform();
        } catch (ThreadDeath e) {
            throw e;
        } catch (Throwable e) {
            synchronized (failures) {
                failures.add(new FailureInfo(test, e));
            }
        }
    }

    public List<FailureInfo> failures() {
        synchronized (failures) {
            return Collections.unmodifiableList(new ArrayList<>(failures));
        }
    }

    public void stop() {
        stopped = true;
    }

    public boolean shouldStop() {
        return stopped;
    }
}
