package unnamed;

import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Wraps a test statement for a given description.
 */
public interface RuleWrapper {

    /**
     * @param self the current test statement
     * @param description the description of the test
     * @return a Statement
     */
    Statement wrap(Statement self, Description description);

}
