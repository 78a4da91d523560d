package unnamed;

import java.io.OutputStream;
import java.util.Collection;
import java.util.Set;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

/**
 * A connection that fetches: it sends the objects of the wanted refs, the fetch side of RefPusher.
 */
public interface FetchConnection extends RefSource {
    void sendPack(ProgressListener monitor, Collection<Ref> updates, Set<ObjectId> concurrentRefsIgnored, OutputStream packOut) throws TransportException;

    void sendRefs(ProgressListener monitor, Collection<Ref> updates, Set<ObjectId> concurrentRefsIgnored) throws TransportException;

    boolean isDryRunSupported();
}
