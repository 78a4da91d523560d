/*
 * Rebuilds a JUnit Result from a stored list of failures by passing each one, in list order, to
 * the listener that the Result creates; an empty list gives a Result with no failures.
 */
package unnamed;

import java.util.List;

import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

public class ResultCollector {

    private final List<Failure> failures;

    public ResultCollector(List<Failure> failures) {
        this.failures = failures;
    }

    public Result replay() {
        Result result= new Result();
        RunListener listener= result.createListener();
        for (Failure failure : failures)
            try {
                listener.testFailure(failure);
            } catch (Exception e) {
                throw new RuntimeException("I can't believe this happened");
            }
        return result;
    }
}
