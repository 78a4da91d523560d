/*
 * Holds the outcome of syncing with a named remote: a fetch result plus at most one update result,
 * either a JGit merge or a rebase. Which one is set depends on the constructor used, and the other
 * field is set to null. toString and isSuccessful2 both check the merge result before the rebase
 * result.
 */
package unnamed;

import org.eclipse.jgit.api.MergeResult;
import org.eclipse.jgit.api.RebaseResult;

public class SyncResult {
	private final String remoteName;
	private final FetchResult fetchResult;
	private final  MergeResult mergeResult;
    private final RebaseResult rebaseResult;

	public SyncResult(FetchResult fetchResult, String remoteName, MergeResult mergeResult) {
		this.fetchResult = fetchResult;
		this.remoteName = remoteName;
        this.mergeResult = mergeResult;
		this.rebaseResult = null;
	}

	public SyncResult(FetchResult fetchResult, String remoteName, RebaseResult rebaseResult) {
		this.fetchResult = fetchResult;
		this.remoteName = remoteName;
        this.mergeResult = null;
		this.rebaseResult = rebaseResult;
	}

	public FetchResult getFetchResult() {
		return fetchResult;
	}

	@Override
	public String toString() {
		final StringBuilder result = new StringBuilder();

		if (fetchResult != null) {
			result.append(fetchResult.toString());
		} else {
			result.append("No fetch result");
		}
		result.append("\n");

		if (mergeResult != null) {
			result.append(mergeResult.toString());
		} else if (rebaseResult != null) {
			result.append(rebaseResult.toString());
		} else {
			result.append("No update result");
		}

		return result.toString();
	}

    public MergeResult getMergeResult() {
		return mergeResult;
	}

	public String getRemoteName() {
		return remoteName;
	}

	public RebaseResult getRebaseResult() {
		return rebaseResult;
	}


	/**
	 * Success follows the merge status when a merge result is present, and otherwise the rebase
	 * status. When neither is set, for example because a constructor received null, it reports
	 * true; the fetch result is never consulted.
	 */
	public boolean isSuccessful2() {
		if (mergeResult != null)
			return mergeResult.getMergeStatus().isSuccessful();
		if (rebaseResult != null)
			return rebaseResult.getStatus().isSuccessful();
		return true;
	}
}
