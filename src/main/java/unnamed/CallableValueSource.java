/*
 * Produces a String by running a Callable. Any exception it throws, checked or not, is rethrown
 * wrapped in a RuntimeException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableValueSource extends AbstractValueSource {

    private final Callable<String> task;

    @Override
    public final String computeValue() {
        try {
            return task.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public CallableValueSource(Callable task, Settings2 settings) {
        super(false, null, null);
        this.task = task;
    }
}
