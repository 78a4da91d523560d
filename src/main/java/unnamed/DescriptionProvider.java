/*
 * Lets an implementer hand out a JUnit Description through one accessor.
 */
package unnamed;

import org.junit.runner.Description;

public interface DescriptionProvider {
    Description getDescription();
}
