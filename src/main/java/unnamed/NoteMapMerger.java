/*
 * Merges three versions of a note tree (base, ours, theirs) one fanout level at a time. When any
 * side is a fanout, the 256 buckets are compared by tree id and a bucket is taken whole when two
 * sides agree. Recursion happens only where all three sides differ. Leaf lists are merged note by
 * note in sorted key order, and each level's non-note entries go through a separate tree merger.
 * One reader and one inserter are shared by all steps and are closed when merge returns.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.notes.NonNoteEntry;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.notes.NotesMergeConflictException;

/**
 * Three-way merge of note trees.
 */
public class NoteMapMerger {
	/**
	 * Stands in for a null side in toBranch, so mergeBranches can read buckets from all three
	 * sides alike.
	 */
	private static final FanoutList EMPTY_BRANCH = new FanoutList(0);

	/**
	 * Stands in for a null side in mergeLeaves, where its size of 0 ends that side's cursor at
	 * once.
	 */
	private static final NoteLeafList EMPTY_LEAF = new NoteLeafList(0);

	private final ReceiveSession repoAccess;

	private final ObjectReader reader;

	private final ObjectWriter inserter;

	private final NoteMerger2 mergeStrategy;

	private final MergeBaseProvider mergeBaseProvider;

	/**
	 * Holds the bucket index chosen at each depth by setByte(depth, cell); it is passed to
	 * loadBucket and compact so they know the current path.
	 */
	private final ByteBuffer2 conflictTracker;

	/**
	 * Construct a note merger with the default strategies.
	 *
	 * @param repo
	 *            repository to access objects during the merge.
	 */
	public NoteMapMerger(ReceiveSession repo) {
		this(repo, new NoteMerger(), MergeBaseProvider.DEFAULT);
	}

	/**
	 * Construct a note merger with a specific strategy.
	 *
	 * @param repo
	 *            repository to access objects during the merge.
	 * @param mergeStrategy
	 *            handler used when base, ours and theirs all differ for the same
	 *            note.
	 * @param mergeBaseProvider
	 *            provider of the merger used for the non-note entries.
	 */
	public NoteMapMerger(ReceiveSession repo, NoteMerger2 mergeStrategy, MergeBaseProvider mergeBaseProvider) {
		repoAccess = repo;
		reader = repo.newObjectReader();
		inserter = repo.newObjectWriter();
		this.mergeStrategy = mergeStrategy;
		this.mergeBaseProvider = mergeBaseProvider;
		conflictTracker = new ByteBuffer2();
	}

	private static NoteMap applyNoteIfPresent(NoteMap map, Note note) {
		// The map returned by append is used, so callers must reassign their map from this result.
		return (note != null) ? map.append(note) : map;
	}

	private static Note selectMinNote(Note a, Note b, Note c) {
		// Returns the smallest of the three by compareTo, skipping nulls, and null only when all
		// three are null. Example: a=null, b=X, c=Y with Y before X gives a=X first, then Y is
		// returned.
		if (a == null || (b != null && b.compareTo(a) < 0)) a = b;
		return a != null && (c == null || c.compareTo(a) >= 0) ? a : c;
	}

	private NoteMap mergeSubtrees(int depth, NoteMap base, NoteMap ours, NoteMap theirs) throws IOException {
		NoteMap merged;
		// A fanout on any side forces all three into fanout form; otherwise all three are treated
		// as leaf lists, with null allowed.
		if ((base instanceof FanoutList)
				|| (ours instanceof FanoutList)
				|| (theirs instanceof FanoutList))
			merged = mergeBranches(depth, toBranch(base), toBranch(ours), toBranch(theirs));
		else
			merged = mergeLeaves(depth,
					(NoteLeafList) base, (NoteLeafList) ours, (NoteLeafList) theirs);
		// Non-note entries are merged apart from the notes and attached to whichever map was
		// built.
		merged.nonNotes =
				mergeEntries(entryOf(base), entryOf(ours), entryOf(theirs));
		return merged;
	}

	private static boolean hasSameData(Note a, Note b) {
		// Compares only the notes' data ids, unlike equalNotes, which compares the notes
		// themselves as ids.
		if (a == null && b == null)
			return true;
		if (a == null || b == null)
			return false;
		return AnyObjectId.isEqual(a.getData(), b.getData());
	}

	private static NoteLeafList orEmptyLeaf(NoteLeafList list) {
		return list != null ? list : EMPTY_LEAF;
	}

	private static Note keepIfEqual(Note a, Note b) {
		// Returns b only when it has the same id as a, which picks out the sides that hold the
		// current minimum key.
		return equalNotes(a, b) ? b : null;
	}

	private ObjectId writeEntry(NonNoteEntry entry) throws IOException {
		// Wraps the entries in an empty leaf list so they can be written as a tree with no notes.
		NoteLeafList n = new NoteLeafList(0);
		n.nonNotes = entry;
		return n.writeTree(inserter);
	}

	private static boolean equalNotes(Note a, Note b) {
		if (a == null && b == null) return true;
		if (a == null || b == null) return false;
		return AnyObjectId.isEqual(a, b);
	}

	private static NonNoteEntry entryOf(NoteMap map) {
		return map == null ? null : map.nonNotes;
	}

	private NonNoteEntry mergeEntries(NonNoteEntry base, NonNoteEntry ours, NonNoteEntry theirs) throws IOException {
		// When all three are null, no objects are written and no merger is created.
		if (base == null && ours == null && theirs == null)
			return null;

		ObjectId baseId = writeEntry(base);
		ObjectId ourId = writeEntry(ours);
		ObjectId theirId = writeEntry(theirs);
		// Flushed before merging so the tree merger can read the three trees just written.
		inserter.flush();

		TreeMerger rw = mergeBaseProvider.newMerger(repoAccess, true);
		if (rw instanceof CommitTreeFilter)
			((CommitTreeFilter)rw).setTree(baseId);

		// Any conflict among non-note entries aborts the whole note merge with all three entry
		// lists.
		if (!rw.merge(ourId, theirId))
			throw new NotesMergeConflictException(base, ours, theirs);

		ObjectId treeId = rw.getResultTreeId();
		NoteMap tree = NoteTreeBuilder.readNoteTree(AbbreviatedObjectId.fromString(""), treeId, reader);
		// Only the non-note entries of the merged tree are kept; its notes are not used.
		return tree.nonNotes;
	}

	private FanoutList toBranch(NoteMap map) {
		if (map == null)
			return EMPTY_BRANCH;
		if (map instanceof FanoutList)
			return (FanoutList) map;
		return ((NoteLeafList) map).toFanout();
	}

	private void setChild(FanoutList b, int cell, NoteMapWalker map) throws IOException {
		// A null child leaves the bucket unset, that is, empty in the result.
		if (map == null)
			return;
		// In-memory maps are written to obtain an id; other walkers already carry one.
		if (map instanceof NoteMap)
			b.setBucketId(cell, ((NoteMap) map).writeTree(inserter));
		else
			b.setBucketId(cell, map.getTreeId());
	}

	private static boolean sameChild(NoteMapWalker a, NoteMapWalker b) {
		// Compares by tree id, and two absent children count as the same.
		if (a == null && b == null)
			return true;
		if (a == null || b == null)
			return false;
		return a.getTreeId().equals(b.getTreeId());
	}

	private static Note noteAt(NoteLeafList list, int idx) {
		return idx < list.size() ? list.get(idx) : null;
	}

	private NoteMap mergeBranches(int depth, FanoutList base, FanoutList ours, FanoutList theirs) throws IOException {
		FanoutList merged = new FanoutList(depth * 2);
		// One level covers 256 buckets, one byte of the note name, so the prefix length is depth*2
		// hex digits.
		for (int cell = 0; cell < 256; cell++) {
			NoteMapWalker baseChild = base.getBucket(cell);
			NoteMapWalker ourChild = ours.getBucket(cell);
			NoteMapWalker theirChild = theirs.getBucket(cell);

			// Equal sides win outright. Otherwise the side that differs from base wins. Example:
			// base A, ours A, theirs B takes B.
			if (sameChild(ourChild, theirChild)) {
				setChild(merged, cell, ourChild);

			} else if (sameChild(baseChild, ourChild)) {
				setChild(merged, cell, theirChild);

			} else if (sameChild(baseChild, theirChild)) {
				setChild(merged, cell, ourChild);

			} else {
				// The cell is recorded at this depth before the buckets are loaded, because
				// loadBucket and compact read the tracker.
				conflictTracker.setByte(depth, cell);
				merged.setBucket(cell, mergeSubtrees(depth + 1,
						FanoutList.loadBucket(baseChild, conflictTracker, reader),
						FanoutList.loadBucket(ourChild, conflictTracker, reader),
						FanoutList.loadBucket(theirChild, conflictTracker, reader)));
			}
		}
		return merged.compact(conflictTracker, reader);
	}

	private NoteMap mergeLeaves(int depth, NoteLeafList base, NoteLeafList ours, NoteLeafList theirs)
			throws MissingObjectException, IOException {
		base = orEmptyLeaf(base);
		ours = orEmptyLeaf(ours);
		theirs = orEmptyLeaf(theirs);

		NoteMap merged = new NoteLeafList(depth * 2);
		int baseIdx = 0;
		int ourIdx = 0;
		int theirIdx = 0;
		// Three cursors move in step through sorted lists, and only the sides holding the current
		// minimum key advance.
		while (baseIdx < base.size()
				|| ourIdx < ours.size()
				|| theirIdx < theirs.size()) {
			Note baseNote = noteAt(base, baseIdx);
			Note ourNote = noteAt(ours, ourIdx);
			Note theirNote = noteAt(theirs, theirIdx);

			Note min = selectMinNote(baseNote, ourNote, theirNote);
			Note baseKeep = keepIfEqual(min, baseNote);
			Note ourKeep = keepIfEqual(min, ourNote);
			Note theirKeep = keepIfEqual(min, theirNote);

			// A side missing the key yields null, so deletions follow the same rules. Example:
			// base x, ours x, theirs none gives null, which drops x.
			if (hasSameData(ourKeep, theirKeep))
				merged = applyNoteIfPresent(merged, ourKeep);
			else if (hasSameData(baseKeep, ourKeep))
				merged = applyNoteIfPresent(merged, theirKeep);
			else if (hasSameData(baseKeep, theirKeep))
				merged = applyNoteIfPresent(merged, ourKeep);
			else
				merged = applyNoteIfPresent(merged,
						mergeStrategy.mergeNotes(baseKeep, ourKeep, theirKeep, reader, inserter));

			if (baseKeep != null) baseIdx++;
			if (ourKeep != null) ourIdx++;
			if (theirKeep != null) theirIdx++;
		}
		return merged;
	}

	/**
	 * Merge three versions of a note tree.
	 * <p>
	 * The reader and the writer of this merger are closed afterwards.
	 *
	 * @param baseRoot
	 *            the merge base version of the note tree.
	 * @param ourRoot
	 *            "our" version of the note tree.
	 * @param theirRoot
	 *            "their" version of the note tree.
	 * @return the merged note tree.
	 * @throws java.io.IOException
	 *             objects could not be read or written.
	 */
	public NoteTree merge(NoteTree baseRoot, NoteTree ourRoot, NoteTree theirRoot) throws IOException {
		try {
			NoteMap merged = mergeSubtrees(0,
					baseRoot.getRoot(),
					ourRoot.getRoot(),
					theirRoot.getRoot());
			// Flushed before building the result so the written trees are readable; the finally
			// block then closes the reader and writer even on failure.
			inserter.flush();
			return NoteTree.newMap(merged, reader);
		} finally {
			reader.close();
			inserter.close();
		}
	}
}
