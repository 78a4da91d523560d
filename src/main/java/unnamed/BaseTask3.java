/*
 * Wraps a TestUnit so that evaluating it hands one action to the given Executor2. The action runs
 * the onBeforeRun hook, then runWith, then onAfterRun, and subclasses override the empty hooks to
 * add setup or teardown. Any throwable from execute is rethrown unchanged.
 */
package unnamed;

public class BaseTask3 extends TestUnitDecorator {
    public BaseTask3(TestUnit description) {
        super(description);
    }

    @Override
    public void evaluate(Executor2 executor2) {
        try {
            executor2.execute(this, new Action2() {
                @Override
                public void perform() throws Exception {
                    onBeforeRun();
                    runWith(executor2);
                    // This is skipped when runWith throws, because onAfterRun is not in a finally
                    // block.
                    onAfterRun();
                }
            });
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler; sneakyThrow throws by itself, so its
            // return value is never used.
            throw sneakyThrow(thrown);
        }
    }

    public void onBeforeRun() throws Exception {
    }

    public void onAfterRun() throws Exception {
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
