package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;

public class InternalsRunnerTest {

    /** A JUnit 4 class run by the runners below, not by the build. */
    public static class Sample {
        @Test
        public void passes() {
        }

        @Test
        public void fails() {
            org.junit.Assert.fail("boom");
        }
    }

    /** A TestCase class run by {@link RunnerBuilder2}. */
    public static class SampleCase extends TestCase {
        public void testPasses() {
            assertEquals(2, 1 + 1);
        }

        public void testFails() {
            assertEquals("sum", 3, 1 + 1);
        }
    }

    /** Passes only when a second class reaches the barrier meanwhile, that is when classes run at once. */
    public static class MeetsAnother {
        static final CyclicBarrier BARRIER = new CyclicBarrier(2);

        @Test
        public void meets() throws Exception {
            BARRIER.await(2, TimeUnit.SECONDS);
        }
    }

    private static List<String> run(TestRunner runner) {
        List<String> events = new ArrayList<>();
        RunNotifier notifier = new RunNotifier();
        notifier.addListener(new RunListener() {
            @Override
            public void testFinished(Description description) {
                events.add("finished " + description.getMethodName());
            }

            @Override
            public void testFailure(Failure failure) {
                events.add("failed " + failure.getDescription().getMethodName() + ": " + failure.getMessage());
            }
        });
        runner.run2(notifier);
        events.sort(null);
        return events;
    }

    @Test
    public void runsAJUnit4ClassThroughTheRunnerBuilder() throws Throwable {
        TestRunner runner = new ClassRunnerBuilder().runnerForClass(Sample.class);

        assertEquals(2, runner.countTests());
        assertEquals(List.of("failed fails: boom", "finished fails", "finished passes"), run(runner));
        assertEquals(1, JUnitResultSummary.runClass(Sample.class).getFailureCount());
    }

    @Test
    public void runsATestCaseClassAndSkipsOthers() throws Throwable {
        RunnerBuilder2 builder = new RunnerBuilder2();
        assertNull(builder.runnerForClass(Sample.class));

        TestRunner runner = builder.runnerForClass(SampleCase.class);
        assertEquals(List.of("failed testFails: sum expected:<3> but was:<2>", "finished testFails",
                "finished testPasses"), run(runner));
    }

    @Test
    public void parallelClassesRunEveryClassOnce() throws Throwable {
        TestRunner suite = ParallelRunner.createParallelMethodsRunner()
                .wrapClassStatement(new ClassRunnerBuilder(), new Class<?>[] {Sample.class, Sample.class});

        assertEquals(4, suite.countTests());
        List<String> events = run(suite);
        assertEquals(6, events.size());
        assertEquals("failed fails: boom", events.get(0));
    }

    @Test
    public void parallelClassesRunTheClassesAtOnce() throws Throwable {
        TestRunner suite = ParallelRunner.createParallelClassesRunner()
                .wrapClassStatement(new ClassRunnerBuilder(), new Class<?>[] {MeetsAnother.class, MeetsAnother.class});

        assertEquals(List.of("finished meets", "finished meets"), run(suite));
    }
}
