/*
 * Interface that filters Requirements, cancels, and schedules Requirements with a package name and
 * action, returning booleans from the last two.
 */
package unnamed;

import com.google.android.exoplayer2.scheduler.Requirements;

public interface RequirementsController {

  Requirements filterRequirements(Requirements requirementsMet);

  boolean cancel();

  boolean schedule(Requirements requirements, String packageName, String action);
}
