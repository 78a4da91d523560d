package unnamed;

import org.junit.runner.Description;

/**
 * Wraps a test statement for a given description.
 */
public interface RuleWrapper {

    /**
     * @param self the current test statement
     * @param description the description of the test
     * @return a TestStatement
     */
    TestStatement wrap(TestStatement self, Description description);

}
