/*
 * Serves a fetch from a local repository in-process: two piped stream pairs connect the base fetch
 * connection to a thread that runs an upload pack built by the factory, so the connection talks to
 * that thread as if to a remote. The repository is closed by that thread when serving ends, and
 * close() waits for the thread to finish.
 */
package unnamed;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.PackTransport;

public class PackUploadConnection<C> extends BasePackFetchConnection {
    private Thread uploadThread;

    public PackUploadConnection(PackTransport connectionOpener, final UploadPackFactory<C> uploadPackFactory, final C request, final Repository receiveSession) throws TransportException {
        super(connectionOpener);
        final PipedInputStream uploadThreadFetchConnectionFetchInputStream;
        final PipedOutputStream fetchConnectionFetchOutputStream;
        final PipedInputStream fetchConnectionUploadThreadInputStream;
        final PipedOutputStream fetchConnectionUploadThreadOutputStream;
        try {
            uploadThreadFetchConnectionFetchInputStream = new PipedInputStream();
            fetchConnectionFetchOutputStream = new PipedOutputStream(uploadThreadFetchConnectionFetchInputStream);

            // The pipe the fetch side writes into gets a larger buffer than the default
            fetchConnectionUploadThreadInputStream = new PipedInputStream() {
                {
                    buffer = new byte[2952];
                }
            };
            fetchConnectionUploadThreadOutputStream = new PipedOutputStream(fetchConnectionUploadThreadInputStream);
        } catch (IOException e) {
            // The upload thread, which would otherwise close the repository, never starts on this
            // path, so the repository is closed here before failing.
            receiveSession.close();
            throw new TransportException(uri, Messages.getInstance().uploadPackFailed, e);
        }
        uploadThread = new Thread("JGit-Upload-Pack") {
            @Override
            public void run() {
                try {
                    uploadPackFactory.createUploadPack(request, receiveSession)
                            .upload(fetchConnectionUploadThreadInputStream,
                                    fetchConnectionFetchOutputStream, null);
                } catch (ServiceNotEnabledException
                        | ServiceNotAuthorizedException e) {
                    // Ignored: the service is not available for this request.
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                finally {
                    // Closing both of this thread's pipe ends on every exit lets the connection
                    // see end of stream instead of waiting on a pipe whose writer is gone.
                    try {
                        fetchConnectionUploadThreadInputStream.close();
                    } catch (IOException e) {
                    }

                    try {
                        fetchConnectionFetchOutputStream.close();
                    } catch (IOException e) {
                    }
                    receiveSession.close();
                }
            }
        };
        // The thread must be running before readAdvertisedRefs, since the advertisement read there
        // is written by the upload pack over the pipe.
        uploadThread.start();
        init(uploadThreadFetchConnectionFetchInputStream,
                fetchConnectionUploadThreadOutputStream);
        readAdvertisedRefs();
    }

    @Override
    public void close() {
        super.close();
        try {
            if (uploadThread != null) {
                // Waits for the upload thread after the base connection has closed its side; an
                // interrupt ends the wait early, and clearing the field makes a second close skip
                // the join.
                uploadThread.join();
            }
        } catch (InterruptedException e) {
        } finally {
            uploadThread = null;
        }
    }
}
