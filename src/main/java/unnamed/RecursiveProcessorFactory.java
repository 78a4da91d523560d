/*
 * Supplies a three-way merge strategy named "recursive" whose newMerger overloads all build a
 * MergeBaseMerger. The repository-only overload passes false, matching the two-argument repository
 * form called with false.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.merge.ThreeWayMergeStrategy;
import org.eclipse.jgit.merge.ThreeWayMerger;

public class RecursiveProcessorFactory extends ThreeWayMergeStrategy {
	@Override
	public String getName() {
		return "recursive"; 
	}

	@Override
	public ThreeWayMerger newMerger(ObjectInserter ow,
			Config c) {
		return new MergeBaseMerger(ow, c);
	}

	@Override
	public ThreeWayMerger newMerger(Repository db,
			boolean fuse) {
		return new MergeBaseMerger(db, fuse);
	}
	
	@Override
	public ThreeWayMerger newMerger(Repository db) {
		return new MergeBaseMerger(db, false);
	}
}
