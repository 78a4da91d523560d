/*
 * Chooses whether the runners built by RunnerFactory run their children concurrently:
 * parallelClasses controls the runner returned by wrapClassStatement, and parallelMethods controls
 * the one returned by wrapMethodStatement. When the chosen flag is set, the runner is given a
 * scheduler backed by a cached thread pool. Each child is submitted to that pool as it is
 * scheduled, and finished() blocks until all submitted children complete. The two factory methods
 * each turn on exactly one flag.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.runners.model.InitializationError;
import org.junit.runners.model.RunnerScheduler;

public class ParallelRunner extends RunnerFactory {

    private final boolean parallelMethods;
    private final boolean parallelClasses;

    // Runs the runner's children on a cached thread pool and waits for all of them when finished
    private static TestRunner wrapWithExecutor(TestRunner runner) {
        // Only a SchedulableRunner can take a scheduler; any other runner is returned unchanged
        // and keeps running sequentially.
        if (runner instanceof SchedulableRunner) {
            ((SchedulableRunner) runner).setScheduler(new RunnerScheduler() {
                // Each wrapped runner gets its own pool, and a cached pool starts a new thread
                // whenever no idle one is free.
                private final ExecutorService executor = Executors.newCachedThreadPool();

                @Override
                public void schedule(Runnable node) {
                    executor.submit(node);
                }

                @Override
                public void finished() {
                    try {
                        executor.shutdown();
                        // shutdown stops new submissions, and the unbounded wait returns once
                        // every submitted child has ended; on interruption the trace is printed
                        // and waiting stops.
                        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace(System.err);
                    }
                }
            });
        }
        return runner;
    }

    public ParallelRunner(boolean parallelMethods, boolean parallelClasses) {
        this.parallelMethods = parallelMethods;
        this.parallelClasses = parallelClasses;
    }

    public static RunnerFactory createParallelMethodsRunner() {
        return new ParallelRunner(true, false);
    }

    public static RunnerFactory createParallelClassesRunner() {
        return new ParallelRunner(false, true);
    }

    @Override
    public TestRunner wrapMethodStatement(RunnerBuilder builder, Class<?> testClass) throws Throwable {
        TestRunner beforeClass = super.wrapMethodStatement(builder, testClass);

        // The superclass builds the runner first; the executor is added only in method-parallel
        // mode.
        return parallelMethods ? wrapWithExecutor(beforeClass) : beforeClass;
    }

    @Override
    public TestRunner wrapClassStatement(RunnerBuilder builder, Class<?>[] suiteClasses) throws InitializationError {
        final TestRunner beforeMethods = super.wrapClassStatement(builder, suiteClasses);

        return parallelClasses ? wrapWithExecutor(beforeMethods) : beforeMethods;
    }
}
