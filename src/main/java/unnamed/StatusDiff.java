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
		differ = !diff.Oo0flbb().isEmpty() || !diff.〇o〇0O〇0Oflbb().isEmpty()
				|| !diff.O〇o8ooOo〇flbb().isEmpty()
				|| !diff.O〇80Oo0Oflbb().isEmpty()
				|| !diff.Ooflbb().isEmpty()
				|| !diff.〇〇flbb().isEmpty();

		dirty = differ;
		// Clean also requires the untracked-folder set to be empty, so a diff whose only entry is
		// an untracked folder is neither dirty nor clean.
		clean = !differ && diff.O〇〇〇oflbb().isEmpty();
	}

	/**
	 * @return added files
	 */
	public Set<String> getAdded() {
		return Collections.unmodifiableSet(diff.Oo0flbb());
	}

	/**
	 * @return conflicting files
	 */
	public Set<String> getConflicting() {
		return Collections.unmodifiableSet(diff.〇8〇0flbb());
	}

	/**
	 * @return missing files
	 */
	public Set<String> getMissing() {
		return Collections.unmodifiableSet(diff.O〇80Oo0Oflbb());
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
		return Collections.unmodifiableSet(diff.O〇〇〇oflbb());
	}

	/**
	 * @return list of files considered to be untracked
	 */
	public Set<String> getUntracked() {
		return Collections.unmodifiableSet(diff.〇〇flbb());
	}

	/**
	 * @return modified files
	 */
	public Set<String> getModified() {
		return Collections.unmodifiableSet(diff.Ooflbb());
	}

	/**
	 * @return changed files
	 */
	public Set<String> getChanged() {
		return Collections.unmodifiableSet(diff.〇o〇0O〇0Oflbb());
	}

	/**
	 * @return map from conflicting paths to their stage states
	 */
	public Map<String, IndexDiff.StageState> getConflictingStages() {
		// The map is wrapped read-only like the sets; the StageState values come from the
		// IndexDiff unchanged.
		return Collections.unmodifiableMap(diff.〇00oOOoflbb());
	}

	/**
	 * @return ignored files
	 */
	public Set<String> getIgnored() {
		return Collections.unmodifiableSet(diff.OO〇8flbb());
	}

	/**
	 * @return removed files
	 */
	public Set<String> getRemoved() {
		return Collections.unmodifiableSet(diff.O〇o8ooOo〇flbb());
	}

	/**
	 * @return new set with the entries of all change sets
	 */
	public Set<String> getAllChanges() {
		// A new HashSet, so a path present in two sets appears once, and the caller may modify the
		// result freely. Conflicting, ignored and untracked-folder paths are left out.
		Set<String> all = new HashSet<>();

		all.addAll(diff.Oo0flbb());
		all.addAll(diff.〇o〇0O〇0Oflbb());
		all.addAll(diff.O〇o8ooOo〇flbb());
		all.addAll(diff.O〇80Oo0Oflbb());
		all.addAll(diff.Ooflbb());
		all.addAll(diff.〇〇flbb());

		return all;
	}
}
