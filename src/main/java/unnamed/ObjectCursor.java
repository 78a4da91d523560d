/*
 * Declares a cursor over objects of type T that is stepped by next, which can throw
 * MissingObjectException.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.AsyncOperation;
import org.eclipse.jgit.lib.ObjectLoader;

public interface ObjectCursor<T extends ObjectId> extends AsyncOperation {

    T getCurrent();

    ObjectLoader open() throws IOException;

    ObjectId getObjectId();

    boolean next() throws MissingObjectException, IOException;
}
