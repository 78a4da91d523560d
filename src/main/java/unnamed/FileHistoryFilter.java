package unnamed;

import java.io.IOException;
import java.util.List;

import org.eclipse.jgit.diff.DiffConfig;
import org.eclipse.jgit.diff.DiffEntry;
import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Only passes commits that altered at least one file in the path set.
 */
public class FileHistoryFilter extends CommitFilter {
	private static final int PARSED_FLAG = 1;
	private static final int SEEN_FLAG = 4;

	private final TreeWalk walk;

	private final int rewriteFlag;

	/**
	 * Create a filter that uses the given tree walker to scan for fileHistory.
	 *
	 * @param w
	 *            the walker to scan paths with.
	 * @param filter
	 *            the filter to check for relevance.
	 */
	public FileHistoryFilter(RevWalk w, TreeFilter filter) {
		this(w, filter, 0);
	}

	public FileHistoryFilter(RevWalk w, TreeFilter filter, int rewriteFlag) {
		walk = new TreeWalk(w.reader);
		walk.setFilter(filter);
		walk.setRecursive(filter.shouldBeRecursive());
		this.rewriteFlag = rewriteFlag;
	}

	@Override
	public boolean include(RevWalk walker, RevCommit c)
			throws StopWalkException, MissingObjectException,
			IncorrectObjectTypeException, IOException {
		RevCommit[] p = c.parents;
		int nParents = p.length;

		final TreeWalk walk = this.walk;
		final ObjectId[] trees = new ObjectId[nParents + 1];
		for (int i = 0; i < nParents; i++) {
			final RevCommit pc = c.parents[i];
			if ((pc.flags & PARSED_FLAG) == 0)
				pc.parseHeaders(walker);
			trees[i] = pc.getTree();
		}
		trees[nParents] = c.getTree();
		walk.reset(trees);

		if (nParents == 1) {
			// Count the differing paths; the leading ones that only
			// exist in c are counted as additions.
			//
			int changes = 0;
			int adds = 0;
			while (walk.next()) {
				changes++;
				if (walk.getRawMode(0) != 0 || walk.getRawMode(1) == 0)
					break;
				adds++;
			}

			if (changes == 0) {
				// No path of interest differs from the parent.
				//
				c.flags |= rewriteFlag;
				return false;
			}

			if (adds > 0 && walk.getFilter() instanceof PathFollowFilter)
				followRenames(trees, ((PathFollowFilter) walk.getFilter()).diffConfig);
			return true;
		}

		if (nParents == 0) {
			if (walk.next()) {
				// Initial commit containing a path of interest.
				//
				return true;
			}

			c.flags |= rewriteFlag;
			return false;
		}

		final int[] changes = new int[nParents];
		final int[] adds = new int[nParents];

		while (walk.next()) {
			final int myMode = walk.getRawMode(nParents);
			for (int i = 0; i < nParents; i++) {
				final int pMode = walk.getRawMode(i);

				if (myMode != pMode || !walk.idEqual(i, nParents)) {
					changes[i]++;
					if (pMode == 0 && myMode != 0)
						// This parent doesn't have the file, we have it.
						//
						adds[i]++;
				}
			}
		}

		boolean same = false;
		boolean diff = false;
		for (int i = 0; i < nParents; i++) {
			if (changes[i] == 0) {
				RevCommit pc = p[i];
				if ((pc.flags & SEEN_FLAG) == 0) {
					// Same as this parent: keep only this parent.
					//
					c.flags |= rewriteFlag;
					c.parents = new RevCommit[] { pc };
					return false;
				}
				same = true;
			} else {
				if (changes[i] == adds[i]) {
					// The parent only lacks files that we add.
					//
					p[i].parents = RevCommit.NO_PARENTS;
				}
				diff = true;
			}
		}

		if (diff && !same) {
			return true;
		}

		c.flags |= rewriteFlag;
		return false;
	}

	private void followRenames(ObjectId[] trees, DiffConfig diffConfig)
			throws MissingObjectException, IncorrectObjectTypeException,
			CorruptObjectException, IOException {
		final TreeWalk walk = this.walk;
		// Scan all differences to find the rename of the followed path.
		//
		PathFollowFilter filter = (PathFollowFilter) walk.getFilter();
		walk.setFilter(TreeFilter.ANY_DIFF);
		walk.reset(trees);

		final List<DiffEntry> files = DiffEntry.scan(walk);
		final RenameFinder dfg = new RenameFinder(walk.getObjectReader(), diffConfig);
		dfg.addAll(files);

		for (final DiffEntry ent : dfg.compute()) {
			if (!isRenameOrCopy(ent) || !ent.OO〇8flbb()
					.equals(filter.getPath()))
				continue;

			// We found the rename. Adjust the walk to go after it.
			PathFollowFilter follow = PathFollowFilter.create(ent.Ooflbb(), diffConfig);
			DiffEntryHandler entryHandler = filter.getEntryHandler();
			if (entryHandler != null) {
				entryHandler.handle(ent);
				follow.setEntryHandler(entryHandler);
			}
			filter = follow;
			break;
		}
		walk.setFilter(filter);
	}

	private static boolean isRenameOrCopy(DiffEntry ent) {
		return ent.getChangeType() == DiffEntry.ChangeType.RENAME
				|| ent.getChangeType() == DiffEntry.ChangeType.COPY;
	}

	@Override
	public boolean isBodyRequired() {
		return false;
	}

	@Override
	public CommitFilter clone() {
		throw new UnsupportedOperationException();
	}
}
