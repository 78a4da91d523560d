/*
 * Base for object sources. Subclasses supply the walk, the reader and release. The shared lookups
 * containsObject, openObject and openObjectOfType each open a fresh reader and close it through
 * try-with-resources before returning. openObject passes -1 as the type hint.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;

public abstract class ObjectRetriever {
    public abstract ObjectWriter getWalk();

    public boolean isAvailable() {
        return true;
    }

    public boolean containsObject(ei0 id) throws IOException {
        try (mj0 reader = openReader()) {
            return reader.〇o08oflbb(id);
        }
    }

    public lj0 openObject(ei0 id) throws IOException {
        return openObjectOfType(id, -1);
    }

    public lj0 openObjectOfType(ei0 id, int typeHint)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        try (mj0 reader = openReader()) {
            return reader.Oo〇flbb(id, typeHint);
        }
    }

    public abstract mj0 openReader();

    public void flush() throws IOException {}

    public abstract void release();

    public ObjectRetriever unwrap() {
        return this;
    }
}
