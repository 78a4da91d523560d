/*
 * Abstract commit queue in which subclasses set the order through enqueue and nextCommit.
 * visitParents feeds parents back in, and marking each parent with a TraversalFlag means a commit
 * is queued once per flag. When the inherited enabled flag is set, only the first parent is
 * followed. EMPTY is a shared visitor that yields no commits and rejects enqueue.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

public abstract class CommitVisitor extends CommitSource {
	public static final CommitVisitor EMPTY = new NoopVisitor();

    public int visitCount;

    public CommitVisitor(boolean emptyParentsOnly) {
        super(emptyParentsOnly);
    }

	@Override
	public abstract RevCommit nextCommit();

	public abstract boolean shouldVisit(int flags);

	public abstract boolean shouldStop(int flags);

	public abstract void enqueue(RevCommit commit);

    public static void appendCommit(StringBuilder sb, RevCommit c) {
        sb.append(c.toString());
        sb.append('\n');
    }

    public final void visitParents(RevCommit commit, TraversalFlag flag) {
        RevCommit[] parents = commit.parents;
        if (parents == null) return;

        for (int i = 0; i < parents.length; ++i) {
            // With enabled set, the loop stops after index 0, so a merge with parents [A, B]
            // queues only A.
            if (enabled && i > 0)
                break;

            RevCommit parent = parents[i];
            markAndQueue(parent, flag);
        }
    }

    @Override
    public int getFilterFlags() {
        return this.visitCount;
    }

    public final void markAndQueue(RevCommit parent, TraversalFlag flag) {
        // The flag is checked before it is added, so a parent reached from two children is queued
        // once.
        if (!parent.has(flag)) {
            parent.add(flag);
            enqueue(parent);
        }
    }

    public abstract void reset();

    public static class NoopVisitor extends CommitVisitor {
		private NoopVisitor() {
            super(false);
        }

		@Override
		public RevCommit nextCommit() {
            return null;
        }

		@Override
		public boolean shouldVisit(int flags) {
            return true;
        }

		@Override
		public boolean shouldStop(int flags) {
            return false;
        }

        @Override
        public void reset() {}

        @Override
        public void enqueue(RevCommit commit) {
            throw new UnsupportedOperationException();
        }
    }
}
