package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Queue of commits kept in pooled blocks; commits can be added at either end.
 */
public class CommitStack extends CommitSink {
    private Block head;

    private Block tail;

    public CommitStack() {
        super(false);
    }

    @Override
    public RevCommit next() {
        if (head == null) return null;

        final Block h = head;
        final RevCommit commit = h.take();
        if (h.isEmpty()) {
            head = h.next;
            if (head == null) tail = null;
            blockPool.release(h);
        }

        return commit;
    }

    public void clearFlags(int flags) {
        final int clearFlagMask = ~flags;
        for (Block p = head; p != null; p = p.next) {
            for (int i = p.begin; i < p.end; i++)
                p.commits[i].flags &= clearFlagMask;
        }
    }

    public void addFirst(RevCommit c) {
        Block h = head;
        if (h == null) {
            // empty
            h = blockPool.allocate();
            h.reset();
            h.add(c);
            head = tail = h;
        }else if(h.canAddFirst()){
            h.addFirst(c);
        }else{
            final Block nh = blockPool.allocate();
            nh.clear();
            nh.addFirst(c);
            nh.next = head;
            head = nh;
        }
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        for (Block p = head; p != null; p = p.next) {
            for (int i = p.begin; i < p.end; i++)
                CommitVisitor.appendCommit(b, p.commits[i]);
        }
        return b.toString();
    }

    @Override
    public boolean hasAllFlags(int flags) {
        for (Block p = head; p != null; p = p.next) {
            for (int i = p.begin; i < p.end; i++) {
                if ((p.commits[i].flags & flags) == 0) return false;
            }
        }
        return true;
    }

    @Override
    public boolean hasAnyFlag(int flags) {
        for (Block p = head; p != null; p = p.next) {
            for (int i = p.begin; i < p.end; i++) {
                if ((p.commits[i].flags & flags) != 0) return true;
            }
        }
        return false;
    }

    @Override
    public void addLast(RevCommit c) {
        Block t = tail;
        if (t == null) {
            t = blockPool.allocate();
            t.add(c);
            head = t;
            tail = t;
            return;
        }

        if (t.isFull()) {
            final Block nt = blockPool.allocate();
            tail.next = nt;
            tail = t = nt;
        }
        t.add(c);
    }

    @Override
    public void clear() {
        head = null;
        tail = null;
        blockPool.releaseAll();
    }

    public CommitStack(boolean firstParent) {
        super(firstParent);
    }

    public CommitStack(CommitSource source) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        super(source);
    }
}
