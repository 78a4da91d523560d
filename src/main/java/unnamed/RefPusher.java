/*
 * Extends RefSource with two ways to send remote ref updates, each reporting progress to a
 * listener.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Map;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.RemoteRefUpdate;

public interface RefPusher extends RefSource {
    /**
     * Unlike sendRefUpdates, also takes a stream for the pack data.
     */
    void pushRefs(ProgressListener refProgressListener, Map<String, RemoteRefUpdate> remoteRefUpdates, OutputStream packOutputStream) throws TransportException;

    void sendRefUpdates(ProgressListener refProgressListener, Map<String, RemoteRefUpdate> remoteRefUpdates) throws TransportException;
}
