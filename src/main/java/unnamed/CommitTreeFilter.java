/*
 * Supplies the base tree for a two-source comparison built on TreeMergerBase. The tree is either
 * one set through setTree or the tree of a base commit. That commit's id is cached in objectId
 * after it is found and reused on later calls. include accepts exactly two objects before
 * deferring to the parent.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevTree;

public abstract class CommitTreeFilter
extends TreeMergerBase {
    private RevTree tree;
    private ObjectId objectId;

    public CommitTreeFilter(Repository3 repository3) {
        super(repository3);
    }

    public void setTree(ObjectKey pathMatcher) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        // Passing null clears the explicit tree, so createTreeIterator falls back to the base
        // commit.
        if (pathMatcher != null) {
            this.tree = this.walk.parseTree(pathMatcher);
        } else {
            this.tree = null;
        }
    }

    /**
     * Iterates the explicitly set tree if any, otherwise the tree of the base
     * commit, computing that commit from the two source commits when unknown.
     */
    public TreeIterator createTreeIterator() throws IOException {
        RevCommit revCommit;
        if (this.tree != null) {
            return this.openTree(this.tree);
        }
        // A cached id is reparsed instead of recomputing the merge base from sourceCommits[0] and
        // sourceCommits[1].
        if (this.objectId != null) {
            revCommit = this.walk.parseCommit(this.objectId);
        } else {
            RevCommit[] revCommitArray = this.sourceCommits;
            revCommit = this.getMergeBase(revCommitArray[0], revCommitArray[1]);
        }
        // With no common base, the cache is cleared and an empty tree is returned, so the next
        // call computes it again.
        if (revCommit == null) {
            this.objectId = null;
            return new EmptyTreeIterator();
        }
        this.objectId = revCommit.toObjectId();
        return this.openTree(revCommit.getTree());
    }

    @Override
    public boolean include(ObjectKey ... eiObject) throws IOException {
        // Any count other than two is refused without consulting the parent.
        if (eiObject.length != 2) {
            return false;
        }
        return super.include(eiObject);
    }

    @Override
    public ObjectId getObjectId() {
        return this.objectId;
    }

    /**
     * The boolean argument is ignored.
     */
    public CommitTreeFilter(Repository3 repository3, boolean n) {
        this(repository3);
    }

    public CommitTreeFilter(ObjectWriter objectWriter) {
        super(objectWriter);
    }
}
