/*
 * Reads refs through reader and cursor factories that subclasses supply by name, prefix, object
 * key and log. Each concrete lookup here opens one reader, tests its first entry and closes it.
 * Symbolic refs are resolved recursively through getRef up to a fixed depth. fromRefs builds an
 * in-memory instance by writing the given refs through a ReftableWriter into a byte buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.Ref;

public abstract class RefDatabase {

    public boolean includeDeleted;

    
    public static RefDatabase fromRefs(Collection<Ref> src) {
        try {
            ReftableConfig cfg = new ReftableConfig();
            // Index and alignment are both off, and the whole table is held in a
            // ByteArrayOutputStream, so it is built entirely in memory.
            cfg.setIndexEnabled(false); 
            cfg.setAlignmentEnabled(false);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            new ReftableWriter(buf)
                .O〇flbb(cfg).o0o8〇flbb()
                .〇0oo0〇oflbb(src).〇oO00Oflbb();
            return new PackChannel(ByteSource.fromBytes(buf.toByteArray()));
        } catch (IOException err) {
            // An IOException is rethrown unchecked, so callers need not declare it.
            throw new RuntimeException(err);
        }
    }

    
    public void setIncludeDeleted(boolean deleted) {
        includeDeleted = deleted;
    }

    
    @Nullable
    public Ref getRef(String name) throws IOException {
        // try-with-resources closes the reader whether or not a ref is found; null means the first
        // next() found nothing.
        try (RefReader rr = openRefReader(name)) {
            return rr.next() ? rr.getRef() : null;
        }
    }

    public boolean hasRef(String name) throws IOException {
        try (RefReader rr = openRefReader(name)) {
            return rr.next();
        }
    }

    public boolean hasKey(AnyObjectId id) throws IOException {
        try (RefReader rr = openByKey(id)) {
            return rr.next();
        }
    }

    public boolean hasRefByName(String prefix) throws IOException {
        try (RefReader rr = openPrefixReader(prefix)) {
            return rr.next();
        }
    }

    public RefCursor getRefLog(String refName) throws IOException {
        // Passes Long.MAX_VALUE, the largest possible start time, to openLogs.
        return openLogs(refName, Long.MAX_VALUE);
    }

    public abstract RefCursor openAllRefs() throws IOException;

    public abstract boolean isEmpty() throws IOException;

    public abstract RefReader openPrefixReader(String prefix) throws IOException;

    public abstract long getMinUpdateIndex() throws IOException;

    public abstract long getMaxUpdateIndex() throws IOException;

    public abstract RefReader openRefs() throws IOException;

    public abstract RefReader openRefReader(String name) throws IOException;


    @Nullable
    public Ref resolve(Ref ref) throws IOException {
        return resolveChain(ref, 0);
    }

    // Follows symbolic refs; gives null when the chain is too deep.
    private Ref resolveChain(Ref ref, int depth) throws IOException {
        if (!ref.isSymbolic()) {
            return ref;
        }
        Ref dst = ref.getTarget();
        // Trace: A→B→C→D→E→F, each symbolic, reach F at depth 5 and return null; had F been a
        // plain ref it would be returned. A target that getRef cannot find leaves the symbolic ref
        // unresolved.
        if (MAX_RESOLVE_DEPTH <= depth) {
            return null; 
        } else if ((dst = getRef(dst.getName())) == null) {
            return ref;
        }
        dst = resolveChain(dst, depth + 1);
        if (dst == null) {
            return null; 
        }
        // Rebuilds the link around the resolved target, keeping this ref's own name and update
        // index.
        return new SymbolicRef(ref.getName(), dst, ref.getUpdateIndex());
    }

    private static final int MAX_RESOLVE_DEPTH = 5;

    public abstract RefReader openByKey(AnyObjectId id) throws IOException;

    public abstract RefCursor openLogs(String refName, long startTime) throws IOException;
}
