/*
 * Base for object sources. Subclasses supply the walk, the reader and release. The shared lookups
 * containsObject, openObject and openObjectOfType each open a fresh reader and close it through
 * try-with-resources before returning. openObject passes -1 as the type hint.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectReader;

public abstract class ObjectRetriever {
    public abstract ObjectInserter getWalk();

    public boolean isAvailable() {
        return true;
    }

    public boolean containsObject(AnyObjectId id) throws IOException {
        try (ObjectReader reader = openReader()) {
            return reader.has(id);
        }
    }

    public ObjectLoader openObject(AnyObjectId id) throws IOException {
        return openObjectOfType(id, -1);
    }

    public ObjectLoader openObjectOfType(AnyObjectId id, int typeHint)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        try (ObjectReader reader = openReader()) {
            return reader.open(id, typeHint);
        }
    }

    public abstract ObjectReader openReader();

    public void flush() throws IOException {}

    public abstract void release();

    public ObjectRetriever unwrap() {
        return this;
    }
}
