package unnamed;

/**
 * Decorator that runs the wrapped test a given number of times,
 * stopping early once the result asks to stop.
 */
public class RepeatStatement extends TestUnitDecorator {
    private int repeatCount;

    /**
     * @param description The test to repeat
     * @param count The number of times to repeat the test
     */
    public RepeatStatement(TestUnit description, int count) {
        super(description);
        if (count < 0) {
            throw new IllegalArgumentException("Repetition count must be >= 0");
        }
        this.repeatCount = count;
    }


    @Override
    public void evaluate(Executor2 notifier) {

        for (int i= 0; i < repeatCount && !(notifier.shouldStop()); i++) {
        	super.evaluate(notifier);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "(repeated)";
    }



    @Override
    public int getTotalCount() {
        return super.getTotalCount() * repeatCount;
    }

}
