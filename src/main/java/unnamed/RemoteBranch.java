package unnamed;

/**
 * A branch of a remote repository, kept by name in a RemoteRepoInfo.
 */
public interface RemoteBranch {
    String getName();
}
