package unnamed;

/**
 * Wraps a {@link TestUnit}: subclasses add behaviour around running it.
 */
public class TestUnitDecorator implements TestUnit {
    protected final TestUnit test;

    public TestUnitDecorator(TestUnit test) {
        this.test = test;
    }

    public void runWith(Executor2 result) {
        test.run(result);
    }

    public void evaluate(Executor2 result) {
        runWith(result);
    }

    public int getTotalCount() {
        return test.countTestCases();
    }

    @Override
    public int countTestCases() {
        return getTotalCount();
    }

    @Override
    public void run(Executor2 result) {
        evaluate(result);
    }

    @Override
    public String toString() {
        return test.toString();
    }
}
