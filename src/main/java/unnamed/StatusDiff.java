/*
 * Wraps a JGit IndexDiff and exposes each of its path sets and the conflict map through
 * unmodifiable views, so callers cannot change them through this class. The constructor reads the
 * six sets behind getAdded, getChanged, getRemoved, getMissing, getModified and getUntracked once
 * and derives two flags from them. The getters query the IndexDiff again on every call.
 * getAllChanges merges those same six sets into a fresh set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.IndexDiff;

/**
 * Read-only view of the sets held by an {@link IndexDiff}.
 */
public class StatusDiff {
	private final IndexDiff diff;

	private final boolean clean;

	private final boolean dirty;

	public StatusDiff(IndexDiff diff) {
		this.diff = diff;

		final boolean differ;

		// Dirty means at least one of the six sets is non-empty; the conflicting and ignored sets
		// are not consulted, so a diff holding only ignored paths is not dirty.
		differ = !diff.getAdded().isEmpty() || !diff.getChanged().isEmpty()
				|| !diff.getRemoved().isEmpty()
				|| !diff.getMissing().isEmpty()
				|| !diff.getModified().isEmpty()
				|| !diff.getUntracked().isEmpty();

		dirty = differ;
		// Clean also requires the untracked-folder set to be empty, so a diff whose only entry is
		// an untracked folder is neither dirty nor clean.
		clean = !differ && diff.getUntrackedFolders().isEmpty();
	}

	/**
	 * @return added files
	 */
	public Set<String> getAdded() {
		return Collections.unmodifiableSet(diff.getAdded());
	}

	/**
	 * @return conflicting files
	 */
	public Set<String> getConflicting() {
		return Collections.unmodifiableSet(diff.getConflicting());
	}

	/**
	 * @return missing files
	 */
	public Set<String> getMissing() {
		return Collections.unmodifiableSet(diff.getMissing());
	}

	/**
	 * @return true if none of the change sets nor the untracked folders hold
	 *         any entry
	 */
	public boolean isClean() {
		return clean;
	}

	/**
	 * @return true if any of the change sets holds an entry
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * @return list of folders considered to be untracked
	 */
	public Set<String> getUntrackedFolders() {
		return Collections.unmodifiableSet(diff.getUntrackedFolders());
	}

	/**
	 * @return list of files considered to be untracked
	 */
	public Set<String> getUntracked() {
		return Collections.unmodifiableSet(diff.getUntracked());
	}

	/**
	 * @return modified files
	 */
	public Set<String> getModified() {
		return Collections.unmodifiableSet(diff.getModified());
	}

	/**
	 * @return changed files
	 */
	public Set<String> getChanged() {
		return Collections.unmodifiableSet(diff.getChanged());
	}

	/**
	 * @return map from conflicting paths to their stage states
	 */
	public Map<String, IndexDiff.StageState> getConflictingStages() {
		// The map is wrapped read-only like the sets; the StageState values come from the
		// IndexDiff unchanged.
		return Collections.unmodifiableMap(diff.getConflictingStageStates());
	}

	/**
	 * @return ignored files
	 */
	public Set<String> getIgnored() {
		return Collections.unmodifiableSet(diff.getIgnoredNotInIndex());
	}

	/**
	 * @return removed files
	 */
	public Set<String> getRemoved() {
		return Collections.unmodifiableSet(diff.getRemoved());
	}

	/**
	 * @return new set with the entries of all change sets
	 */
	public Set<String> getAllChanges() {
		// A new HashSet, so a path present in two sets appears once, and the caller may modify the
		// result freely. Conflicting, ignored and untracked-folder paths are left out.
		Set<String> all = new HashSet<>();

		all.addAll(diff.getAdded());
		all.addAll(diff.getChanged());
		all.addAll(diff.getRemoved());
		all.addAll(diff.getMissing());
		all.addAll(diff.getModified());
		all.addAll(diff.getUntracked());

		return all;
	}
}
