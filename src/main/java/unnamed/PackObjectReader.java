/*
 * Wraps a DataSource3 as a pack reader, forwarding raw copies and description lookups to it.
 * getSize and getCount both read values from the PackDescription that getPack fetches, so each
 * call asks the delegate again.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

public class PackObjectReader extends AbstractPackReader {
    private final DataSource3 delegate;

    public PackObjectReader(DataSource3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public long getSize() throws IOException {
        return getPack().getIndexSize();
    }

    public DataSource3 getDelegate() {
        return delegate;
    }

    @Override
    public boolean matchesStore(ObjectToPack pack, ObjectLoader2 loader) {
        // The cast assumes every loader passed in is a PackEntry. A match means the entry's source
        // is this exact delegate object, compared by identity rather than equality.
        return ((PackEntry) loader).source == delegate;
    }

    @Override
    public long getCount() throws IOException {
        return getPack().getLastModified();
    }

    public void copyRawTo(OutputSink out, RangeReader range) throws IOException {
        delegate.copyRawTo(out, range);
    }

    public PackDescription getPack() {
        return delegate.getDescription();
    }
}
