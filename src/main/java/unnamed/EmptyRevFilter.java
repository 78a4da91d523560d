package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Always returns null, i.e. indicates that the walk is done.
 */
public class EmptyRevFilter extends CommitSource {

	/**
	 * Singleton instance.
	 */
	public static final EmptyRevFilter INSTANCE = new EmptyRevFilter();

	private EmptyRevFilter() {
		super(false);
	}

	@Override
	public RevCommit nextCommit() {
		return null;
	}

	@Override
	public int getFilterFlags() {
		return 0;
	}
}
