package unnamed;

/**
 * One step of running a test (invoking the test method, a rule around it...).
 */
public abstract class TestStatement {

    /** Runs the step, throwing whatever the test throws. */
    public abstract void evaluate() throws Throwable;
}
