package unnamed;

/**
 * A queue that takes commits from a CommitSource (CommitStack is one); CommitSource.onCommit is
 * handed it.
 */
public abstract class CommitSink {
}
