/*
 * Abstract callback that subclasses implement to act on a single DiffEntry.
 */
package unnamed;

import org.eclipse.jgit.diff.DiffEntry;

public abstract class DiffEntryHandler {
	public abstract void handle(DiffEntry entry);
}
