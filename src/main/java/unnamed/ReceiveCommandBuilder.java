/*
 * Turns a set of object ids into ReceiveCommands that create refs named from the prefix, the id
 * name, a dot and a hex counter, each with a zero old id. computeCommands gathers the ids from
 * gitlink entries that differ between two trees and passes them to buildCommands. Small sets get
 * one command per id. Larger sets are walked as commits and, when an inserter is given, folded
 * into a chain of synthetic merge commits so that a single ref keeps them all reachable.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.treewalk.EmptyTreeIterator;

/** Builds receive commands that stage new objects under temporary ref names. */
public class ReceiveCommandBuilder {
	/**
	 * Id sets of this size or smaller skip the commit walk and get one ref each.
	 */
	private static final int BATCH_SIZE = 5;

	/**
	 * Largest number of walked commits used as parents of one synthetic commit, besides the link
	 * to the previous synthetic commit.
	 */
	private static final int CHUNK_SIZE = 128;

	/** Paths ending with this suffix are skipped. */
	private static final byte[] SKIP_SUFFIX = { ' ', '^' };

	private final String prefix;

	/**
	 * Hex name of the id given at construction, shared by every generated ref name.
	 */
	private final String idName;

	public ReceiveCommandBuilder(String prefix, ObjectId idName) {
		this.prefix = prefix;
		this.idName = idName.name();
	}

	/**
	 * Splits want into non-commits, which get a command at once, and commits, which seed a RevWalk
	 * whose output is appended to commits in walk order.
	 */
	private void collectCommits(List<ReceiveCommand> commands, List<RevCommit> commits, Repository session, Set<ObjectId> want) throws IOException {
		RevCommit cmit;
		try (RevWalk rw = new RevWalk(session)) {
			// Only headers are needed here, so commit message bodies are not retained.
			rw.setRetainBody(false);

			for (ObjectId id : want) {
				RevObject object = rw.parseAny(id);
				if (object instanceof RevCommit) {
					rw.markStart((RevCommit) object);
					continue;
				}
				addCommand(commands, id);
			}

			while ((cmit = rw.next()) != null) {
				commits.add(cmit);
				rw.markUninteresting(cmit);
			}
		}
	}

	/**
	 * The suffix is the list size before adding, in hex, so names within one list are unique; for
	 * example, the eleventh command gets the suffix '.a'.
	 */
	private void addCommand(List<ReceiveCommand> commands, ObjectId id) {
		StringBuilder name = new StringBuilder(prefix.length() + idName.length() + BATCH_SIZE)
				.append(prefix)
				.append(idName)
				.append('.')
				.append(Integer.toHexString(commands.size()));
		commands.add(new ReceiveCommand(ObjectId.zeroId(), id, name.toString()));
	}

	/**
	 * The time is the latest commit time among the given commits, converted from seconds to
	 * milliseconds with timezone offset 0, and an empty list would give epoch 0.
	 */
	private static PersonIdent createIdent(List<RevCommit> commits) {
		int ts = 0;
		for (RevCommit commit : commits) {
			ts = Math.max(ts, commit.getCommitTime());
		}
		return new PersonIdent("Ketch Stage", "tmp@tmp", ts * 1000L, 0);
	}

	public List<ReceiveCommand> buildCommands(Set<ObjectId> commitIds, @Nullable Repository session, @Nullable ObjectInserter writer) throws IOException {
		// Without a repository, or with five ids or fewer, each id becomes a command directly and
		// no walk runs.
		if (session != null && commitIds.size() > BATCH_SIZE) {
			List<ReceiveCommand> commands = new ArrayList<>();
			List<RevCommit> commitList = new ArrayList<>();
			collectCommits(commands, commitList, session, commitIds);
			// Chaining needs an inserter, at least two commits and more than five commands in
			// total; otherwise each walked commit gets its own ref.
			if (writer != null && commitList.size() > 1 && commands.size() + commitList.size() > BATCH_SIZE) {
				ObjectId lastRef = null;
				// Chunks are taken from the end of the walk list backward: with 300 commits they
				// are [172,300), [44,172) and [0,44), which gives three synthetic commits, each
				// after the first having the previous one as its first parent.
				for (int end = commitList.size(); end > 0;) {
					int start = Math.max(0, end - CHUNK_SIZE);
					List<RevCommit> result = commitList.subList(start, end);
					List<ObjectId> parents = new ArrayList<>(result.size() + 1);
					if (lastRef != null) parents.add(lastRef);
					parents.addAll(result);
					CommitBuilder desc = new CommitBuilder();
					// The tree of the chunk's first commit is reused, so the synthetic commit
					// needs no new tree.
					desc.setTreeId(result.get(0).getTree());
					desc.setParentIds(parents);
					desc.setAuthor(createIdent(result));
					desc.setCommitter(desc.getAuthor());
					lastRef = writer.insert(desc);
					end = start;
				}
				// Only the last synthetic commit gets a ref, and the earlier ones and all chunk
				// commits hang off it through their parents.
				addCommand(commands, lastRef);
			} else {
				// copy() stores a plain ObjectId snapshot rather than the RevCommit itself.
				for (RevCommit c : commitList) addCommand(commands, c.copy());
			}
			return commands;
		} else {
			List<ReceiveCommand> commands = new ArrayList<>(commitIds.size());
			for (ObjectId id : commitIds) addCommand(commands, id);
			return commands;
		}
	}

	/**
	 * A zero oldId is diffed against an empty tree, so every gitlink in the newId tree counts as
	 * changed.
	 */
	public List<ReceiveCommand> computeCommands(Repository session, ObjectId oldId, ObjectId newId) throws IOException {
		Set<ObjectId> want = new HashSet<>();
		try (RevWalk powerWalk = new RevWalk(session); TreeWalk diffWalk = new TreeWalk(powerWalk.getObjectReader())) {
			try (ObjectInserter writer = session.newObjectInserter()) {
				if (AnyObjectId.isEqual(oldId, ObjectId.zeroId())) {
					diffWalk.addTree(new EmptyTreeIterator());
				} else {
					diffWalk.addTree(powerWalk.parseTree(oldId));
				}
				diffWalk.addTree(powerWalk.parseTree(newId));
				diffWalk.setFilter(TreeFilter.ANY_DIFF);
				diffWalk.setRecursive(true);
				// The mode is read from index 1, the newId tree, so gitlinks removed in newId have
				// mode 0 there and are dropped.
				while (diffWalk.next()) {
					// keep only gitlink entries (mode 0160000)
					if (diffWalk.getRawMode(1) != 57344)
						continue;

					// Paths whose last two bytes are a space followed by '^' are skipped.
					if (diffWalk.isPathSuffix(SKIP_SUFFIX, 2))
						continue;

					want.add(diffWalk.getObjectId(1));
				}
				List<ReceiveCommand> commands = buildCommands(want, session, writer);
				// Flushing after buildCommands writes out the synthetic commits before the
				// commands naming them are returned.
				writer.flush();
				return commands;
			}
		}
	}
}
